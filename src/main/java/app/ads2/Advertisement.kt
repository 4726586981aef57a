/*
 * Puts one ad network behind a fixed front. The public methods (loadBanner, attachView,
 * showInterstitial, showAd, showRewardAd) forward to abstract per-network hooks. create picks the
 * subclass by ad type and fills in the native ad fields afterwards. Rewarded events take a
 * two-step path: the network reports to rewardEvents, which relays to whatever rewardListener
 * holds at that moment. The main-thread handler and the destroyed flag are shared with subclasses,
 * and destroyAds ends both for good.
 */
package app.ads2

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

/**
 * The ads of one screen on one ad network: a banner, a medium rectangle, an interstitial on
 * request, a "loop" interstitial kept loaded for showAd, and a rewarded video. Every call that
 * waits on an ad goes on without it when none is there: the continuation runs, the containers
 * stay hidden and no reward is given. testDeviceId is the network's test device, which the
 * subclass registers.
 */
abstract class Advertisement(
    private val context: Activity,
    private val bannerId: String,
    private val interstitialId: String,
    private var rectangleId: String? = null,
    private var rewardedId: String? = null,
    testDeviceId: String? = null
) {
    private var nativeId: String? = null
    private var nativeLayout = 0
    private var nativeRootLayout = 0
    /**
     * Bound to the main looper, so everything posted through getHandler runs on the UI thread,
     * whatever thread posts it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set only by destroyAds and never cleared, so an instance cannot be brought back after it is
     * destroyed.
     */
    private var destroyed = false
    private var rewardListener: RewardListener? = null

    /**
     * Handed to the network's rewarded ad when it loads, so that its events reach whichever
     * listener the screen has set by the time they arrive.
     */
    private val rewardEvents = object : RewardListener {
        override fun onRewardLoaded() {
            rewardListener?.onRewardLoaded()
            // onAdReady is raised on every load event, right after onRewardLoaded.
            rewardListener?.onAdReady()
        }

        override fun onRewardedVideoCompleted() {
            rewardListener?.onRewardedVideoCompleted()
        }

        override fun onRewardResult(isRewarded: Boolean) {
            rewardListener?.onRewardResult(isRewarded)
            // Pairs with the onAdStateChanged(true) in showRewardAd and tells the screen the ad no
            // longer covers it.
            rewardListener?.onAdStateChanged(false)
        }

        override fun onAdClosed() {
            rewardListener?.onAdClosed()
        }
    }

    fun getActivity(): Activity = context

    fun getBannerId(): String = bannerId

    fun getInterstitialId(): String = interstitialId

    fun getRectangleId(): String? = rectangleId

    fun getRewardedId(): String? = rewardedId

    /**
     * The native ad placement and the layouts a list's native ad row is built from (the ad's
     * own layout and the row holding it).
     */
    fun getNativeId(): String? = nativeId

    fun getNativeLayout(): Int = nativeLayout

    fun getNativeRootLayout(): Int = nativeRootLayout

    fun getHandler(): Handler = handler

    /**
     * How long an interstitial may take to load before the caller goes on without it.
     */
    fun getInterstitialTimeout(): Long = INTERSTITIAL_TIMEOUT_MS

    fun isDestroyed(): Boolean = destroyed

    abstract fun isRewardedReady(): Boolean

    abstract fun loadBannerAd(container: ViewGroup?, shouldLoad: Boolean, onAdLoaded: (() -> Unit)?)

    abstract fun loadRectangleAd(container: ViewGroup?, shouldLoad: Boolean, onAdLoaded: (() -> Unit)?)

    abstract fun showInterstitialAd(shouldShow: Boolean, onAdDismissed: (() -> Unit)?)

    abstract fun loadLoopInterstitial()

    abstract fun showLoopInterstitialAd(onAdDismissed: (() -> Unit)?)

    abstract fun loadRewardedVideo(rewardListener: RewardListener?)

    abstract fun showRewardedVideo(listener: RewardListener?)

    /**
     * Releases the ads; pending timeouts are dropped and no loop ad is reloaded after this.
     */
    open fun destroyAds() {
        destroyed = true
        // A null token removes every pending callback and message of this handler, including the
        // post that awaitInitialization made.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Sets the rewarded ad's id and starts loading it.
     */
    fun initRewardAd(id: String) {
        // Stored before loading, so the subclass reads the new id through getRewardedId.
        rewardedId = id
        // rewardEvents is passed instead of a screen listener, so a listener set later by
        // setRewardListener or showRewardAd still hears this load.
        loadRewardedVideo(rewardEvents)
    }

    /**
     * Sets the medium rectangle's id; attachView loads it.
     */
    fun initMediumAd(id: String) {
        rectangleId = id
    }

    /**
     * Preloads the interstitial that showAd shows.
     */
    fun start() {
        loadLoopInterstitial()
    }

    fun loadBanner(container: ViewGroup?, shouldLoad: Boolean, onAdLoaded: (() -> Unit)?) {
        loadBannerAd(container, shouldLoad, onAdLoaded)
    }

    /**
     * Loads the medium rectangle into container (kept hidden until it has loaded).
     */
    fun attachView(container: ViewGroup?, shouldLoad: Boolean) {
        loadRectangleAd(container, shouldLoad, null)
    }

    /**
     * Loads and shows an interstitial, then runs onAdDismissed: when it is closed, fails, or has
     * not loaded within getInterstitialTimeout().
     */
    fun showInterstitial(onAdDismissed: (() -> Unit)?) {
        showInterstitialAd(true, onAdDismissed)
    }

    /**
     * Shows the preloaded interstitial and runs onAdDismissed when it is closed; runs it at once
     * when none is loaded.
     */
    fun showAd(onAdDismissed: () -> Unit) {
        showLoopInterstitialAd(onAdDismissed)
    }

    fun setRewardListener(listener: RewardListener?) {
        rewardListener = listener
    }

    fun isRewardLoaded(): Boolean = isRewardedReady()

    /**
     * Shows the loaded rewarded ad; its outcome reaches listener through onRewardResult. With no
     * ad loaded, listener hears onAdClosed at once.
     */
    fun showRewardAd(listener: RewardListener?) {
        if (listener != null) {
            // A null listener keeps the earlier one: after setRewardListener(a),
            // showRewardAd(null) still reports to a.
            rewardListener = listener
        }
        if (isRewardedReady()) {
            rewardListener?.onAdStateChanged(true)
            showRewardedVideo(rewardEvents)
        } else {
            // If no listener was ever set, this call reaches nobody.
            rewardListener?.onAdClosed()
        }
    }

    companion object {
        /**
         * 5000 ms, which is five seconds.
         */
        const val INTERSTITIAL_TIMEOUT_MS = 5000L

        /**
         * The ads of the network adType names: "admob" is AdMob, anything else Facebook
         * Audience Network.
         */
        @JvmStatic
        fun create(
            context: Activity,
            adType: String,
            bannerId: String,
            interstitialId: String,
            nativeId: String? = null,
            nativeLayout: Int = 0,
            nativeRootLayout: Int = 0,
            testDeviceId: String? = null
        ): Advertisement {
            // The match is exact and case-sensitive: "AdMob" or " admob" gets the Facebook
            // manager.
            val advertisement = if (adType == "admob") {
                // Rectangle and rewarded ids start null; initMediumAd and initRewardAd set them
                // later.
                AdMobAdvertisement(context, bannerId, interstitialId, null, null, testDeviceId)
            } else {
                FacebookAdManager(context, bannerId, interstitialId, null, null, testDeviceId)
            }
            // The native fields are private vars with no setter. The companion can write them
            // here, after construction, because it sits inside the class.
            advertisement.nativeId = nativeId
            advertisement.nativeLayout = nativeLayout
            advertisement.nativeRootLayout = nativeRootLayout
            return advertisement
        }
    }
}

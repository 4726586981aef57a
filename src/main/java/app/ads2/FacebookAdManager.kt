/*
 * Wraps the Facebook Audience Network SDK behind the Advertisement base class, covering banner,
 * rectangle, one-shot and looping interstitial, rewarded video and native ads. Each format keeps
 * its SDK object in a private field. A load method creates or reuses that object, attaches a
 * listener and starts loading, and the listener's callbacks change view visibility and run the
 * caller's callbacks. The looping interstitial and the rewarded video reload themselves from their
 * dismissal or close callbacks, so one call keeps a loaded ad on hand. destroyAds releases the
 * held SDK objects, and native ads are loaded and bound through companion functions that need no
 * manager instance.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdOptionsView
import com.facebook.ads.AdSettings
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.CacheFlag
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.ads.RewardedVideoAd
import com.facebook.ads.RewardedVideoAdListener
import com.pelravo.iptv.player.R
import common.AppLogger
import util.NetworkUtil

/**
 * The test device ID given here goes both to the base class and, in init, to the SDK settings.
 */
class FacebookAdManager(
    context: Activity,
    bannerId: String,
    interstitialId: String,
    rectangleId: String?,
    rewardedId: String?,
    testDeviceId: String?
) : Advertisement(context, bannerId, interstitialId, rectangleId, rewardedId, testDeviceId = testDeviceId) {

    private var bannerAdView: AdView? = null
    private var rectangleAdView: AdView? = null
    private var interstitialAd: InterstitialAd? = null
    private var loopInterstitialAd: InterstitialAd? = null
    /**
     * Shared by showLoopInterstitialAd, which sets it, and loadLoopInterstitial, which attaches it
     * to each reload, so later reloads keep calling the onAdDismissed of the most recent show.
     */
    private var loopInterstitialListener: InterstitialAdListener? = null
    private var rewardedVideoAd: RewardedVideoAd? = null
    /**
     * Only the completion callback sets this to true, and it is reset before each new load; the
     * close callback reports it, so closing a video early reports false.
     */
    private var rewardedCompleted = false

    init {
        // Registration happens in init so it applies before any of this instance's ads are
        // requested; a null or empty ID is skipped.
        if (!testDeviceId.isNullOrEmpty()) {
            AdSettings.addTestDevice(testDeviceId)
        }
    }

    // Check if rewarded ad is ready
    override fun isRewardedReady(): Boolean = 
        rewardedVideoAd != null && rewardedVideoAd?.isAdLoaded == true && rewardedVideoAd?.isAdInvalidated == false

    // Lifecycle methods
    override fun destroyAds() {
        // The base cleanup runs first; the SDK releases below share one try block, so an exception
        // from one destroy call stops the remaining calls but does not propagate.
        super.destroyAds()
        try {
            rewardedVideoAd?.destroy()
            // Only the rewarded reference is cleared, which lets a later loadRewardedVideo pass
            // its null check and create a new ad.
            rewardedVideoAd = null
            bannerAdView?.destroy()
            rectangleAdView?.destroy()
            interstitialAd?.destroy()
            loopInterstitialAd?.destroy()
        } catch (e: Exception) { e.printStackTrace() }
    }

    // Banner ad implementation; the container stays hidden until an ad has loaded
    override fun loadBannerAd(container: ViewGroup?, shouldLoad: Boolean, onAdLoaded: (() -> Unit)?) {
        // A new banner is created only when requested, online, and when the container is present
        // and empty; a container that already holds a view is left untouched, so repeated calls do
        // not stack banners.
        if (shouldLoad && NetworkUtil.isNetworkAvailable(getActivity()) && container != null && container.childCount == 0) {
            // Any earlier banner is released before its reference is replaced.
            bannerAdView?.destroy()
            bannerAdView = AdView(getActivity(), getBannerId(), AdSize.BANNER_HEIGHT_50).apply {
                container.addView(this)
                loadAd(buildLoadAdConfig().withAdListener(BannerAdListener(container, onAdLoaded)).build())
            }
        } else if (container == null || container.childCount != 0) {
            // A null container or one that already holds a view returns here without changing
            // visibility.
            return
        }
        // Reached when loading started or when loading was declined for an empty container, and
        // either way the container is hidden. For a started load, BannerAdListener makes it
        // visible again once the ad arrives; for example, shouldLoad=false with an empty container
        // just hides it.
        container?.visibility = View.GONE
    }

    /**
     * Holds the container so that a successful load can reveal it; after an error the container
     * stays GONE and only a log entry is written.
     */
    private class BannerAdListener(
        private val container: ViewGroup,
        private val onAdLoaded: (() -> Unit)?
    ) : AdListener {
        override fun onAdLoaded(ad: Ad?) {
            container.visibility = View.VISIBLE
            onAdLoaded?.invoke()
        }
        override fun onError(ad: Ad?, adError: AdError) {
            AppLogger.log("DEMO_APP", "=======>setUpBanner=${adError.errorMessage}")
        }
        override fun onAdClicked(ad: Ad?) {}
        override fun onLoggingImpression(ad: Ad?) {}
    }

    // Rectangle ad implementation; the container stays hidden until an ad has loaded
    override fun loadRectangleAd(container: ViewGroup?, shouldLoad: Boolean, onAdLoaded: (() -> Unit)?) {
        // Uses the same gating as the banner: loading is requested, the network is available, and
        // the container is present and empty.
        if (shouldLoad && NetworkUtil.isNetworkAvailable(getActivity()) && container != null && container.childCount == 0) {
            rectangleAdView?.destroy()
            rectangleAdView = AdView(getActivity(), getRectangleId(), AdSize.RECTANGLE_HEIGHT_250).apply {
                container.addView(this)
                loadAd(buildLoadAdConfig().withAdListener(RectangleAdListener(container, onAdLoaded)).build())
            }
        } else if (container == null || container.childCount != 0) {
            return
        }
        // The container is hidden here and shown by RectangleAdListener on load, so a failed load
        // leaves no empty 250-high slot on screen.
        container?.visibility = View.GONE
    }

    /**
     * Mirrors BannerAdListener for the rectangle slot, including its log tag and message.
     */
    private class RectangleAdListener(
        private val container: ViewGroup,
        private val onAdLoaded: (() -> Unit)?
    ) : AdListener {
        override fun onAdLoaded(ad: Ad?) {
            container.visibility = View.VISIBLE
            onAdLoaded?.invoke()
        }
        override fun onError(ad: Ad?, adError: AdError) {
            AppLogger.log("DEMO_APP", "=======>setUpBanner=${adError.errorMessage}")
        }
        override fun onAdClicked(ad: Ad?) {}
        override fun onLoggingImpression(ad: Ad?) {}
    }

    // Interstitial ad implementation
    override fun showInterstitialAd(shouldShow: Boolean, onAdDismissed: (() -> Unit)?) {
        // Without a network, or when showing is declined, the caller's callback runs at once so
        // its flow continues without an ad.
        if (NetworkUtil.isNetworkAvailable(getActivity()) && shouldShow) {
            // The ad of an earlier call is released before its reference is replaced.
            interstitialAd?.destroy()
            interstitialAd = InterstitialAd(getActivity(), getInterstitialId())
            val listener = object : InterstitialAdListener {
                override fun onAdLoaded(ad: Ad?) {
                    // Clears everything pending on the handler, including the timeout posted
                    // below, so a late timeout cannot destroy an ad that is now on screen.
                    getHandler().removeCallbacksAndMessages(null)
                    try { interstitialAd?.show() } catch (e: Exception) { e.printStackTrace() }
                }
                override fun onAdClicked(ad: Ad?) {}
                override fun onError(ad: Ad?, adError: AdError?) {
                    AppLogger.log("DEMO_APP", "=======>showInterstitialAd=${adError?.errorMessage}")
                    getHandler().removeCallbacksAndMessages(null)
                    // On failure the callback runs now and the timeout is cancelled, so
                    // onAdDismissed fires once on this path.
                    onAdDismissed?.invoke()
                }
                override fun onInterstitialDismissed(ad: Ad?) {
                    getHandler().removeCallbacksAndMessages(null)
                    onAdDismissed?.invoke()
                }
                override fun onInterstitialDisplayed(ad: Ad?) {}
                override fun onLoggingImpression(ad: Ad?) {}
            }
            // CacheFlag.ALL asks the SDK to prefetch all creative assets before onAdLoaded.
            interstitialAd!!.loadAd(
                interstitialAd!!.buildLoadAdConfig().withAdListener(listener).withCacheFlags(CacheFlag.ALL).build()
            )
            // This is the timeout fallback. If no load, error or dismissal cancels it within
            // getInterstitialTimeout(), the pending ad is destroyed and the caller resumes anyway.
            getHandler().postDelayed({ 
                interstitialAd?.destroy()
                onAdDismissed?.invoke() 
            }, getInterstitialTimeout())
        } else {
            onAdDismissed?.invoke()
        }
    }

    // Loop interstitial implementation
    override fun loadLoopInterstitial() {
        try {
            // An offline call does nothing and leaves the existing ad object as it is.
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                // The InterstitialAd object is created once and reused for every reload.
                if (loopInterstitialAd == null) {
                    loopInterstitialAd = InterstitialAd(getActivity(), getInterstitialId())
                }
                // Attaches the listener last stored by showLoopInterstitialAd.
                loopInterstitialAd!!.loadAd(
                    loopInterstitialAd!!.buildLoadAdConfig().withAdListener(loopInterstitialListener).build()
                )
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    override fun showLoopInterstitialAd(onAdDismissed: (() -> Unit)?) {
        // Only a fully loaded ad is shown; otherwise the callback runs immediately.
        if (loopInterstitialAd?.isAdLoaded == true) {
            loopInterstitialListener = object : InterstitialAdListener {
                override fun onAdLoaded(ad: Ad?) {}
                override fun onAdClicked(ad: Ad?) {}
                override fun onError(ad: Ad?, adError: AdError?) {
                    AppLogger.log("DEMO_APP", "=======>showLoopInterstitialAd=$adError")
                }
                override fun onInterstitialDismissed(ad: Ad?) {
                    try {
                        // Once the manager is destroyed, both the callback and the reload are
                        // skipped.
                        if (!isDestroyed() && loopInterstitialAd != null) {
                            onAdDismissed?.invoke()
                            // Reloading right after dismissal keeps the next loop ad ready for the
                            // following show call.
                            loadLoopInterstitial()
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                }
                override fun onInterstitialDisplayed(ad: Ad?) {}
                override fun onLoggingImpression(ad: Ad?) {}
            }
            // The listener is set before show() so that its dismissal callback applies to this
            // display.
            loopInterstitialAd!!.setAdListener(loopInterstitialListener)
            loopInterstitialAd!!.show()
        } else {
            onAdDismissed?.invoke()
        }
    }

    // Rewarded video implementation
    override fun loadRewardedVideo(rewardListener: RewardListener?) {
        try {
            // Requires a network, a non-empty rewarded ID and no existing ad object, so further
            // calls are ignored while an ad is loading or loaded.
            if (NetworkUtil.isNetworkAvailable(getActivity()) && getRewardedId() != null && !TextUtils.isEmpty(getRewardedId()) && rewardedVideoAd == null) {
                rewardedVideoAd = RewardedVideoAd(getActivity(), getRewardedId()!!)

                val rewardedVideoAdListener = object : RewardedVideoAdListener {
                    override fun onAdLoaded(ad: Ad) {
                        AppLogger.log("DEMO_APP", "Facebook Rewarded video ad is loaded and ready to be displayed!")
                        rewardListener?.onRewardLoaded()
                    }

                    override fun onAdClicked(ad: Ad) {
                        AppLogger.log("DEMO_APP", "Facebook Rewarded video ad clicked!")
                    }

                    override fun onLoggingImpression(ad: Ad) {
                        AppLogger.log("DEMO_APP", "Facebook Rewarded video ad impression logged!")
                    }

                    override fun onRewardedVideoCompleted() {
                        AppLogger.log("DEMO_APP", "Facebook Rewarded video completed!")
                        rewardedCompleted = true
                        rewardListener?.onRewardedVideoCompleted()
                    }

                    override fun onRewardedVideoClosed() {
                        AppLogger.log("DEMO_APP", "Facebook Rewarded video ad closed!")
                        // Reports whether the video finished before it closed; for example,
                        // closing after the completion callback reports true.
                        rewardListener?.onRewardResult(rewardedCompleted)
                        rewardedVideoAd?.destroy()
                        rewardedVideoAd = null // Released, so the reload creates a fresh one
                        loadRewardedVideo(rewardListener) // Reload immediately
                    }

                    override fun onError(ad: Ad?, error: AdError) {
                        AppLogger.log("DEMO_APP", "Facebook Rewarded video ad failed to load: ${error.errorMessage}")
                        // Clearing the reference lets the next loadRewardedVideo retry, and the
                        // caller is told through onAdClosed.
                        rewardedVideoAd = null
                        rewardListener?.onAdClosed()
                    }
                }

                // Reset before loading so that the result of a previous video cannot carry over
                // into this one.
                rewardedCompleted = false
                rewardedVideoAd?.loadAd(rewardedVideoAd!!.buildLoadAdConfig().withAdListener(
                    rewardedVideoAdListener).build())
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    override fun showRewardedVideo(listener: RewardListener?) {
        try {
            // Callbacks come from the listener attached in loadRewardedVideo; with a null ad
            // reference nothing is shown.
            rewardedVideoAd?.show()
        } catch (e: Exception) { 
            e.printStackTrace() 
        }
    }

    // Native ad implementation
    companion object {
        /**
         * Returns the NativeAd so the caller holds the reference; media for all assets is cached,
         * and the layout is inflated only after a successful load through NativeAdLoadListener.
         */
        fun loadNativeAd(
            context: Context,
            layoutResId: Int,
            nativeAdId: String,
            nativeAdLayout: NativeAdLayout,
            loadingTxt: TextView?,
            onAdLoaded: ((View) -> Unit)?
        ): NativeAd {
            return NativeAd(context, nativeAdId).apply {
                loadAd(buildLoadAdConfig().withAdListener(
                        NativeAdLoadListener(loadingTxt, context, layoutResId, nativeAdLayout, this, onAdLoaded)
                    )
                    .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                    .build())
            }
        }

        private fun inflateAdLayout(
            context: Context,
            layoutResId: Int,
            nativeLayout: NativeAdLayout,
            nativeAd: NativeAd,
            onAdLoaded: ((View) -> Unit)?
        ) {
            try {
                // Inflated without attaching, so that the cast to LinearLayout applies to the
                // inflated root; it is then added to the NativeAdLayout explicitly.
                val adView = LayoutInflater.from(context)
                    .inflate(layoutResId, nativeLayout, false) as LinearLayout
                nativeLayout.addView(adView)
                // The caller receives the view before bindNativeAdViews fills in its fields.
                onAdLoaded?.invoke(adView)
                bindNativeAdViews(context, nativeLayout, adView, nativeAd)
            } catch (e: Exception) { e.printStackTrace() }
        }

        fun bindNativeAdViews(context: Context, nativeLayout: NativeAdLayout,
                                    adView: LinearLayout, nativeAd: NativeAd) {
            try {
                val iconColor = ContextCompat.getColor(context, R.color.ads_choice_icon_color)
                // Drops any earlier registration so that binding again to reused views starts
                // clean.
                nativeAd.unregisterView()
                val adChoicesContainer: LinearLayout = adView.findViewById(R.id.ad_choices_container)
                val adOptionsView = AdOptionsView(context, nativeAd, nativeLayout).apply {
                    setIconColor(iconColor)
                }

                adView.run {
                    adChoicesContainer.run {
                        // Clearing first keeps a single AdOptionsView in the container across
                        // rebinds.
                        removeAllViews()
                        addView(adOptionsView, 0)
                    }
                    
                    val nativeAdTitle: TextView = findViewById(R.id.native_ad_title)
                    val nativeAdMedia: MediaView = findViewById(R.id.native_ad_media)
                    val nativeAdSocialContext: TextView = findViewById(R.id.native_ad_social_context)
                    val nativeAdBody: TextView = findViewById(R.id.native_ad_body)
                    val nativeAdSponsoredLabel: TextView = findViewById(R.id.native_ad_sponsored_label)
                    val nativeAdCallToAction: Button = findViewById(R.id.native_ad_call_to_action)
                    
                    nativeAdTitle.text = nativeAd.advertiserName
                    nativeAdBody.text = nativeAd.adBodyText
                    nativeAdSocialContext.text = nativeAd.adSocialContext
                    // INVISIBLE keeps the button's space in the layout when the ad has no call to
                    // action.
                    nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
                    nativeAdCallToAction.text = nativeAd.adCallToAction
                    nativeAdSponsoredLabel.text = nativeAd.sponsoredTranslation
                    
                    // Registers the whole ad view together with the media view, and lists the
                    // title and the call-to-action button as the clickable views.
                    nativeAd.registerViewForInteraction(this, nativeAdMedia, arrayListOf<View>(nativeAdTitle, nativeAdCallToAction))
                }

            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    /**
     * Links an asynchronous native load back to the companion's inflate step, carrying the layout
     * and callback arguments passed to loadNativeAd.
     */
    private class NativeAdLoadListener(
        private val loadingTxt: TextView?,
        private val context: Context,
        private val layoutResId: Int,
        private val nativeLayout: NativeAdLayout,
        private val nativeAd: NativeAd,
        private val onAdLoaded: ((View) -> Unit)?
    ) : NativeAdListener {
        override fun onAdLoaded(ad: Ad?) {
            try {
                // The loading text is hidden only on success; onError below does nothing, so the
                // text stays visible after a failure.
                loadingTxt?.visibility = View.GONE
                inflateAdLayout(context, layoutResId, nativeLayout, nativeAd, onAdLoaded)
            } catch (e: Exception) { e.printStackTrace() }
        }
        override fun onError(ad: Ad?, adError: AdError?) {}
        override fun onAdClicked(ad: Ad?) {}
        override fun onLoggingImpression(ad: Ad?) {}
        override fun onMediaDownloaded(ad: Ad?) {}
    }
}

/*
 * Gives every request of this network an unfilled answer. Loads log the request through unfilled
 * and hide the container, shows hand control straight back through the caller's callback, and
 * awaitInitialization only defers onInitialized to a later main-thread turn. It keeps no state of
 * its own beyond what Advertisement holds.
 */
package app.ads2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import common.AppLogger

/**
 * The ads of the AdMob network (R.string.ad_types = "admob"). This build carries no Google Mobile
 * Ads SDK, so the network answers every request as unfilled: its initialisation is complete at
 * once, banner and rectangle containers stay hidden, interstitials go straight on to the
 * caller's continuation, and no rewarded ad ever loads.
 */
class AdMobAdvertisement(
    context: Activity,
    bannerId: String,
    interstitialId: String,
    rectangleId: String?,
    rewardedId: String?,
    testDeviceId: String?
) : Advertisement(context, bannerId, interstitialId, rectangleId, rewardedId, testDeviceId = testDeviceId) {

    /**
     * Runs onInitialized on the main thread once the network is ready to take requests.
     */
    fun awaitInitialization(onInitialized: () -> Unit) {
        // Posting on the main-thread handler makes onInitialized run after the caller returns.
        // destroyAds both removes this post and sets the flag checked here.
        getHandler().post {
            if (!isDestroyed()) {
                onInitialized()
            }
        }
    }

    override fun isRewardedReady(): Boolean = false

    override fun loadBannerAd(container: ViewGroup?, shouldLoad: Boolean, onAdLoaded: (() -> Unit)?) {
        unfilled("banner ${getBannerId()}")
        // onAdLoaded is never invoked, so a caller waiting for it only sees the container hidden.
        container?.visibility = View.GONE
    }

    override fun loadRectangleAd(container: ViewGroup?, shouldLoad: Boolean, onAdLoaded: (() -> Unit)?) {
        unfilled("rectangle ${getRectangleId()}")
        container?.visibility = View.GONE
    }

    override fun showInterstitialAd(shouldShow: Boolean, onAdDismissed: (() -> Unit)?) {
        if (shouldShow) {
            unfilled("interstitial ${getInterstitialId()}")
        }
        // Invoked whether or not shouldShow is set, so the caller always continues.
        onAdDismissed?.invoke()
    }

    override fun loadLoopInterstitial() {
        unfilled("interstitial ${getInterstitialId()}")
    }

    override fun showLoopInterstitialAd(onAdDismissed: (() -> Unit)?) {
        onAdDismissed?.invoke()
    }

    override fun loadRewardedVideo(rewardListener: RewardListener?) {
        unfilled("rewarded ${getRewardedId()}")
        // When the load comes from initRewardAd this listener is rewardEvents, so the screen's
        // listener hears onAdClosed right after the load is asked for.
        rewardListener?.onAdClosed()
    }

    override fun showRewardedVideo(listener: RewardListener?) {
        listener?.onAdClosed()
    }

    private fun unfilled(ad: String) {
        AppLogger.log("AdMobAdvertisement", "no AdMob SDK in this build: $ad not filled")
    }
}

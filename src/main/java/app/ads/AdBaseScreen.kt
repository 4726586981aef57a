/*
 * Runs ads for the activities that extend this class. On creation it picks ad unit ids and native
 * layouts by the configured ad type, then builds the inherited advertisement object and prepares
 * its reward and medium units. After initData it waits for AdMob initialization when AdMob is in
 * use, then fills the subclass's banner container and starts the ad. Entity clicks are counted per
 * entity type in shared preferences; every n-th click shows an interstitial and hands it the
 * continuation, and all other clicks run the continuation directly.
 */
package app.ads

import android.widget.RelativeLayout

import androidx.databinding.ViewDataBinding

import com.facebook.ads.AdSettings
import com.syteto.base.entity.BaseEntity
import com.syteto.data.model.MiraEpisodeModel
import com.syteto.data.model.MiraGenreModel
import com.syteto.data.model.MiraIPTVPackageModel
import com.syteto.data.model.MiraSeasonModel
import com.syteto.data.model.MiraSeriesModel
import com.syteto.data.model.MiraVideoModel
import com.pelravo.iptv.player.R

import util.NetworkUtil

import prefs.SharedPrefStorage
import ui.base.BaseActivity

import app.ads2.AdMobAdvertisement
import app.ads2.Advertisement

abstract class AdBaseScreen<V : ViewDataBinding> : BaseActivity<V>() {

    /**
     * Banner container, re-read from getAdContainer in both loadAds and showBanner.
     */
    var adLayout: RelativeLayout? = null

    override fun onCreate() {
        super.onCreate()
        loadAds()
    }

    override fun initData() {
        super.initData()
        // With AdMob, proceedAfterAd waits for the SDK's initialization callback; a null
        // advertisement or any other kind proceeds at once.
        if (advertisement != null && (advertisement is AdMobAdvertisement)) {
            (advertisement as AdMobAdvertisement).awaitInitialization {
                proceedAfterAd()
            }
        } else {
            proceedAfterAd()
        }
    }

    /**
     * A zero or negative frequency never matches, which also avoids a modulo by zero; with
     * frequency 3, indexes 3, 6 and 9 match.
     */
    fun isEveryNth(index: Int, frequency: Int): Boolean {
        return if (frequency > 0) {
            index % frequency == 0
        } else {
            false
        }
    }

    /**
     * An entity type with no config, ads turned off or no network skips counting, so func runs
     * straight away and offline clicks are never counted.
     */
    fun onEntityClick(model: BaseEntity, sharedPref: SharedPrefStorage, func: (() -> Unit)?) {
        val config = buildClickConfig(model)
        val frequency: Int = config["freq"] as? Int ?: 0
        if (sharedPref.isAdsEnabled() && config.isNotEmpty()) {
            if (frequency > 0) {
                if (NetworkUtil.isNetworkAvailable(this)) {
                    // Count clicks per entity type and show an interstitial on every n-th one
                    val key = config["key"] as String
                    // The count persists in preferences across screens: for videos (freq 4),
                    // clicks 1 to 3 run func, and the 4th shows an interstitial instead.
                    var clickCount: Int = sharedPref.read(key, Int::class) as Int
                    clickCount += 1
                    sharedPref.save(key, clickCount)
                    if (isEveryNth(clickCount, frequency = frequency)) {
                        advertisement?.showInterstitial(func)
                        return
                    }
                }
            }
        }
        func?.invoke()
    }


    /**
     * Videos show an interstitial on every 4th click and the other listed types on every 3rd; any
     * other entity gets an empty map.
     */
    fun buildClickConfig(baseEntity: BaseEntity): HashMap<String, Any> {
        val hashMap = HashMap<String, Any>()
        when (baseEntity) {
            is MiraVideoModel -> {
                hashMap["key"] = "video_click"
                hashMap["freq"] = 4
            }

            is MiraEpisodeModel -> {
                hashMap["key"] = "episode_click"
                hashMap["freq"] = 3
            }

            is MiraGenreModel -> {
                hashMap["key"] = "genre_click"
                hashMap["freq"] = 3
            }

            is MiraSeriesModel -> {
                hashMap["key"] = "series_click"
                hashMap["freq"] = 3
            }

            is MiraSeasonModel -> {
                hashMap["key"] = "season_click"
                hashMap["freq"] = 3
            }

            is MiraIPTVPackageModel -> {
                hashMap["key"] = "bundle_click"
                hashMap["freq"] = 3
            }

            else -> {}
        }
        return hashMap
    }


    /**
     * The null default means subclasses that don't override this get no banner.
     */
    open fun getAdContainer(): RelativeLayout? = null

    fun loadAds() {
        adLayout = getAdContainer()
        AdSettings.addTestDevice("YOUR_FB_TEST_DEVICE_ID")

        // "admob" selects the AdMob ids and layouts; any other value selects the Facebook ones.
        val adType = getString(R.string.ad_types)

        val interstitialId = if (adType == "admob") {
            getString(R.string.amo_splash_interstitial_id)
        } else {
            getString(R.string.fb_interstitial)
        }
        val bannerId = if (adType == "admob") {
            getString(R.string.amo_banner_id)
        } else {
            getString(R.string.fb_banner)
        }
        val testDeviceId = if (adType == "admob") {
            "YOUR_ADMOB_TEST_DEVICE_ID"
        } else {
            "YOUR_FB_TEST_DEVICE_ID"
        }

        val rewardId = if (adType == "admob") {
            getString(R.string.amo_reward_id)
        } else {
            getString(R.string.fb_reward_id)
        }
        val mediumId = if (adType == "admob") {
            getString(R.string.amo_medium_id)
        } else {
            getString(R.string.fb_medium_id)
        }
        val nativeId = if (adType == "admob") {
            getString(R.string.amo_native_id)
        } else {
            getString(R.string.fb_native)
        }

        // The created advertisement is later used by initData, onEntityClick and showBanner.
        advertisement = Advertisement.create(
            this,
            adType,
            bannerId,
            interstitialId,
            nativeId = nativeId,
            nativeLayout = if (adType == "admob") R.layout.item_admob_native_ads else R.layout.item_grid_native_fb,
            nativeRootLayout = if (adType == "admob") R.layout.item_admob_root_native_ads else R.layout.item_fb_root_native_ads,
            testDeviceId = testDeviceId
        )

        advertisement?.initRewardAd(rewardId)
        advertisement?.initMediumAd(mediumId)
    }

    /**
     * Overrides should call super to keep the banner and ad start.
     */
    open fun proceedAfterAd() {
        showBanner()
        advertisement?.start()
    }

    open fun onBannerShown() {}

    fun showBanner() {
        adLayout = getAdContainer()
        // Only load a banner into an existing, still empty container
        if ((adLayout?.childCount ?: -1) == 0) {
            advertisement?.loadBanner(adLayout, true) {
                onBannerShown()
            }
        }
    }

    companion object
}

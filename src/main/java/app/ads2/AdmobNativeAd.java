/*
 * releaseAdItem calls onDestroyAds on these rows as on every other row, and here the call changes
 * nothing.
 */
package app.ads2;

import com.syteto.data.model.BaseNativeAdModel;

/**
 * A list's native ad row for the ad type "admob". The AdMob network has no SDK in this build
 * (see AdMobAdvertisement), so no ad fills the row and there is nothing to release.
 */
public final class AdmobNativeAd extends BaseNativeAdModel {
    @Override
    public void onDestroyAds() {
    }
}

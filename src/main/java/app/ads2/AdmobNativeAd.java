package app.ads2;

import android.view.View;
import android.view.ViewGroup;

import com.syteto.data.model.BaseNativeAdModel;

/**
 * A list's native ad row for the ad type "admob". The AdMob network has no SDK in this build
 * (see AdMobAdvertisement), so no ad fills the row: it keeps the view the row was given and
 * takes it out of its parent when the list releases its ads.
 */
public final class AdmobNativeAd extends BaseNativeAdModel {
    private View adView;

    public View getAdView() {
        return adView;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    @Override
    public void onDestroyAds() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}

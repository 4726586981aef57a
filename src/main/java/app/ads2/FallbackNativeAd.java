/*
 * Owns at most one native ad at a time. Setting a new one destroys the previous one, and
 * onDestroyAds destroys and drops the current one, so a second call does nothing.
 */
package app.ads2;

import com.facebook.ads.NativeAd;
import com.syteto.data.model.BaseNativeAdModel;

/**
 * A list's native ad row for every ad type but "admob": it keeps the Facebook Audience Network
 * native ad loaded into the row (FacebookAdManager.loadNativeAd) and destroys it with the list.
 */
public final class FallbackNativeAd extends BaseNativeAdModel {
    private NativeAd nativeAd;

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Passing the instance already held does not destroy it, so setting it again keeps a
        // working ad.
        if (this.nativeAd != null && this.nativeAd != nativeAd) {
            this.nativeAd.destroy();
        }
        this.nativeAd = nativeAd;
    }

    @Override
    public void onDestroyAds() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}

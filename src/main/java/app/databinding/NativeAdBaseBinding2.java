package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.MediaView;

public abstract class NativeAdBaseBinding2 extends ViewDataBinding {
    public final LinearLayout adRootLayout;

    /**
     * Only adRootLayout is exposed. The fixed order of the eight view arguments is what
     * NativeAdBinding2 must follow when passing its slots.
     */
    public NativeAdBaseBinding2(Object bindingComponent, View root, int localFieldCount
            , LinearLayout adChoicesContainer, LinearLayout adRootLayout, TextView nativeAdBody
            , AppCompatButton nativeAdCallToAction, MediaView nativeAdMedia, TextView nativeAdSocialContext
            , TextView nativeAdSponsoredLabel, TextView nativeAdTitle) {
        super(bindingComponent, root, localFieldCount);
        this.adRootLayout = adRootLayout;
    }
}

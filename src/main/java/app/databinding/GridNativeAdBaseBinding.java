/*
 * Holds the grid native-ad layout's binding. The superclass keeps the root view and the
 * observed-field count. Of the eight views passed in, only adRootLayout is stored, so the title,
 * body, media, call-to-action and other views cannot be reached through this object.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.MediaView;

public abstract class GridNativeAdBaseBinding extends ViewDataBinding {
    public final LinearLayout adRootLayout;

    /**
     * Only adRootLayout is exposed. The fixed order of the eight view arguments is what
     * GridNativeAdBinding must follow when passing its slots.
     */
    public GridNativeAdBaseBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout adChoicesContainer, LinearLayout adRootLayout, TextView nativeAdBody
            , AppCompatButton nativeAdCallToAction, MediaView nativeAdMedia, TextView nativeAdSocialContext
            , TextView nativeAdSponsoredLabel, TextView nativeAdTitle) {
        super(bindingComponent, root, localFieldCount);
        this.adRootLayout = adRootLayout;
    }
}

/*
 * Base binding for the native ad layout. Its constructor receives the ad's views in a fixed order
 * and exposes rootLayout as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.MediaView;

public abstract class NativeAdBaseBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public NativeAdBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adChoicesContainer, LinearLayout rootLayout, TextView nativeAdBody,
      AppCompatButton nativeAdCallToAction, MediaView nativeAdMedia, TextView nativeAdSocialContext,
      TextView nativeAdSponsoredLabel, TextView nativeAdTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes slot 0, the root of the inflated layout, as rootLayout.
    this.rootLayout = rootLayout;
  }
}

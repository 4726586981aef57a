/*
 * Base binding for a native ad item; its constructor takes the ad layout and title view but stores
 * neither.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;

public abstract class ItemNativeAdBinding extends ViewDataBinding {
    public ItemNativeAdBinding(Object obj, View view, int i, NativeAdLayout nativeAdLayout, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
    }
}

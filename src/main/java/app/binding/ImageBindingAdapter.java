/*
 * Wraps one Glide request per call. Glide.with(view) ties the load to the lifecycle of the view's
 * host, and into(view) cancels any earlier request on that view, so a recycled row shows only its
 * latest picture.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The app's image adapter for the bindings: loads a picture from its address into a view.
 */
public final class ImageBindingAdapter {
    private ImageBindingAdapter() {
    }

    /**
     * Shows the placeholder while the picture loads, and also when there is no address. When the
     * picture cannot be loaded it shows the error drawable, or without one the placeholder.
     */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error) {
        Glide.with(view)
                .load(url)
                .placeholder(placeholder)
                .error(error != null ? error : placeholder)
                .into(view);
    }
}

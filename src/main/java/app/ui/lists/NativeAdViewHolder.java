/*
 * Holds the two views of an ad row, looked up once by id, that the ad loading fills on every bind,
 * and aligns the title to the end when the row is ready.
 */
package app.ui.lists;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;
import com.pelravo.iptv.player.R;

import app.adapter.BindingViewHolder;

/**
 * A row that shows a native ad (item_mira_native_ads): the ad goes into its NativeAdLayout, and the
 * title shows while it loads.
 */
public final class NativeAdViewHolder extends BindingViewHolder {
    public final NativeAdLayout adLayout;
    public final TextView titleView;

    public NativeAdViewHolder(ViewDataBinding binding) {
        super(binding);
        // These are looked up once here rather than on each bind, since populateNativeAd reads
        // them every time.
        this.adLayout = binding.getRoot().findViewById(R.id.layout_root_ads);
        this.titleView = binding.getRoot().findViewById(R.id.tv_title_ads);
    }

    @Override
    public void onItemReady() {
        this.titleView.setGravity(android.view.Gravity.END);
    }
}

/*
 * Turns list items that carry a native ad into ad rows on top of the header and footer adapter.
 * getItemViewType maps a position past the header to an item and reports VIEW_TYPE_AD for ad
 * items. onCreateViewHolder then inflates the ad row, and onBindViewHolder passes it to the
 * subclass's bindNativeAd, which usually calls populateNativeAd. Every other type and holder goes
 * to the parent.
 */
package app.ui.lists;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.pelravo.iptv.player.R;
import com.syteto.data.model.BaseNativeAdModel;

import java.util.ArrayList;

import app.adapter.HeaderFooterAdapter;
import app.ads2.Advertisement;
import app.ads2.FacebookAdManager;
import app.ads2.FallbackNativeAd;

/**
 * A list whose rows may be native ads: an item that carries an ad gets an ad row
 * (item_mira_native_ads) in which the advertisement's network loads it; the other rows are the
 * subclass's.
 */
public abstract class NativeAdListAdapter<T> extends HeaderFooterAdapter<T> {
    public static final int VIEW_TYPE_AD = 1;
    /**
     * May be null, and then every ad row stays collapsed.
     */
    public final Advertisement advertisement;

    public NativeAdListAdapter(Context context, ArrayList<T> items, View headerView, Advertisement advertisement) {
        // The header view goes to the parent, and the footer is always null.
        super(context, items, headerView, null);
        this.advertisement = advertisement;
    }

    public abstract boolean hasNativeAd(T item);

    public abstract void bindNativeAd(T item, NativeAdViewHolder holder);

    private int indexOf(int position) {
        // With a header, position 0 is the header, so position 3 is item 2.
        return hasHeader() ? position - 1 : position;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        int index = indexOf(position);
        // A negative parent type, or an index outside the items such as the header row, keeps the
        // parent's type.
        boolean ad = type >= 0 && getItems() != null && index >= 0 && index < getItems().size() && hasNativeAd(getItems().get(index));
        return ad ? VIEW_TYPE_AD : type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != VIEW_TYPE_AD) {
            return super.onCreateViewHolder(parent, viewType);
        }
        ViewDataBinding binding = DataBindingUtil.inflate(getInflater(), R.layout.item_mira_native_ads, parent, false);
        return new NativeAdViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NativeAdViewHolder) {
            // Ad holders skip the parent's binding; the index is found past the header, as in
            // getItemViewType.
            bindNativeAd(getItems().get(indexOf(position)), (NativeAdViewHolder) holder);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Loads the row's ad through the advertisement's network, once; a row whose ad cannot be had
     * stays collapsed.
     */
    public final void populateNativeAd(BaseNativeAdModel nativeAd, NativeAdViewHolder holder) {
        if (nativeAd instanceof FallbackNativeAd && this.advertisement != null && this.advertisement.getNativeId() != null) {
            FallbackNativeAd ad = (FallbackNativeAd) nativeAd;
            // The loaded ad is stored on the model, so binding the same item again does not start
            // a second load.
            if (ad.getNativeAd() == null) {
                NativeAd loaded = FacebookAdManager.Companion.loadNativeAd(getContext(), this.advertisement.getNativeLayout(),
                        this.advertisement.getNativeId(), holder.adLayout, holder.titleView, null);
                ad.setNativeAd(loaded);
            }
            holder.itemView.setVisibility(View.VISIBLE);
            // A holder collapsed earlier for another item must be opened again, since holders are
            // reused.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            holder.itemView.setVisibility(View.GONE);
            // GONE plus a zero size keeps a row with no ad from taking any space.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }
    }
}

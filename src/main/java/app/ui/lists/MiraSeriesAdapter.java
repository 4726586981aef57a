/*
 * Lists series models in item_mira_series rows on top of NativeAdListAdapter, which also takes an
 * empty-list view and an Advertisement. Plain rows get a formatted date filled in when missing,
 * the series itself, urlHost as the artwork key and the item click listener. When hasNativeAd
 * reports an ad on a model, bindNativeAd passes that ad to the base class's populateNativeAd. Each
 * holder receives the same fixed item width.
 */
package app.ui.lists;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ads2.Advertisement;
import app.adapter.BindingViewHolder;
import app.databinding.SeriesItemBinding;
import app.format.DateFormatter;

import com.syteto.data.model.MiraSeriesModel;
import com.pelravo.iptv.player.R;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * {@link MiraSeriesModel} List adapter.
 */
public final class MiraSeriesAdapter extends NativeAdListAdapter<MiraSeriesModel> {

    public final int itemWidth;

    public final String urlHost;

    public MiraSeriesAdapter(Context context, ArrayList<MiraSeriesModel> listModels, View listEmptyView, Advertisement adsSearch, String urlHost, int itemWidth) {
        super(context, listModels, listEmptyView, adsSearch);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(urlHost, "urlHost");
        this.urlHost = urlHost;
        this.itemWidth = itemWidth;
    }

    /**
     * Default-argument bridge. Bit 4 nulls the empty view, bit 8 nulls the advertisement, and bit
     * 32 sets itemWidth to 0. For example, mask 44 (4+8+32) applies all three. Context, list and
     * urlHost always pass through unchanged.
     */
    public MiraSeriesAdapter(Context context, ArrayList listModels, View view, Advertisement advertisement, String urlHost, int itemWidth, int mask, DefaultConstructorMarker marker) {
        this(context, listModels, (mask & 4) != 0 ? null : view, (mask & 8) != 0 ? null : advertisement, urlHost, (mask & 32) != 0 ? 0 : itemWidth);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_mira_series;
    }

    @Override
    public BindingViewHolder createItemHolder(ViewGroup parent, int viewType, ViewDataBinding dataBinding) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
        // A width of 0 or less leaves each row at its layout width.
        return new MiraSeriesViewHolder(dataBinding, itemWidth);
    }

    @Override
    public void bindItemHolder(BindingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        /* Extract item */
        ArrayList<MiraSeriesModel> arrayList = getItems();
        Intrinsics.checkNotNull(arrayList);
        MiraSeriesModel series = arrayList.get(position);
        Intrinsics.checkNotNullExpressionValue(series, "listModels!![position]");

        // The date is built only when createdAt exists and strDate is empty or null. It is stored
        // on the model, so later binds reuse it.
        if (series.getCreatedAt() != null && (series.getStrDate() == null || TextUtils.isEmpty(series.getStrDate()))) {
            DateFormatter formatter = DateFormatter.INSTANCE;
            String createdAt = series.getCreatedAt();
            Intrinsics.checkNotNull(createdAt);
            series.setStrDate(formatter.format(createdAt, "MMM dd, yyyy"));
        }

        /* Set data */
        ((SeriesItemBinding)holder.getBinding()).setSeries(getItems().get(position));
        ((SeriesItemBinding)holder.getBinding()).setArtworkKey(urlHost);
        ((SeriesItemBinding)holder.getBinding()).setListener(getItemClickListener());

    }

    @Override
    public void bindNativeAd(MiraSeriesModel model, NativeAdViewHolder holder) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Passes the model's own native ad object to the base class's populateNativeAd to fill the
        // holder.
        populateNativeAd(model.getNativeAd(), holder);
    }

    @Override
    public boolean hasNativeAd(MiraSeriesModel model) {
        // A null model counts as having no ad, so this check never throws on null.
        Object nativeAd = null;
        if (model != null) {
            nativeAd = model.getNativeAd();
        }

        return nativeAd != null;
    }
}

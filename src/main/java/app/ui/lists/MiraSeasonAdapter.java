/*
 * Binds season models into item_mira_season rows through data binding, using MiraSeasonViewHolder
 * as the holder. As with episodes, each bind formats a missing display date from createdAt and
 * stores it on the model, then sets the season and the item click listener on the row.
 */
package app.ui.lists;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.adapter.BindingViewHolder;
import app.adapter.HeaderFooterAdapter;
import app.databinding.SeasonItemBinding;
import app.format.DateFormatter;

import com.syteto.data.model.MiraSeasonModel;
import com.pelravo.iptv.player.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link com.syteto.data.model.MiraSeasonModel} List adapter.
 */
public final class MiraSeasonAdapter extends HeaderFooterAdapter<MiraSeasonModel> {

    public MiraSeasonAdapter(Context context, ArrayList<MiraSeasonModel> listModels) {
        super(context, listModels, null, null, 12, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_mira_season;
    }

    @Override
    public BindingViewHolder createItemHolder(ViewGroup parent, int viewType, ViewDataBinding dataBinding) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
        return new MiraSeasonViewHolder(dataBinding);
    }

    @Override
    public void bindItemHolder(BindingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        /* Extract item */
        ArrayList<MiraSeasonModel> arrayList = getItems();
        // The list must be non-null, and position is used directly as an index into it.
        Intrinsics.checkNotNull(arrayList);
        MiraSeasonModel season = arrayList.get(position);
        Intrinsics.checkNotNullExpressionValue(season, "listModels!![position]");

        // Formatting happens only when createdAt exists and strDate is null or empty. The
        // formatted value is saved on the model, so later rebinds skip this step.
        if (season.getCreatedAt() != null && (season.getStrDate() == null || TextUtils.isEmpty(season.getStrDate()))) {
            DateFormatter formatter = DateFormatter.INSTANCE;
            String createdAt = season.getCreatedAt();
            Intrinsics.checkNotNull(createdAt);
            season.setStrDate(formatter.format(createdAt, "MMM dd, yyyy"));
        }

        /* Set data */
        ((SeasonItemBinding) holder.getBinding()).setSeason(season);
        ((SeasonItemBinding) holder.getBinding()).setListener(getItemClickListener());

    }
}

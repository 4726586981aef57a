/*
 * Binds IPTV package models into item_mira_package rows through data binding, using
 * MiraPackageViewHolder as the holder. Each row gets the package plus two separate listeners from
 * the base adapter, so a click on the row and a click on the package element can lead to different
 * actions.
 */
package app.ui.lists;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.adapter.BindingViewHolder;
import app.adapter.HeaderFooterAdapter;
import app.databinding.ItemPackageBinding;

import com.syteto.data.model.MiraIPTVPackageModel;
import com.pelravo.iptv.player.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link MiraIPTVPackageModel} List adapter.
 */
public final class MiraPackageAdapter extends HeaderFooterAdapter<MiraIPTVPackageModel> {

    public MiraPackageAdapter(Context context, ArrayList<MiraIPTVPackageModel> listModels) {
        super(context, listModels, null, null, 12, null);
        // The superclass receives context before this null check runs.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_mira_package;
    }

    @Override
    public BindingViewHolder createItemHolder(ViewGroup parent, int viewType, ViewDataBinding dataBinding) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
        return new MiraPackageViewHolder(dataBinding);
    }

    /**
     * The row receives two different listeners. The item listener fills the row click slot and
     * the view listener fills the package click slot, so swapping them swaps the actions.
     */
    @Override
    public void bindItemHolder(BindingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        /* Extract item */
        ArrayList<MiraIPTVPackageModel> arrayList = getItems();
        // The item list must be non-null here. Position must be a valid index into it, since it is
        // used directly.
        Intrinsics.checkNotNull(arrayList);
        MiraIPTVPackageModel packageModel = arrayList.get(position);
        Intrinsics.checkNotNullExpressionValue(packageModel, "listModels!![position]");

        /* Save package data */
        ((ItemPackageBinding)holder.getBinding()).setPackage(packageModel);
        ((ItemPackageBinding)holder.getBinding()).setListener(getItemClickListener());
        ((ItemPackageBinding)holder.getBinding()).setPackageClickListener(getViewClickListener());
    }
}

package app.ui.lists;

import androidx.databinding.ViewDataBinding;

import app.adapter.BindingViewHolder;
import app.databinding.SeasonItemBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Season holder for the RecyclerView.
 */
public final class MiraSeasonViewHolder extends BindingViewHolder {

    public MiraSeasonViewHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
        Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
    }

    /**
     * 8388613 is Gravity.END for both the name and date texts, so they follow the layout
     * direction.
     */
    @Override
    public void onItemReady() {
        ((SeasonItemBinding) getBinding()).textName.setGravity(8388613);
        ((SeasonItemBinding) getBinding()).textDate.setGravity(8388613);
    }

}

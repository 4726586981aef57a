package app.ui.lists;

import android.view.Gravity;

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
     * Both the name and date texts align to the end edge, so they follow the layout
     * direction.
     */
    @Override
    public void onItemReady() {
        ((SeasonItemBinding) getBinding()).textName.setGravity(Gravity.END);
        ((SeasonItemBinding) getBinding()).textDate.setGravity(Gravity.END);
    }

}

package app.ui.lists;

import androidx.databinding.ViewDataBinding;

import app.adapter.BindingViewHolder;
import app.databinding.EpisodeItemBaseBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Episode holder for the RecyclerView.
 */
public final class MiraEpisodeViewHolder extends BindingViewHolder {

    public MiraEpisodeViewHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
        Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
    }

    /**
     * 8388613 is Gravity.END. Both texts align to the end edge, which follows the layout
     * direction.
     */
    @Override
    public void onItemReady() {
        ((EpisodeItemBaseBinding) getBinding()).nameText.setGravity(8388613);
        ((EpisodeItemBaseBinding) getBinding()).dateText.setGravity(8388613);
    }
}

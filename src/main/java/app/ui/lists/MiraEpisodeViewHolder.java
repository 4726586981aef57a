package app.ui.lists;

import android.view.Gravity;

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
     * Both texts align to the end edge, which follows the layout
     * direction.
     */
    @Override
    public void onItemReady() {
        ((EpisodeItemBaseBinding) getBinding()).nameText.setGravity(Gravity.END);
        ((EpisodeItemBaseBinding) getBinding()).dateText.setGravity(Gravity.END);
    }
}

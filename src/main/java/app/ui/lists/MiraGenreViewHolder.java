package app.ui.lists;

import android.view.Gravity;

import androidx.databinding.ViewDataBinding;

import app.adapter.BindingViewHolder;
import app.databinding.GenreItemBaseBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Genre holder for the RecyclerView.
 */
public final class MiraGenreViewHolder extends BindingViewHolder {

    public MiraGenreViewHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
        Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
    }

    /**
     * The name aligns to the end edge and follows the layout direction.
     */
    @Override
    public void onItemReady() {
        ((GenreItemBaseBinding)getBinding()).nameText.setGravity(Gravity.END);
    }
}

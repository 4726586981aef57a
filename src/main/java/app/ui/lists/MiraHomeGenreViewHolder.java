/*
 * Holds an ItemGenreBinding for one home genre card. When the holder is created, it forces the
 * card to the width it was given, if that width is positive. When the item is ready, it aligns the
 * name to the end edge.
 */
package app.ui.lists;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.adapter.BindingViewHolder;
import app.databinding.ItemGenreBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Genre holder for the RecyclerView.
 */
public final class MiraHomeGenreViewHolder extends BindingViewHolder {

    public final int width;

    public MiraHomeGenreViewHolder(ViewDataBinding dataBinding, int width) {
        super(dataBinding);
        Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
        this.width = width;
    }

    @Override
    public void onItemCreated() {
        super.onItemCreated();
        /* Set item width fixed */
        if (width > 0) {
            // The cardView must already have layout params from inflation, or this read returns
            // null and the width assignment fails.
            ViewGroup.LayoutParams layoutParams = ((ItemGenreBinding)getBinding()).cardView.getLayoutParams();
            // Setting the params back is needed because only setLayoutParams triggers a new
            // layout. Changing the field alone would not resize the card.
            layoutParams.width = width;
            ((ItemGenreBinding)getBinding()).cardView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Aligns the name view to the end edge.
     */
    @Override
    public void onItemReady() {
        ((ItemGenreBinding)getBinding()).nameView.setGravity(Gravity.END);
    }
}

/*
 * Holds a SeriesItemBinding for one series row. When the holder is created, it marks the name text
 * as selected and, if given a positive width, fixes the root layout to that width. When the item
 * is ready, it aligns the name and date texts to the end edge.
 */
package app.ui.lists;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.adapter.BindingViewHolder;
import app.databinding.SeriesItemBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a video series for the RecyclerView.
 */
public final class MiraSeriesViewHolder extends BindingViewHolder {

    public final int width;

    public MiraSeriesViewHolder(ViewDataBinding dataBinding, int width) {
        super(dataBinding);
        Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
        this.width = width;
    }

    @Override
    public void onItemCreated() {
        // The base setup runs first. Then textName is marked selected, which a TextView needs
        // before it will scroll marquee ellipsized text, if the layout uses that mode.
        super.onItemCreated();
        ((SeriesItemBinding) getBinding()).textName.setSelected(true);
        /* Set item width fixed */
        if (width > 0) {
            // With a width of 0 or less, the root keeps its XML width. The root must already have
            // layout params from inflation.
            ViewGroup.LayoutParams layoutParams = ((SeriesItemBinding) getBinding()).layoutRoot.getLayoutParams();
            // Writing the params back through setLayoutParams is what triggers the relayout to the
            // new width.
            layoutParams.width = width;
            ((SeriesItemBinding) getBinding()).layoutRoot.setLayoutParams(layoutParams);
        }
    }

    /**
     * Both the name and date texts align to the end edge.
     */
    @Override
    public void onItemReady() {
        ((SeriesItemBinding) getBinding()).textName.setGravity(Gravity.END);
        ((SeriesItemBinding) getBinding()).textDate.setGravity(Gravity.END);
    }

}

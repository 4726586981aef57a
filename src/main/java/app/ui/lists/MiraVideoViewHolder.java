/*
 * Adjusts a video card's views: when the card is created, the title is selected and the root may
 * get a fixed width; when it is ready, the title and subtitle align to the end.
 */
package app.ui.lists;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.adapter.BindingViewHolder;
import app.databinding.VideoItemBinding;

/**
 * A video card; a width above 0 fixes the card's width (the rows of the Home tab).
 */
public final class MiraVideoViewHolder extends BindingViewHolder {
    public final int width;

    public MiraVideoViewHolder(ViewDataBinding dataBinding, int width) {
        super(dataBinding);
        this.width = width;
    }

    @Override
    public void onItemCreated() {
        super.onItemCreated();
        ((VideoItemBinding) getBinding()).textTitle.setSelected(true);
        if (this.width > 0) {
            // The params are changed in place and then set again so the new width takes effect;
            // the root must already have params.
            ViewGroup.LayoutParams layoutParams = getBinding().getRoot().getLayoutParams();
            layoutParams.width = this.width;
            getBinding().getRoot().setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onItemReady() {
        ((VideoItemBinding) getBinding()).textTitle.setGravity(Gravity.END);
        ((VideoItemBinding) getBinding()).textSubtitle.setGravity(Gravity.END);
    }
}

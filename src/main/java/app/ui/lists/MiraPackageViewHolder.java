package app.ui.lists;

import android.view.Gravity;

import androidx.databinding.ViewDataBinding;

import app.adapter.BindingViewHolder;
import app.databinding.ItemPackageBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a IPTV package for the RecyclerView.
 */
public final class MiraPackageViewHolder extends BindingViewHolder {


    public MiraPackageViewHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
        Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
    }

    /**
     * Aligns the name to the end edge of its view.
     */
    @Override
    public void onItemReady() {
        ((ItemPackageBinding)getBinding()).nameView.setGravity(Gravity.END);
    }

}

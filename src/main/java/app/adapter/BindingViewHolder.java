/*
 * Holds the data binding for one adapter item row and uses the binding's root as the row view;
 * subclasses must supply onItemReady.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public BindingViewHolder(@NonNull ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        Intrinsics.checkNotNullParameter(viewDataBinding, "dataBinding");
        this.binding = viewDataBinding;
    }

    public final ViewDataBinding getBinding() {
        return binding;
    }

    public void onItemCreated() {
        /* intentionally empty */
    }

    /**
     * HeaderFooterAdapter calls this right after onItemCreated, and only when its shouldAnimate
     * flag is true.
     */
    public abstract void onItemReady();
}

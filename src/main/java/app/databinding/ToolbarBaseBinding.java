/*
 * Abstract binding for a toolbar layout that only forwards the component, root view and
 * observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    public ToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount
                                 ) {
        super(bindingComponent, root, localFieldCount);
    }
}

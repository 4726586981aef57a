/*
 * Abstract binding for a header layout whose constructor only forwards the component, root view
 * and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBaseBinding extends ViewDataBinding {
    public HeaderBaseBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout layoutTopHeader) {
        super(bindingComponent, root, localFieldCount);
    }
}

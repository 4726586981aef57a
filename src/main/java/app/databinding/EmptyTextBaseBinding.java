/*
 * Abstract binding that holds the title and sub-info text views of an empty-state layout and
 * passes the component, root and observed-field count up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyTextBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView subInfoText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public EmptyTextBaseBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatTextView subInfoText, androidx.appcompat.widget.AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.subInfoText = subInfoText;
        this.titleText = titleText;
    }
}

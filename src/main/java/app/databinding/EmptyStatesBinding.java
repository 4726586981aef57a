/*
 * Binds a layout holding an empty-state title and sub-info text view under a LinearLayout root,
 * with no data variables. The id table assigns each text view a slot in the array that mapBindings
 * builds, and the main constructor passes those views to EmptyTextBaseBinding. A dirty flag only
 * tracks whether a rebind is pending, since executeBindings updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelravo.iptv.player.R;

public class EmptyStatesBinding extends EmptyTextBaseBinding {
    public long dirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tvTitleEmpty, 1);
        viewsWithIds.put(R.id.tvSubInfoEmpty, 2);
    }

    public EmptyStatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the sub-info view, comes first because the base constructor takes subInfoText
        // before titleText.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]);

        rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag left on the root after mapping, and setRootTag then tags the root
        // with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    public EmptyStatesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3,
                        includes, viewsWithIds));
    }

    public final LinearLayout rootLayout;

    /** This layout has no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Nothing here observes a field. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

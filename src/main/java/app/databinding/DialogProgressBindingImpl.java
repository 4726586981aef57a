/*
 * Binds a progress dialog layout that has no variables and no includes. mapBindings collects three
 * slots: the root RelativeLayout plus the progress bar and message view, found by id. The
 * constructor hands the last two to the base class. The dirty flag is the only state:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether it is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelravo.iptv.player.R;
import com.pelravo.iptv.player.baselibs.view.CircularProgressBar;

public class DialogProgressBindingImpl extends DialogProgressBinding {
    /**
     * No layouts are included, so mapBindings receives null for the include table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final RelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.mDialogProgressBar, 1);
        sViewsWithIds.put(R.id.mTvMessage, 2);
    }

    public DialogProgressBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public DialogProgressBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (CircularProgressBar) bindings[1], (AppCompatTextView) bindings[2]);
        // All bits stay set until invalidateAll replaces them with 1.
        this.mDirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The layout has no expressions, so there is nothing to apply beyond clearing the
            // flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone means a rebind was requested; any nonzero value makes hasPendingBindings
            // return true.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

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

/*
 * Connects the home fragment layout to HomeFragmentBinding. mapBindings finds nine views: eight by
 * the ids listed below, plus the RelativeLayout root in slot 0. The constructor passes them to the
 * parent in the parent's parameter order. The layout has no variables, so the bind cycle tracks
 * one dirty bit, set by invalidateAll and cleared by executeBindings without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelravo.iptv.player.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot numbers are positions in the bindings array; they don't follow the order in
        // which the parent constructor takes its views.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.layoutContent, 3);
        sViewsWithIds.put(R.id.layoutEmptyState, 4);
        sViewsWithIds.put(R.id.layoutImageEmpty, 5);
        sViewsWithIds.put(R.id.imgViewEmpty, 6);
        sViewsWithIds.put(R.id.tvTitleEmpty, 7);
        sViewsWithIds.put(R.id.fragmentProgressBar, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the progress bar comes first although it sits in slot 8, from the
        // fragmentProgressBar id. Slots 6 and 5 are passed too, but the parent constructor does
        // not keep them.
        super(bindingComponent, root, 0
            , (com.pelravo.iptv.player.baselibs.view.CircularProgressBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so mDirtyFlags drops from all ones to 0x1 and a
        // first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the writers use, so a value set by another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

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

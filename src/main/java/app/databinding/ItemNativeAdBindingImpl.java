/*
 * Binds a native ad item layout that has no variables. mapBindings fills three slots: the
 * RelativeLayout root, the title text at slot 1 and the ad layout at slot 2. The constructor
 * passes the last two to the base class. Only the dirty flag is tracked: invalidateAll sets it to
 * 1 and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;
import com.pelravo.iptv.player.R;

public class ItemNativeAdBindingImpl extends ItemNativeAdBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final RelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title_ads, 1);
        // The id table maps each view id to its slot, so the ad layout lands in slot 2 and is cast
        // first in the constructor below.
        sViewsWithIds.put(R.id.layout_root_ads, 2);
    }

    public ItemNativeAdBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public ItemNativeAdBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (NativeAdLayout) bindings[2], (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        // The layout tag read by mapBindings is cleared here. setRootTag then tags the root with
        // this binding so the binding can be found from the view.
        relativeLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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

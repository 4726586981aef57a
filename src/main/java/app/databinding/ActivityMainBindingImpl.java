/*
 * Binds the main screen layout. The static tables tell mapBindings which views to collect into a
 * nine-slot array, and the constructor casts those slots into the base class fields. The layout
 * has no variables, so the dirty flag only records that a rebind was requested. executeBindings,
 * hasPendingBindings and invalidateAll each handle that flag and then pass the same call to the
 * included toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelravo.iptv.player.R;
import com.pelravo.iptv.player.baselibs.view.MiraViewPager;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // 2 marks a full rebind after invalidateAll()
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includes;
        // The include sits inside the view at slot 1, the app bar, and its binding is stored at
        // slot 2, which the constructor casts to ToolbarBaseBinding.
        includes.setIncludes(1, new String[]{"item_no_padding_toolbar"}, new int[]{2}, new int[]{R.layout.item_no_padding_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.layoutContainer, 4);
        sViewsWithIds.put(R.id.imgTouch, 5);
        sViewsWithIds.put(R.id.bottomNavMenu, 6);
        sViewsWithIds.put(R.id.layout_cast, 7);
        sViewsWithIds.put(R.id.layout_ads, 8);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (AppBarLayout) bindings[1], (BottomNavigationView) bindings[6], (AppCompatImageView) bindings[5], (RelativeLayout) bindings[8], (LinearLayout) bindings[7], (FrameLayout) bindings[4], (RelativeLayout) bindings[0], (ToolbarBaseBinding) bindings[2], (MiraViewPager) bindings[3]);
        // Starts with every bit set until invalidateAll below replaces it with the full-rebind
        // value.
        this.mDirtyFlags = -1;
        this.appBar.setTag((Object) null);
        view.setTag((Object) null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // No views of its own are bound, so executing only clears the flag and then runs the
        // included toolbar's pending bindings.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work for this layout too.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The child is invalidated as well, so the included toolbar is rebound on the same pass as
        // this binding.
        this.toolbarBinding.invalidateAll();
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

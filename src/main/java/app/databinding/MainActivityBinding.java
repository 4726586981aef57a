/*
 * Concrete binding for the main screen. The drawer layout is the root in slot 0, the included
 * content layout's binding is in slot 1, and the navigation view is found by id in slot 2. With no
 * variables of its own, a rebind only clears its flag, and invalidation and pending work are
 * forwarded to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.pelravo.iptv.player.R;

public class MainActivityBinding extends MainActivityBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The root, slot 0, includes content_main, whose binding is stored in slot 1. The constructor
    // casts that slot to ActivityMainBinding.
    sIncludes.setIncludes(0, new String[] {"content_main"}, new int[] {1}, new int[] {R.layout.content_main});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.navigationView, 2);
  }

  public long dirtyFlags = -1;

  public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ActivityMainBinding) bindings[1], (DrawerLayout) bindings[0], (NavigationView) bindings[2]);
    // Links the included binding to this one before invalidateAll, which also invalidates it.
    setContainedBinding(contentMain);
    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // Runs the included binding's pending work now rather than waiting for a separate pass.
    ViewDataBinding.executeBindingsOn(contentMain);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work inside contentMain counts as pending here too.
    if (contentMain.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // A full rebind of the main screen therefore also fully rebinds the content layout.
    contentMain.invalidateAll();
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

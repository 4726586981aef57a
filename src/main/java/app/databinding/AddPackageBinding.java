/*
 * Concrete binding for the add-package screen. The static tables tell mapBindings which slot of
 * the bindings array each view lands in, and the constructor casts those slots into fields. The
 * rebind methods pass their work on to the included toolbar binding. The layout declares no
 * variables, so a rebind here only clears the flag and runs the toolbar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelravo.iptv.player.R;

public class AddPackageBinding extends AddPackageBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1 (layoutContent) includes item_no_padding_toolbar, and that include's binding is
    // stored in slot 2. The array has 7 slots, 0 to 6, as the constructor reads them.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, new String[] {"item_no_padding_toolbar"}, new int[] {2}, new int[] {R.layout.item_no_padding_toolbar});
    // Maps each view id to its slot in the bindings array. The constructor's casts rely on these
    // numbers, so changing one means changing both.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edUri, 3);
    sViewsWithIds.put(R.id.edName, 4);
    sViewsWithIds.put(R.id.btnAdd, 5);
    sViewsWithIds.put(R.id.layoutAds, 6);
  }

  public final RelativeLayout layoutRoot;

  public final LinearLayout layoutContent;

  /**
   * Starts with all bits set; the constructor's invalidateAll call replaces it at once.
   */
  public long dirtyFlags = -1;

  public AddPackageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public AddPackageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots must match the tables above: 5 is btnAdd, 4 edName, 3 edUri, 6 layoutAds and 2 the
    // toolbar binding.
    super(bindingComponent, root, 1, (LinearLayout) bindings[5], (AppCompatEditText) bindings[4], (AppCompatEditText) bindings[3], (RelativeLayout) bindings[6], (ToolbarBaseBinding) bindings[2]);
    this.layoutRoot = (RelativeLayout) bindings[0];
    // Clears the tag that mapBindings read to find this view.
    this.layoutRoot.setTag(null);
    this.layoutContent = (LinearLayout) bindings[1];
    this.layoutContent.setTag(null);
    // Links the toolbar binding to this one as its container before invalidateAll reaches it.
    setContainedBinding(toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // The layout has no expressions of its own, so clearing the flag is all this binding does.
        dirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings now, in the same pass.
    ViewDataBinding.executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar also counts, so this returns true even when this binding's own
    // flag is 0.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // A full rebind of this screen also fully rebinds the included toolbar.
    toolbar.invalidateAll();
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

/*
 * Concrete binding for a section with a header and a horizontal list. The id table places the
 * title, ripple container, see-more text and recycler view in slots 1 to 4, and the root linear
 * layout is slot 0. The constructor passes the slots on in the base class's order. With no
 * variables, a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.pelravo.iptv.player.R;
import com.pelravo.iptv.player.baselibs.view.MiraRecyclerView;

public class SeeMoreSectionBinding extends SeeMoreSectionBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvTitleHeader, 1);
    sViewsWithIds.put(R.id.layout_see_more, 2);
    sViewsWithIds.put(R.id.btnSeeMore, 3);
    sViewsWithIds.put(R.id.horizontalRecyclerView, 4);
  }

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1;

  public SeeMoreSectionBinding(DataBindingComponent bindingComponent, View root) {
    // There are 5 slots: the root plus the four ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public SeeMoreSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order 3, 4, 2, 1 follows the base parameters: btnSeeMore, horizontalRecyclerView,
    // layoutSeeMore and tvTitleHeader.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (MiraRecyclerView) bindings[4], (MaterialRippleLayout) bindings[2], (AppCompatTextView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings read to find the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            // Returns true only between invalidateAll and the next executeBindings.
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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

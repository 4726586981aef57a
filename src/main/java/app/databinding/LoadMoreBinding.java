/*
 * Concrete binding for the load-more footer. The id table places the progress bar and message view
 * in slots 1 and 2, and the root layout is slot 0. The layout has no variables, so each rebind
 * only clears the dirty flag.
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

public class LoadMoreBinding extends LoadMoreBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids; values are slots in the 3-slot bindings array that the constructor reads.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.mProgressLoadMore, 1);
    sViewsWithIds.put(R.id.mTvLoadMoreMsg, 2);
  }

  public final RelativeLayout rootLayout;

  /**
   * Holds -1 until the constructor's invalidateAll sets it to 0x1.
   */
  public long dirtyFlags = -1;

  public LoadMoreBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public LoadMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CircularProgressBar) bindings[1], (AppCompatTextView) bindings[2]);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the tag that mapBindings read to find the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole pass, and hasPendingBindings then returns false until
        // invalidateAll runs again.
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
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

/*
 * Concrete binding for the rating dialog. The scroll view root is slot 0, twelve views found by id
 * take slots 1 to 12, and the constructor hands them to the base class in parameter order. With no
 * variables, invalidateAll sets a single flag and executeBindings only clears it, so
 * hasPendingBindings is true only between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelravo.iptv.player.R;

public class RatingDialogBinding extends RatingDialogBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each entry pairs an id with the slot the constructor casts. For example, slot 4 holds
   * R.id.dialog_rating_rating_bar and must be a RatingBar, or the cast fails during construction.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.dialog_rating_bg, 1);
    sViewsWithIds.put(R.id.dialog_rating_icon, 2);
    sViewsWithIds.put(R.id.dialog_rating_title, 3);
    sViewsWithIds.put(R.id.dialog_rating_rating_bar, 4);
    sViewsWithIds.put(R.id.dialog_rating_feedback_title, 5);
    sViewsWithIds.put(R.id.dialog_rating_feedback, 6);
    sViewsWithIds.put(R.id.dialog_rating_feedback_buttons, 7);
    sViewsWithIds.put(R.id.dialog_rating_button_feedback_cancel, 8);
    sViewsWithIds.put(R.id.dialog_rating_button_feedback_submit, 9);
    sViewsWithIds.put(R.id.dialog_rating_buttons, 10);
    sViewsWithIds.put(R.id.dialog_rating_button_negative, 11);
    sViewsWithIds.put(R.id.dialog_rating_button_positive, 12);
  }

  public final ScrollView scrollView;

  public long dirtyFlags = -1;

  public RatingDialogBinding(DataBindingComponent bindingComponent, View root) {
    // There are 13 slots: the root at 0 plus the twelve ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public RatingDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the base constructor: 1, 8, 9, 11, 12, 10, 6, 7, 5, 2, 4, 3.
    super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[12], (LinearLayout) bindings[10], (EditText) bindings[6], (LinearLayout) bindings[7], (TextView) bindings[5], (ImageView) bindings[2], (RatingBar) bindings[4], (TextView) bindings[3]);
    this.scrollView = (ScrollView) bindings[0];
    // Clears the tag that mapBindings read to find the root view.
    this.scrollView.setTag(null);
    setRootTag(root);
    // Sets the flag and schedules the first pass through requestRebind.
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

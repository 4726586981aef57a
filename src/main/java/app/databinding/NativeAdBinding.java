/*
 * Concrete binding for the native ad layout. The id table puts the title, sponsored label, ad
 * choices container, media view, social context, body and call-to-action button in slots 1 to 7.
 * The constructor passes those slots to the base class in the order its parameters expect. The
 * layout has no variables, so each rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.MediaView;
import com.pelravo.iptv.player.R;

public class NativeAdBinding extends NativeAdBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These slot numbers must stay in step with the constructor's casts; for example, slot 7 holds
   * R.id.native_ad_call_to_action and is cast to AppCompatButton.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.native_ad_title, 1);
    sViewsWithIds.put(R.id.native_ad_sponsored_label, 2);
    sViewsWithIds.put(R.id.ad_choices_container, 3);
    sViewsWithIds.put(R.id.native_ad_media, 4);
    sViewsWithIds.put(R.id.native_ad_social_context, 5);
    sViewsWithIds.put(R.id.native_ad_body, 6);
    sViewsWithIds.put(R.id.native_ad_call_to_action, 7);
  }

  public long dirtyFlags = -1;

  public NativeAdBinding(DataBindingComponent bindingComponent, View root) {
    // There are 8 slots: the root at 0 plus the seven ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public NativeAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the base constructor's parameters, not slot order: 3, 0, 6, 7, 4, 5, 2, 1.
    super(bindingComponent, root, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[6], (AppCompatButton) bindings[7], (MediaView) bindings[4], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[1]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag is all this pass does.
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

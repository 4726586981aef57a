/*
 * Holds the views of the add-package screen and inflates R.layout.activity_add_package into a
 * binding for it. The static inflate methods return the concrete subclass. Callers then read
 * btnAdd, edName, edUri and layoutAds directly, and reach the toolbar's views through the included
 * toolbar binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravo.iptv.player.R;

public abstract class AddPackageBaseBinding extends ViewDataBinding {
  public final LinearLayout btnAdd;

  public final AppCompatEditText edName;

  public final AppCompatEditText edUri;

  public final RelativeLayout layoutAds;

  /**
   * toolbar is a binding of its own, not a View, so its views are reached through its fields.
   */
  public final ToolbarBaseBinding toolbar;

  public AddPackageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAdd, AppCompatEditText edName, AppCompatEditText edUri,
      RelativeLayout layoutAds, ToolbarBaseBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.edName = edName;
    this.edUri = edUri;
    this.layoutAds = layoutAds;
    this.toolbar = toolbar;
  }

  public static AddPackageBaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPackageBaseBinding inflate(LayoutInflater inflater,
      Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must place
    // getRoot() itself, for example with setContentView.
    return (AddPackageBaseBinding)inflateInternal(inflater, R.layout.activity_add_package, null, false, component);
  }
}

/*
 * Base binding for the version layout. It passes only the component, root and local field count on
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class VersionBaseBinding extends ViewDataBinding {
  public VersionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

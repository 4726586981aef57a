/*
 * Base binding for the load-more footer layout, which has no variables. It passes only the
 * component, root and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelravo.iptv.player.baselibs.view.CircularProgressBar;

public abstract class LoadMoreBaseBinding extends ViewDataBinding {
  public LoadMoreBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressBar progressLoadMore, AppCompatTextView tvLoadMoreMsg) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

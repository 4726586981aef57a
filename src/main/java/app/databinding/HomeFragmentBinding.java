package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravo.iptv.player.R;

/**
 * Abstract holder for the fragment_mira_home layout. It has no variables and exposes views only.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {

 // views
    @NonNull
    public final com.pelravo.iptv.player.baselibs.view.CircularProgressBar progressBar;
    @NonNull
    public final android.widget.LinearLayout layoutContent;
    @NonNull
    public final android.widget.LinearLayout layoutEmptyState;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTitleEmpty;


  /**
   * imgViewEmpty and layoutImageEmpty are accepted but not stored, so only six views are exposed.
   */
  public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull com.pelravo.iptv.player.baselibs.view.CircularProgressBar progressBar, @NonNull androidx.appcompat.widget.AppCompatImageView imgViewEmpty, @NonNull android.widget.LinearLayout layoutContent, @NonNull android.widget.LinearLayout layoutEmptyState, @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutImageEmpty, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull androidx.appcompat.widget.AppCompatTextView textTitleEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.layoutContent = layoutContent;
    this.layoutEmptyState = layoutEmptyState;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.textTitleEmpty = textTitleEmpty;
  }
    /**
     * Inflates the view represented by this Binding.
     * @param inflater The LayoutInflater used to inflate the binding.
     * @return The instance of Binding that represents the inflated view.
     */
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and delegates to the deprecated overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view represented by this Binding.
     * @param inflater The LayoutInflater used to inflate the binding.
     * @param bindingComponent The DataBindingComponent used in the binding.
     * @return The instance of Binding that represents the inflated view.
     */
    @Deprecated
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToParent false. The caller must attach the returned
        // root itself.
        return (HomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mira_home, null, false
            , bindingComponent);
    }
}

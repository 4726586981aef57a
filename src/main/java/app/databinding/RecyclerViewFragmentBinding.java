package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravo.iptv.player.R;

/**
 * Abstract holder for fragment_recyclerview. loadMoreFooter and emptyState are nested bindings of
 * included layouts, not plain views.
 */
public abstract class RecyclerViewFragmentBinding extends ViewDataBinding {

 // views
    @NonNull
    public final LoadMoreBaseBinding loadMoreFooter;
    @NonNull
    public final com.pelravo.iptv.player.baselibs.view.CircularProgressBar progressBar;
    @NonNull
    public final EmptyTextBaseBinding emptyState;
    @NonNull
    public final com.pelravo.iptv.player.baselibs.view.MiraRecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;


  /**
   * All five arguments are stored, and the nested bindings come from the caller already built.
   */
  public RecyclerViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull LoadMoreBaseBinding loadMoreFooter, @NonNull com.pelravo.iptv.player.baselibs.view.CircularProgressBar progressBar, @NonNull EmptyTextBaseBinding emptyState, @NonNull com.pelravo.iptv.player.baselibs.view.MiraRecyclerView recyclerView, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadMoreFooter = loadMoreFooter;
    this.progressBar = progressBar;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
    /**
     * Inflates the view represented by this Binding.
     * @param inflater The LayoutInflater used to inflate the binding.
     * @return The instance of Binding that represents the inflated view.
     */
    @NonNull
    public static RecyclerViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static RecyclerViewFragmentBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToParent false. The caller must attach the returned
        // root itself.
        return (RecyclerViewFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recyclerview, null, false
            , bindingComponent);
    }
}

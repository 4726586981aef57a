/*
 * Binds a list screen whose RelativeLayout root holds a swipe-refresh container, a recycler view,
 * a progress bar and two included layouts, an empty-state block and a footer. mapBindings fills a
 * six-slot array and builds child bindings for the includes in slots 1 and 2. The superclass
 * receives those children along with the views in slots 3 to 5. Invalidation, pending checks and
 * execution each pass from this binding to both child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelravo.iptv.player.R;
import com.pelravo.iptv.player.baselibs.view.CircularProgressBar;
import com.pelravo.iptv.player.baselibs.view.MiraRecyclerView;

public class MiraListBinding extends RecyclerViewFragmentBinding {
    public long dirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);

    public static final SparseIntArray viewsWithIds;

    static {
        // Both includes sit under slot 0, the root, and land in slots 1 and 2, empty state first
        // and footer second.
        includes.setIncludes(0, new String[]{"item_empty_states", "item_mira_footer"}, new int[]{1, 2}, new int[]{R.layout.item_empty_states, R.layout.item_mira_footer});

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.refreshLayout, 3);
        viewsWithIds.put(R.id.recyclerView, 4);
        viewsWithIds.put(R.id.fragmentProgressBar, 5);
    }

    public MiraListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6,
                        includes, viewsWithIds));
    }

    public MiraListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (LoadMoreBaseBinding) bindings[2]
                , (CircularProgressBar) bindings[5]
                , (EmptyTextBaseBinding) bindings[1]
                , (MiraRecyclerView) bindings[4]
                , (SwipeRefreshLayout) bindings[3]);
        rootLayout = (RelativeLayout) bindings[0];
        // Makes this binding the container of each child, so a rebind that a child requests goes
        // through this binding.
        setContainedBinding(loadMoreFooter);
        setContainedBinding(emptyState);

        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(emptyState);
        executeBindingsOn(loadMoreFooter);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first. After executeBindings they are 0, so a true result from
        // that point can only come from a child.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (loadMoreFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        // The children are invalidated before the rebind is requested, so the next executeBindings
        // finds them pending when it reaches them through executeBindingsOn.
        emptyState.invalidateAll();
        loadMoreFooter.invalidateAll();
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

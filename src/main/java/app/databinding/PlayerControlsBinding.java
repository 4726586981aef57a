/*
 * Binds a player control bar, a LinearLayout root with five image buttons and no data variables.
 * The id table gives each button a slot, mapBindings fills a six-slot array from it, and the main
 * constructor hands the buttons to PlayerControlsBaseBinding. A dirty flag only records pending
 * rebinds, and executeBindings clears it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelravo.iptv.player.R;

public class PlayerControlsBinding extends PlayerControlsBaseBinding {
    public long dirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.btn_lock, 1);
        viewsWithIds.put(R.id.btn_prev, 2);
        viewsWithIds.put(R.id.btn_play, 3);
        viewsWithIds.put(R.id.btn_next, 4);
        viewsWithIds.put(R.id.btn_scale, 5);
    }

    public PlayerControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow layout order (1 lock, 2 prev, 3 play, 4 next, 5 scale), but the base
        // constructor takes lock, next, play, prev, scale, hence the order 1, 4, 3, 2, 5.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag left on the root after mapping, and setRootTag then tags the root
        // with this binding.
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    public PlayerControlsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6,
                        includes, viewsWithIds));
    }

    public final LinearLayout rootLayout;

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

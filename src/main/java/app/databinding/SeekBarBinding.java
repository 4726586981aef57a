/*
 * Binds a seek-bar layout, a RelativeLayout root with an IndicatorSeekBar, current-time and
 * duration text views, and no data variables. mapBindings fills a four-slot array from the id
 * table, and the main constructor hands slots 1 to 3 to SeekBarBaseBinding in that order.
 * invalidateAll sets a dirty flag and schedules a rebind, and executeBindings just clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelravo.iptv.player.R;
import com.warkiz.widget.IndicatorSeekBar;

public class SeekBarBinding extends SeekBarBaseBinding {
    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings;
     * invalidateAll then sets it to 0x1.
     */
    public long dirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.seekBar, 1);
        viewsWithIds.put(R.id.tv_current_time, 2);
        viewsWithIds.put(R.id.tv_duration, 3);
    }

    public SeekBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (IndicatorSeekBar) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Schedules the first rebind. With no variables, that pass only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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

    public SeekBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4,
                        includes, viewsWithIds));
    }

    public final RelativeLayout rootLayout;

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

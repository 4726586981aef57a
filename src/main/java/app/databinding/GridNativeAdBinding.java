/*
 * Builds the grid native-ad binding from a root view. The two-argument constructor maps the root
 * and the seven id views into eight slots through viewsWithIds. The three-argument constructor
 * hands them to the base class in the base class's order, and invalidateAll schedules the first
 * pass. With no variables or observed fields, each pass only clears dirtyFlags, and
 * hasPendingBindings reports true between a request and that pass.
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

/**
 * Binding for a native ad layout. All views come from ids, and nothing is bound by expression.
 */
public class GridNativeAdBinding extends GridNativeAdBaseBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Filled once in the static block. mapBindings places each view in the slot listed for its id,
     * while slot 0 holds the root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.native_ad_title, 1);
        viewsWithIds.put(R.id.native_ad_sponsored_label, 2);
        viewsWithIds.put(R.id.ad_choices_container, 3);
        viewsWithIds.put(R.id.native_ad_media, 4);
        viewsWithIds.put(R.id.native_ad_social_context, 5);
        viewsWithIds.put(R.id.native_ad_body, 6);
        viewsWithIds.put(R.id.native_ad_call_to_action, 7);
    }

    public GridNativeAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow viewsWithIds: title 1, sponsored 2, choices 3, media 4, social 5, body 6,
        // call to action 7. They are passed in base order, so the root at slot 0 goes second as
        // adRootLayout.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[6]
                , (AppCompatButton) bindings[7]
                , (MediaView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]);
        // Clears the tag left on the root before setRootTag ties the root view to this binding.
        this.adRootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        // There are no expressions, so a pass only clears the flags.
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
        // Called outside the lock, so scheduling the pass does not hold this binding's monitor.
        requestRebind();
    }

    /**
     * Eight slots: the root plus seven id views.
     */
    public GridNativeAdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8,
                        includes, viewsWithIds));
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

/*
 * Binds the video player layout, which has no variables of its own, and coordinates three included
 * layouts: the toolbar, the seek bar controls and the play controls. mapBindings fills a
 * fifteen-slot array from the include and id tables. The constructor casts the slots into the base
 * fields and registers each included binding as contained. Each lifecycle method handles this
 * binding's own dirty flag first and then passes the same call to every child in turn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelravo.iptv.player.R;
import com.pelravo.iptv.player.baselibs.view.CircularProgressBar;
import com.pelravo.iptv.player.baselibs.vlcwrapper.VLCVideoView;
import com.pelravo.iptv.player.baselibs.vlcwrapper.gesture.GestureControlView;

public class ActivityVideoPlayerBindingImpl extends ActivityVideoPlayerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // 8 marks a full rebind after invalidateAll()
    public long mDirtyFlags;
    /**
     * The LinearLayout at slot 2 hosts the seek bar and play control includes; it is stored here
     * so its binding tag can be cleared.
     */
    public final LinearLayout mboundView2;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes = includes;
        // Slot 1, the overlay layout, holds the toolbar include, whose binding lands at slot 5.
        includes.setIncludes(1, new String[]{"item_no_padding_toolbar"}, new int[]{5}, new int[]{R.layout.item_no_padding_toolbar});
        // Slot 2 holds two includes in one call. The names, target slots and layout ids are
        // matched by position, so the seek bar binding goes to slot 3 and the play controls to
        // slot 4.
        sIncludes.setIncludes(2, new String[]{"item_seekbar_control", "item_play_control"}, new int[]{3, 4}, new int[]{R.layout.item_seekbar_control, R.layout.item_play_control});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layout_total_player, 6);
        sViewsWithIds.put(R.id.video_view, 7);
        sViewsWithIds.put(R.id.img_chrome_cast, 8);
        sViewsWithIds.put(R.id.gesture_control, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.layout_total_medium_ads, 11);
        sViewsWithIds.put(R.id.layout_medium_ads, 12);
        sViewsWithIds.put(R.id.layout_lock_screen, 13);
        sViewsWithIds.put(R.id.btn_un_lock, 14);
    }

    public ActivityVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    public ActivityVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0, the root view, is passed as layoutTotalPlayer, and slot 11 is passed as
        // layoutMedium.
        super(bindingComponent, view, 3, (AppCompatImageView) bindings[14], (GestureControlView) bindings[9], (AppCompatImageView) bindings[8], (RelativeLayout) bindings[0], (RelativeLayout) bindings[13], (RelativeLayout) bindings[12], (PlayerControlsBaseBinding) bindings[4], (SeekBarBaseBinding) bindings[3], (RelativeLayout) bindings[1], (RelativeLayout) bindings[11], (RelativeLayout) bindings[6], (ToolbarBaseBinding) bindings[5], (CircularProgressBar) bindings[10], (VLCVideoView) bindings[7]);
        this.mDirtyFlags = -1;
        this.layoutTotalPlayer.setTag((Object) null);
        setContainedBinding(this.playControl);
        setContainedBinding(this.seekbarControl);
        this.layoutOverlay.setTag((Object) null);
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        this.mboundView2 = linearLayout;
        linearLayout.setTag((Object) null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Children run after the flag is cleared, in the order seek bar, play controls, toolbar.
        ViewDataBinding.executeBindingsOn(this.seekbarControl);
        ViewDataBinding.executeBindingsOn(this.playControl);
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in the same order, and the first one with pending work ends the
        // check.
        if (this.seekbarControl.hasPendingBindings()) {
            return true;
        }
        if (this.playControl.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set here. Each child keeps its own state, so each is invalidated below
            // before this binding requests its own rebind.
            this.mDirtyFlags = 8;
        }
        this.seekbarControl.invalidateAll();
        this.playControl.invalidateAll();
        this.toolbarBinding.invalidateAll();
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

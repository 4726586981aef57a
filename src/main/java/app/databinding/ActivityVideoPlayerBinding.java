/*
 * Declares the video player screen's views and included control bindings as public final fields,
 * and offers static factories that inflate the layout. ActivityVideoPlayerBindingImpl fills the
 * constructor from its mapped-view array, so the parameter order must follow the casts made there.
 * The inflate methods hand the layout id to the data binding library and cast the binding it
 * returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravo.iptv.player.R;
import com.pelravo.iptv.player.baselibs.view.CircularProgressBar;
import com.pelravo.iptv.player.baselibs.vlcwrapper.VLCVideoView;
import com.pelravo.iptv.player.baselibs.vlcwrapper.gesture.GestureControlView;

public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {
    public final AppCompatImageView btnUnLock;
    public final GestureControlView gestureControl;
    public final AppCompatImageView imgChromeCast;
    public final RelativeLayout layoutTotalPlayer;
    public final RelativeLayout layoutLockScreen;
    public final RelativeLayout layoutMediumAds;
    /**
     * playControl, seekbarControl and toolbarBinding hold bindings of included layouts, not views;
     * the implementation registers each as a contained binding.
     */
    public final PlayerControlsBaseBinding playControl;
    public final SeekBarBaseBinding seekbarControl;
    public final RelativeLayout layoutOverlay;
    public final RelativeLayout layoutMedium;
    public final ToolbarBaseBinding toolbarBinding;
    public final CircularProgressBar progressBar;
    public final VLCVideoView videoView;

    /**
     * Each argument is stored by position, so swapping two arguments of the same type, such as two
     * of the six RelativeLayouts, would still compile but wire the wrong views.
     */
    public ActivityVideoPlayerBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, GestureControlView gestureControlView, AppCompatImageView appCompatImageView2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, PlayerControlsBaseBinding playerControlsBaseBinding, SeekBarBaseBinding seekBarBaseBinding, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, ToolbarBaseBinding toolbarBaseBinding, CircularProgressBar circularProgressBar, VLCVideoView vLCVideoView) {
        super(obj, view, i);
        this.btnUnLock = appCompatImageView;
        this.gestureControl = gestureControlView;
        this.imgChromeCast = appCompatImageView2;
        this.layoutTotalPlayer = relativeLayout;
        this.layoutLockScreen = relativeLayout2;
        this.layoutMediumAds = relativeLayout3;
        this.playControl = playerControlsBaseBinding;
        this.seekbarControl = seekBarBaseBinding;
        this.layoutOverlay = relativeLayout4;
        this.layoutMedium = relativeLayout5;
        this.toolbarBinding = toolbarBaseBinding;
        this.progressBar = circularProgressBar;
        this.videoView = vLCVideoView;
    }

    public static ActivityVideoPlayerBinding inflate(LayoutInflater layoutInflater) {
        // Uses the application's default DataBindingComponent, which is null when none has been
        // set.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoPlayerBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // The root is inflated with no parent and is not attached, so the caller must add
        // getRoot() to its own view hierarchy, for example through setContentView.
        return (ActivityVideoPlayerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_video_player, null, false, obj);
    }
}

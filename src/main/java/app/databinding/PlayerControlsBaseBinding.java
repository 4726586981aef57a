/*
 * Abstract binding holding the five image buttons of a player control bar: lock, previous, play,
 * next and scale. Its constructor stores each button in a final field and passes the component,
 * root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerControlsBaseBinding extends ViewDataBinding {
    public final AppCompatImageView lockButton;
    public final AppCompatImageView nextButton;
    public final AppCompatImageView playButton;
    public final AppCompatImageView prevButton;
    public final AppCompatImageView scaleButton;

    public PlayerControlsBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView lockButton, AppCompatImageView nextButton, AppCompatImageView playButton
            , AppCompatImageView prevButton, AppCompatImageView scaleButton) {
        super(bindingComponent, root, localFieldCount);
        this.lockButton = lockButton;
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.prevButton = prevButton;
        this.scaleButton = scaleButton;
    }
}

/*
 * Abstract binding holding an IndicatorSeekBar plus current-time and duration text views. The
 * constructor's tvCurrentTime and tvDuration arguments become currentTimeText and durationText,
 * and the remaining arguments go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.warkiz.widget.IndicatorSeekBar;

public abstract class SeekBarBaseBinding extends ViewDataBinding {
    public final IndicatorSeekBar seekBar;

    public SeekBarBaseBinding(Object bindingComponent, View root, int localFieldCount
            , IndicatorSeekBar seekBar, AppCompatTextView tvCurrentTime, AppCompatTextView tvDuration) {
        super(bindingComponent, root, localFieldCount);
        this.seekBar = seekBar;
        this.currentTimeText = tvCurrentTime;
        this.durationText = tvDuration;
    }
    public final AppCompatTextView currentTimeText;

    public final AppCompatTextView durationText;
}

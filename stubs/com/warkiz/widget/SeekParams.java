/*
 * Stand-in for com.warkiz.widget.SeekParams (com.github.warkiz.widget:indicatorseekbar), which no registry
 * here serves: what IndicatorSeekBar hands OnSeekChangeListener.onSeeking.
 */
package com.warkiz.widget;

/**
 * The real SeekParams also carries a float progress, the thumb position and the tick text; this
 * stub has none of them.
 */
public class SeekParams {
    public final IndicatorSeekBar seekBar;
    /** The progress from 0 to 100. */
    public final int progress;
    /** Whether the user moved the thumb, rather than the code. */
    public final boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}

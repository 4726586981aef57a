/*
 * Stand-in for com.warkiz.widget.OnSeekChangeListener (com.github.warkiz.widget:indicatorseekbar), which
 * no registry here serves: the callbacks of IndicatorSeekBar the player implements.
 */
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}

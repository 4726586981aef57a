/*
 * ViewPager that can be locked. While pagingEnabled is false it neither intercepts nor consumes
 * touches, so swipes reach child views and pages change only through code.
 */
package com.pelravo.iptv.player.baselibs.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class MiraViewPager extends ViewPager {
    public boolean pagingEnabled = true;

    public MiraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture with the children.
        return pagingEnabled ? super.onInterceptTouchEvent(event) : false;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled ? super.onTouchEvent(event) : false;
    }

    public final void setEnabledPaging(boolean enabled) {
        pagingEnabled = enabled;
    }
}

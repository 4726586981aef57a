/*
 * Indeterminate ProgressBar whose spinning-arc drawable is built from XML attributes, with app
 * resource defaults for any attribute left unset. The two-argument constructor passes the cpbStyle
 * theme attribute as the default style to the three-argument one. That constructor reads the
 * values, builds the drawable and installs it. In the layout editor, plain builder defaults are
 * used and no attributes are read.
 */
package com.pelravo.iptv.player.baselibs.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.pelravo.iptv.player.R;

import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

public class CircularProgressBar extends ProgressBar {

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.cpbStyle);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CircularProgressDrawable drawable;
        if (isInEditMode()) {
            drawable = new CircularProgressDrawable.Builder(context).build();
        } else {
            Resources res = context.getResources();
            // Reads against the library's styleable array, with the theme style as a fallback.
            // Each getter below takes a fixed index into that array plus a resource value to use
            // when the attribute is absent.
            TypedArray a = context.obtainStyledAttributes(attrs, fr.castorflex.android.circularprogressbar.R.styleable.CircularProgressBar, defStyleAttr, 0);
            int color = a.getColor(1, res.getColor(R.color.cpb_default_color));
            float strokeWidth = a.getDimension(6, res.getDimension(R.dimen.cpb_default_stroke_width));
            // The speed defaults are stored as string resources and parsed into floats here.
            float sweepSpeed = a.getFloat(7, Float.parseFloat(res.getString(R.string.cpb_default_sweep_speed)));
            float rotationSpeed = a.getFloat(5, Float.parseFloat(res.getString(R.string.cpb_default_rotation_speed)));
            int colorsId = a.getResourceId(2, 0);
            int minSweepAngle = a.getInteger(4, res.getInteger(R.integer.cpb_default_min_sweep_angle));
            int maxSweepAngle = a.getInteger(3, res.getInteger(R.integer.cpb_default_max_sweep_angle));
            // Recycled only after every value has been copied out; the TypedArray must not be read
            // afterwards.
            a.recycle();
            int[] colors = null;
            // An id of 0 means no color array attribute was given, so colors stays null.
            if (colorsId != 0) {
                colors = res.getIntArray(colorsId);
            }
            CircularProgressDrawable.Builder builder = new CircularProgressDrawable.Builder(context).sweepSpeed(sweepSpeed).rotationSpeed(rotationSpeed).strokeWidth(strokeWidth).minSweepAngle(minSweepAngle).maxSweepAngle(maxSweepAngle);
            // A non-empty array supplies the arc's colors. A null or empty array falls back to the
            // single color.
            if (colors != null && colors.length > 0) {
                builder.colors(colors);
            } else {
                builder.color(color);
            }
            drawable = builder.build();
        }
        setIndeterminateDrawable(drawable);
    }
}

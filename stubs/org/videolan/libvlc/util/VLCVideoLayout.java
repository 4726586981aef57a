/*
 * Stand-in for org.videolan.libvlc.util.VLCVideoLayout of LibVLC (org.videolan.android:libvlc-all), whose
 * native renderer cannot load on a JVM: the view a MediaPlayer draws into. The stand-in decodes no
 * frames, so it shows the black a player shows before its first frame.
 */
package org.videolan.libvlc.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VLCVideoLayout extends FrameLayout {
    public VLCVideoLayout(Context context, AttributeSet attrs) {
        // Unlike LibVLC's constructor, which inflates its video surfaces here, this one adds no
        // child views.
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }
}

/*
 * Reads the activity's display metrics and returns index 0 as the width and index 1 as the height.
 * Both follow the current orientation.
 */
package util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The size of the screen the app shows on.
 */
public final class ScreenUtil {
    public static final ScreenUtil instance = new ScreenUtil();

    private ScreenUtil() {
    }

    /**
     * Width and height in pixels.
     */
    public final int[] getScreenSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}

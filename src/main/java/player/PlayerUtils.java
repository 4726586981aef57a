/*
 * Static lookup tables for the player screen. scaleTypes and scaleIcons are parallel arrays read
 * with the same index, so the scale button can take a mode and its icon from one position;
 * download code asks permissions for what to request.
 */
package player;

import android.Manifest;

import com.pelravo.iptv.player.R;

import org.videolan.libvlc.MediaPlayer;

/**
 * The player screen's fixed choices: the video scale modes the scale button steps through, their
 * icons, and the permissions a download needs.
 */
public final class PlayerUtils {

    private PlayerUtils() {
    }

    /**
     * The scale modes, in the order the scale button steps through them; the screen starts at
     * index 1 (fit the screen).
     */
    public static MediaPlayer.ScaleType[] scaleTypes() {
        // Returns a new array on each call. Adding a mode means adding its icon at the same index
        // in scaleIcons, or the two arrays fall out of step.
        return new MediaPlayer.ScaleType[]{
                MediaPlayer.ScaleType.SURFACE_BEST_FIT,
                MediaPlayer.ScaleType.SURFACE_FIT_SCREEN,
                MediaPlayer.ScaleType.SURFACE_FILL
        };
    }

    /**
     * The scale button's icon for each entry of scaleTypes(), in the same order.
     */
    public static int[] scaleIcons() {
        // Holds drawable resource ids, one per scale mode.
        return new int[]{
                R.drawable.ic_scale_best_fit,
                R.drawable.ic_scale_fit_screen,
                R.drawable.ic_scale_fill
        };
    }

    /**
     * The permissions needed to save a download to shared storage (asked for up to Android 9).
     */
    public static String[] permissions() {
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}

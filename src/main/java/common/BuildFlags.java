package common;

import android.os.Build;

/**
 * What the Android version the app runs on offers. Java callers reach it through Companion too.
 */
public final class BuildFlags {
    public static final BuildFlags Companion = new BuildFlags();

    private BuildFlags() {
    }

    /**
     * Signing certificates are read through SigningInfo from Android 9 (API 28).
     */
    public static boolean supportsSigningInfo() {
        return Build.VERSION.SDK_INT >= 28;
    }
}

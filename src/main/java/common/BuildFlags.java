/*
 * Answers which platform features and rules apply by comparing the running device's SDK level on
 * each call. Every check is static, so the Companion and instance fields only give Java callers an
 * object to reach them through.
 */
package common;

import android.os.Build;

/**
 * What the Android version the app runs on offers. Java callers reach it through Companion or
 * instance too.
 */
public final class BuildFlags {
    public static final BuildFlags Companion = new BuildFlags();
    public static final BuildFlags instance = Companion;

    private BuildFlags() {
    }

    /**
     * Signing certificates are read through SigningInfo from Android 9 (API 28).
     */
    public static boolean supportsSigningInfo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * Android 11 (API 30) and later: window insets and system bars through WindowInsetsController.
     */
    public static boolean isModernApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * Dark status bar icons from Android 6 (API 23).
     */
    public static boolean supportsLightStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Dark navigation bar icons from Android 8.1 (API 27).
     */
    public static boolean supportsLightNavigationBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    }

    /**
     * Writing a download to shared storage needs a permission only up to Android 9 (API 28).
     */
    public static boolean isPermissionNeeded() {
        // The bound is inclusive: API 28 itself still needs the permission, and API 29 does not.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.P;
    }

    public static boolean isPermissionNotNeeded() {
        // The exact complement of isPermissionNeeded, so it is true only from API 29 upward.
        return !isPermissionNeeded();
    }
}

/*
 * A single logger whose static log writes each message to Android's debug log under the caller's
 * tag; the three public fields all hold that one instance.
 */
package common;

import android.util.Log;

/**
 * The app's log. Java callers reach it through INSTANCE, Companion or instance, Kotlin callers directly.
 */
public final class AppLogger {
    public static final AppLogger INSTANCE = new AppLogger();
    public static final AppLogger Companion = INSTANCE;
    public static final AppLogger instance = INSTANCE;

    private AppLogger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}

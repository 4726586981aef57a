/*
 * Builds the list of command-line style arguments that a LibVLC instance is created with, adding
 * verbose logging only when the app is debuggable.
 */
package md;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.ArrayList;

/**
 * The options LibVLC is created with.
 */
public final class VlcOptions {
    private VlcOptions() {
    }

    /**
     * A second and a half of network caching, reconnecting http streams, and verbose logs in a
     * debuggable build.
     */
    public static ArrayList<String> build(Context context) {
        ArrayList<String> options = new ArrayList<>();
        // The value is in milliseconds, so 1500 is a second and a half.
        options.add("--network-caching=1500");
        options.add("--http-reconnect");
        // FLAG_DEBUGGABLE follows the manifest's debuggable attribute, so a build without it gets
        // no -vvv.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            options.add("-vvv");
        }
        return options;
    }
}

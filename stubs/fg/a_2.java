package fg;

import android.app.Application;

/**
 * STAND-IN. The first commit starts an outside SDK here, under an obfuscated name that no served
 * library carries, so what it was cannot be known. This stand-in keeps the call and the order of
 * start-up: it records the application it was started with, and a second start is ignored.
 */
public final class a_2 {
    private static Application started;

    private a_2() {
    }

    public static synchronized void a(Application application) {
        if (started == null) {
            started = application;
        }
    }
}

package app.startup;

import android.content.Context;

/**
 * Adds a static method to initialize the SDK.
 */
public final class SdkInitializer {

    /**
     * One shared instance; init and isInitialized both read this field.
     */
    public static SdkCore core = new SdkCore();

    /**
     * Initializes core components.
     * @param context the Android context.
     */
    public static void init(Context context) {
        // A null context throws here, before the core's own check runs. Only the application
        // context is passed on.
        core.init(context.getApplicationContext());
    }

    /**
     * Returns if the SDK has been initialized or not.
     * @return  true if initialized.
     */
    public static boolean isInitialized() {
        return core.isInitialized();
    }
}

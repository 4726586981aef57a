package app.startup;

import android.content.Context;

import wb.f_2;

/**
 * Core initialization of the SDK.
 */
public class SdkCore {

    public boolean initialized;

    /**
     * Initializes core components.
     * @param context the Android context.
     */
    public void init(Context context) {
        checkContext(context);
        // Calls after the first do nothing while the flag stays set, so the component calls run at
        // most once per flag cycle.
        if (!isInitialized()) {
           // The flag is raised before the component calls, so a call back into init from one of
           // them skips the block instead of repeating it.
           setInitialized(true);
            f_2.b().c(context);
            wb.b_2.a().b(context);
            yb.b_2.c(context);
            wb.d_2.a().b(context);
        }
    }

    /**
     * Set initialization flag of the SDK.
     * @param initialized   set true if SDK is initialized.
     */
    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * Performs a null-check on the context.
     * @param context   Context instance.
     */
    public final void checkContext(Context context) {
        yb.e_2.b(context, "Application Context cannot be null");
    }

    /**
     * Returns if the SDK has been initialized or not.
     * @return  true if initialized.
     */
    public boolean isInitialized() {
        return initialized;
    }
}

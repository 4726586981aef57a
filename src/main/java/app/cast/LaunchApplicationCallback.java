/*
 * Passes the result of a launch request to c_2.E with the castContext of the owning callbacks and
 * the label launchApplication.
 */
package app.cast;

import tasks.ApiResult;
import tasks.ResultListener;

public final class LaunchApplicationCallback implements ResultListener {
    public final CastSessionCallbacks callbacks;

    public LaunchApplicationCallback(CastSessionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onResult(ApiResult result) {
        com.google.android.gms.cast.framework.c_2.E(callbacks.castContext, "launchApplication", result);
    }
}

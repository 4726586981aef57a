/*
 * Passes the result of a join request to c_2.E with the castContext of the owning callbacks and
 * the label joinApplication.
 */
package app.cast;

import tasks.ApiResult;
import tasks.ResultListener;

public final class JoinApplicationCallback implements ResultListener {
    public final CastSessionCallbacks callbacks;

    public JoinApplicationCallback(CastSessionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onResult(ApiResult result) {
        com.google.android.gms.cast.framework.c_2.E(callbacks.castContext, "joinApplication", result);
    }
}

/*
 * Reports the outcome of MobileAds initialization to its owning uh. Both paths mark the owner with
 * uh.a and record a status entry with the clock time elapsed since uh.b. Failure then fails uh.c
 * with a new Exception, while success hands the package name to an InitSuccessTask on uh.d's
 * executor.
 */
package ads.measurement;

import com.google.android.gms.internal.ads.uh;
import core.AdServices;

/**
 * Handles the initialization callback for MobileAds.
 */
public final class MobileAdsInitCallback implements AsyncCallback {
    public final uh owner;

    public MobileAdsInitCallback(uh owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Throwable t) {
        synchronized (this) {
            uh.a(owner, true);
            // Elapsed time is now minus the owner's start value, narrowed to int; for example,
            // 1500 minus 1200 gives 300.
            uh.l(owner, "com.google.android.gms.ads.MobileAds", false, "Internal Error.", (int) (AdServices.clock().now() - uh.b(owner)));
            uh.c(owner).f(new Exception());
        }
    }

    @Override
    public final void onSuccess(
            Object result) {
        // A result that is not a String throws ClassCastException here, before the lock is taken
        // or any owner state changes.
        String packageName = (String) result;
        synchronized (this) {

            uh.a(owner, true);
            uh.l(
                    owner,
                    "com.google.android.gms.ads.MobileAds",
                    true,
                    "",
                    (int) (AdServices.clock().now() - uh.b(owner)));
            uh.d(owner).execute(new InitSuccessTask(this, packageName));
        }
    }
}

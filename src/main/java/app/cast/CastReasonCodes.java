/*
 * The constructor hands args and one fixed key to BundleUtils.checkContainsKey and then keeps
 * nothing from the Bundle.
 */
package app.cast;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import app.cast.ui.BundleUtils;

public class CastReasonCodes {

    public CastReasonCodes(@RecentlyNonNull final Bundle args) {
        BundleUtils.checkContainsKey(
            args,
            "com.google.android.gms.cast.MAP_CAST_STATUS_CODES_TO_CAST_REASON_CODES"
        );
    }
}

/*
 * The constructor ignores all three arguments. It only creates a CastLogger tagged PrecacheManager
 * and does not keep it.
 */
package app.cast;

import castinternal.CastLogger;
import castinternal.Environment;

public class Precacher {

    public Precacher(CastOptions options, com.google.android.gms.cast.framework.d_2 castContext, Environment environment) {
        new CastLogger("PrecacheManager");
    }
}

/*
 * Holds no state: the constructor takes one non-null argument and discards it.
 */
package app.cast;

import androidx.annotation.RecentlyNonNull;

public class CastContextHolder {

	public CastContextHolder(@RecentlyNonNull com.google.android.gms.cast.framework.d_2 castContext) {
	}
}

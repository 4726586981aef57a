/*
 * Supplies the cast options and an optional, possibly null list of additional session providers
 * for a given Context.
 */
package app.cast;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import java.util.List;

public interface OptionsProvider {

    @RecentlyNonNull
    CastOptions getCastOptions(@RecentlyNonNull Context context);

    @RecentlyNullable
    List<SessionProvider> getAdditionalSessionProviders(@RecentlyNonNull Context context);
}

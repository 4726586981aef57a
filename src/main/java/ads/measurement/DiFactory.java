/*
 * Assembles a di from a secondary and a primary executor, a helper taken from the helper provider
 * and a lazily wrapped storage provider. Both executors are checked for null before di is built.
 */
package ads.measurement;

import com.google.android.gms.internal.ads.di;
import com.google.android.gms.internal.ads.ki;

public final class DiFactory implements Factory<di> {
    public final Provider2<TaskExecutor> primaryExecutor;
    public final Provider2<TaskExecutor> secondaryExecutor;
    public final Provider2<AdHelper> helperProvider;
    public final Provider2<ki> storageProvider;

    public DiFactory(
            Provider2<TaskExecutor> primaryExecutor,
            Provider2<TaskExecutor> secondaryExecutor,
            Provider2<AdHelper> helperProvider,
            Provider2<ki> storageProvider) {
        this.primaryExecutor = primaryExecutor;
        this.secondaryExecutor = secondaryExecutor;
        this.helperProvider = helperProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final di get() {
        // The secondary executor is the first argument to di and the primary is the second, so
        // keep this order if the steps are rearranged.
        TaskExecutor secondary = AdExecutors.secondary;
        Checks.notNull(secondary);
        TaskExecutor primary = AdExecutors.primary;
        Checks.notNull(primary);
        // The helper provider is cast to AdHelperProvider, so any other Provider2 passed to the
        // constructor fails here with ClassCastException.
        AdHelper helper = ((AdHelperProvider) helperProvider).get();
        // Storage is not resolved here: the provider goes to Lazies.lazy, and the LazyValue it
        // returns is handed to di.
        LazyValue storage = Lazies.lazy(storageProvider);
        return new di(
                secondary,
                primary,
                helper,
                storage);
    }
}

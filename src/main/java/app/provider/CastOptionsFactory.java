/*
 * Supplies CastOptions through a Factory. The value comes from
 * ProvidersModule.provideCastModuleValue, and a null value makes Preconditions fail with the given
 * message. create() returns one shared instance from the nested holder, which the JVM builds the
 * first time InstanceHolder is used.
 */
package app.provider;

import inject.Factory;
import inject.Preconditions;

/**
 * The factory holds no state, so sharing one instance across callers leaves get() behaving the
 * same for each of them.
 */
public final class CastOptionsFactory implements Factory<CastOptions> {
    @Override
    public CastOptions get() {
        return provideValue();
    }

    public static CastOptionsFactory create() {
        return InstanceHolder.instance();
    }

    public static CastOptions provideValue() {
        return Preconditions.checkNotNull(ProvidersModule.provideCastModuleValue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static final class InstanceHolder {
        public static final CastOptionsFactory INSTANCE = new CastOptionsFactory();

        public static CastOptionsFactory instance() {
            return INSTANCE;
        }
    }
}

package app.provider;

import inject.Factory;
import inject.Preconditions;

public final class SecondaryOptionsFactory implements Factory<CastOptions> {
    @Override
    public CastOptions get() {
        return provideValue();
    }

    public static SecondaryOptionsFactory create() {
        return InstanceHolder.instance();
    }

    /**
     * The check runs on every call, so a provider that returns null fails on each get() and never
     * caches anything.
     */
    public static CastOptions provideValue() {
        return Preconditions.checkNotNull(ProvidersModule.provideSecondaryModuleValue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static final class InstanceHolder {
        public static final SecondaryOptionsFactory INSTANCE = new SecondaryOptionsFactory();

        public static SecondaryOptionsFactory instance() {
            return INSTANCE;
        }
    }
}

/*
 * Loading the class runs its initializer once; getSchema always returns the shared EmptySchema
 * instance.
 */
package app.cast.ui;

public final class SchemaProviderD {
    static {
        new SchemaProviderDInitializer();
    }

    public static Schema getSchema() {
        return EmptySchema.INSTANCE;
    }
}

/*
 * Loading the class runs its initializer once; getSchema returns SchemaProviderCDefault's shared
 * instance.
 */
package app.cast.ui;

public final class SchemaProviderC {
    static {
        new SchemaProviderCInitializer();
    }

    public static Schema getSchema() {
        return SchemaProviderCDefault.INSTANCE;
    }
}

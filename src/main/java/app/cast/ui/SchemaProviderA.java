/*
 * Loading the class runs its initializer once; getSchema returns SchemaProviderADefault's shared
 * instance.
 */
package app.cast.ui;

public final class SchemaProviderA {
    static {
        new SchemaProviderAInitializer();
    }

    public static Schema getSchema() {
        return SchemaProviderADefault.INSTANCE;
    }
}

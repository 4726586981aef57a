/*
 * Loading the class runs its initializer once; getSchema returns SchemaProviderBDefault's shared
 * instance.
 */
package app.cast.ui;

public final class SchemaProviderB {
    static {
        new SchemaProviderBInitializer();
    }

    public static Schema getSchema() {
        return SchemaProviderBDefault.INSTANCE;
    }
}

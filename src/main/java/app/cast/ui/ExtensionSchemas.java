/*
 * Builds two extension schemas once, when the class loads. The full schema is created reflectively
 * by class name, and the lite schema is always a new ExtensionSchemaBase. The getters return these
 * fixed instances, so getFullSchema yields null whenever the reflective creation failed.
 */
package app.cast.ui;

public final class ExtensionSchemas {
    public static final ExtensionSchemaBase FULL_SCHEMA;
    public static final ExtensionSchemaBase LITE_SCHEMA;

    static {
        ExtensionSchemaBase schemaBase = null;
        try {
            // A missing class, a failing constructor or a failed cast all end in the catch,
            // because each is an Exception.
            schemaBase = (ExtensionSchemaBase) Class.forName("com.google.protobuf.NewInstanceSchemaFull")
                    .getDeclaredConstructor()
                    .newInstance();
        } catch (Exception e) {
            // FULL_SCHEMA stays null when the class cannot be created
        }
        FULL_SCHEMA = schemaBase;
        LITE_SCHEMA = new ExtensionSchemaBase();
    }

    public static ExtensionSchemaBase getFullSchema() {
        return FULL_SCHEMA;
    }

    public static ExtensionSchemaBase getLiteSchema() {
        return LITE_SCHEMA;
    }
}

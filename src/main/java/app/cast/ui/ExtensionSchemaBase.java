/*
 * Empty final class used as the type of ExtensionSchemas' two schema constants.
 */
package app.cast.ui;

public final class ExtensionSchemaBase {
}

/*
 * Provides one shared DefaultSchema instance, exposed as a Schema constant.
 */
package app.cast.ui;

public final class DefaultSchema implements Schema {
    public static final Schema INSTANCE = new DefaultSchema();
}

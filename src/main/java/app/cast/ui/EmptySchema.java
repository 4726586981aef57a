/*
 * Provides one shared EmptySchema instance, exposed as a Schema constant.
 */
package app.cast.ui;

public final class EmptySchema implements Schema {
    public static final Schema INSTANCE = new EmptySchema();
}

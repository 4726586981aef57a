/*
 * Exposes the int constant DEFAULT_VALUE, set to zero in the static initializer.
 */
package app.cast.ui;

public class DefaultValues {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public DefaultValues(Options options) {
    }
}

/*
 * Holds one integer constant, accentColor, set in a static initializer.
 */
package app.cast;

public final class ColorIds {
    public static final int accentColor;

    static {
        accentColor = 2131099741;
    }
}

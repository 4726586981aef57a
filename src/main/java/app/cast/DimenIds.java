/*
 * Holds one integer constant, overlayMargin, set in a static initializer.
 */
package app.cast;

public final class DimenIds {
    public static final int overlayMargin;

    static {
        overlayMargin = 2131427333;
    }
}

/*
 * Holds three integer constants for title and subtitle text appearance and background color, each
 * set once in a static initializer.
 */
package app.cast;

public final class OverlayStyleIds {

    public static final int titleTextAppearance;

    public static final int subtitleTextAppearance;

    public static final int backgroundColor;

    static {
        titleTextAppearance = 2130968746;
        subtitleTextAppearance = 2130968750;
        backgroundColor = 2130968756;
    }
}

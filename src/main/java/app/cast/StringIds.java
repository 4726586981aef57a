/*
 * Holds three integer constants for the not-connected, connecting and connected strings, each set
 * once in a static initializer.
 */
package app.cast;

public final class StringIds {
    public static final int castNotConnected;

    public static final int castConnecting;

    public static final int castConnected;

    static {
        castNotConnected = 2131951897;
        castConnecting = 2131951898;
        castConnected = 2131951899;
    }
}

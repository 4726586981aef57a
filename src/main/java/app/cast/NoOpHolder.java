/*
 * Holds one shared instance, created when the class loads, with no state or methods.
 */
package app.cast;

public final class NoOpHolder {
    public static final NoOpHolder INSTANCE = new NoOpHolder();
}

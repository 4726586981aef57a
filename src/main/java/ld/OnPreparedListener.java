/*
 * Callback with no arguments, called when the first video frame is ready.
 */
package ld;

/**
 * Told once per media, when the player has its first video output.
 */
public interface OnPreparedListener {
    void onPrepared();
}

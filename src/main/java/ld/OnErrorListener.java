/*
 * Callback that receives the playback exception; its boolean result reports handling.
 */
package ld;

/**
 * Told when the media cannot be played; returns whether the error was handled.
 */
public interface OnErrorListener {
    boolean onError(Exception e);
}

/*
 * Callback with no arguments, called once playback reaches the end.
 */
package ld;

/**
 * Told when the player reaches the end of the media.
 */
public interface OnCompletionListener {
    void onCompletion();
}

/*
 * Callback that receives the buffered share of the media as a float percentage.
 */
package ld;

/**
 * Told how much of the media is buffered, in percent.
 */
public interface OnBufferUpdateListener {
    void onBufferUpdate(float percent);
}

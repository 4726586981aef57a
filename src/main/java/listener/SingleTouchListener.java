/*
 * Callback for a completed tap; no position or event is passed.
 */
package listener;

/**
 * Told of a tap: a touch that ended without a drag.
 */
public interface SingleTouchListener {
    void onSingleTap();
}

/*
 * Adapts a two-argument callback to a plain click listener by fixing the id when the listener is
 * built, one instance per clickable view.
 */
package binding;

import android.view.View;

/**
 * A view's click, handed to its binding with the id of the callback the binding gave it, so that one
 * binding can tell its clickable views apart.
 */
public final class BindingClickListener implements View.OnClickListener {
    /**
     * Required, since onClick calls it with no null check.
     */
    private final ClickCallback callback;
    private final int callbackId;

    public BindingClickListener(ClickCallback callback, int callbackId) {
        this.callback = callback;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(callbackId, view);
    }

    public interface ClickCallback {
        void onClick(int callbackId, View view);
    }
}

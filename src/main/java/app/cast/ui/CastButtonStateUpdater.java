/*
 * Keeps a view's visibility and enabled state in step with the remote media client of the cast
 * session. The view is disabled while a session connects and after it ends. Media-status updates
 * and new connections both rerun updateVisibility, which reads the client and its status and then
 * either shows and enables the view or applies the caller's hidden visibility and disables it.
 */
package app.cast.ui;

import android.view.View;

import com.google.android.gms.common.internal.i_2;

public final class CastButtonStateUpdater extends controller.UiController {
    public final View view;
    /**
     * Passed to setVisibility whenever the view must not show, so the caller chooses which
     * non-visible state is used.
     */
    public final int hiddenVisibility;

    public CastButtonStateUpdater(View view, int hiddenVisibility) {
        this.view = view;
        this.hiddenVisibility = hiddenVisibility;
        // The view starts disabled and stays so until a connected session passes every check in
        // updateVisibility.
        view.setEnabled(false);
    }

    @Override
    public final void onMediaStatusUpdated() {
        updateVisibility();
    }

    @Override
    public final void onSessionConnecting() {
        view.setEnabled(false);
    }

    @Override
    public final void onSessionConnected(com.google.android.gms.cast.framework.c_2 session) {
        super.onSessionConnected(session);
        updateVisibility();
    }

    @Override
    public final void onSessionEnded() {
        // The view is disabled before the base class handles the end of the session.
        view.setEnabled(false);
        super.onSessionEnded();
    }

    public final void updateVisibility() {
        com.google.android.gms.cast.framework.media.b_2 mediaClient = getRemoteMediaClient();
        // canCast stays false on every early return, so each path that hides the view also
        // disables it.
        boolean canCast = false;

        // A missing client, or one whose o() returns false, hides the view at once.
        if (mediaClient == null || !mediaClient.o()) {
            view.setVisibility(hiddenVisibility);
            view.setEnabled(canCast);
            return;
        }

        com.google.android.gms.cast.h_2 status = i_2.j(mediaClient.k());
        // Without command 0x80 and with mode 0, the button stays hidden unless the index is above 0
        if (!status.Y(0x80) && status.T() == 0) {
            // A null or non-positive result from F() counts as "none", hides the view and disables
            // it.
            Integer adapters = status.F(status.B());
            if (adapters == null || adapters.intValue() <= 0) {
                view.setVisibility(hiddenVisibility);
                view.setEnabled(canCast);
                return;
            }
        }

        // The view is shown and enabled only when u() is false; otherwise it is hidden and canCast
        // keeps its false value.
        if (!mediaClient.u()) {
            view.setVisibility(View.VISIBLE);
            canCast = true;
        } else {
            view.setVisibility(hiddenVisibility);
        }

        view.setEnabled(canCast);
    }
}

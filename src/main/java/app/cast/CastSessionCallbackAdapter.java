/*
 * Adapts the s_2 callback methods to a CastSession. Each override forwards its Bundle or flag
 * unchanged to the matching session method, such as started, resumed, failed, ended or suspended.
 * The adapter keeps no state of its own beyond the session reference.
 */
package app.cast;

import android.os.Bundle;

import dynamic.ObjectWrapper;
import dynamic.ObjectWrappers;

public final class CastSessionCallbackAdapter extends com.google.android.gms.cast.framework.s_2 {
    public final CastSession session;

    public CastSessionCallbackAdapter(CastSession session) {
        this.session = session;
    }

    @Override
    public final void T(Bundle arg) {
        session.onSessionStarted(arg);
    }

    @Override
    public final void X1(Bundle arg) {
        session.onSessionResumed(arg);
    }

    @Override
    public final ObjectWrapper a() {
        // Wraps the session itself, not the adapter, so the receiver of this wrapper gets the
        // session.
        return ObjectWrappers.wrap(session);
    }

    @Override
    public final void f3(Bundle arg) {
        session.onSessionStartFailed(arg);
    }

    @Override
    public final void p7(Bundle arg) {
        session.onSessionResumeFailed(arg);
    }

    @Override
    public final void q0(Bundle arg) {
        session.onSessionEnded(arg);
    }

    @Override
    public final void r0(boolean wasSuspended) {
        session.onSessionSuspended(wasSuspended);
    }

    @Override
    public final long zzb() {
        // Reports the session's own start time without any conversion.
        return session.getStartTime();
    }
}

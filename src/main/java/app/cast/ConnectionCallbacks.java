/*
 * Relays connection events from the Stub base class to the object returned by c_2.z(castContext).
 * Every callback first returns silently when that object is null. Otherwise it makes a call that
 * may throw RemoteException. The exception is caught and logged through c_2.B() together with the
 * callback's name, so it never reaches the caller. Failure and disconnect both send their int
 * wrapped in a CastStatus to the same method, N4.
 */
package app.cast;

import android.os.RemoteException;

import castmodel.ConnectionCallbacksStub;
import status.CastStatus;

public final class ConnectionCallbacks extends ConnectionCallbacksStub {

    public final com.google.android.gms.cast.framework.c_2 castContext;

    public ConnectionCallbacks(com.google.android.gms.cast.framework.c_2 castContext) {
        this.castContext = castContext;
    }

// =============================================== Callbacks ========================================================================================================================

    @Override
    public final void onConnected() {
        // z is called again inside the try rather than stored. If its value changes between calls,
        // the later call may get a different object.
        if(com.google.android.gms.cast.framework.c_2.z(castContext) == null) {
            return;
        }
        try {
            // The object from A is optional. When it is present, f0 runs before T, so it always
            // sees the connection first.
            if (com.google.android.gms.cast.framework.c_2.A(castContext) != null) {
                com.google.android.gms.cast.framework.c_2.A(castContext).f0();
            }
            // T is passed null, so there is no bundle for the connect event.
            com.google.android.gms.cast.framework.c_2.z(castContext).T(null);
        } catch(final RemoteException ex) {
            com.google.android.gms.cast.framework.c_2.B().error(ex, "Unable to call %s on %s.", "onConnected", com.google.android.gms.cast.framework.a0_2.class.getSimpleName());
        }

    }

    @Override
    public final void onConnectionFailed(int error) {
        if(com.google.android.gms.cast.framework.c_2.z(castContext) == null) {
            return;
        }
        try {
            // The error code is wrapped in a new CastStatus. For example, error 7 becomes
            // CastStatus(7) without any mapping.
            com.google.android.gms.cast.framework.c_2.z(castContext).N4(new CastStatus(error));
        } catch(final RemoteException ex) {
            com.google.android.gms.cast.framework.c_2.B().error(ex, "Unable to call %s on %s.", "onConnectionFailed", com.google.android.gms.cast.framework.a0_2.class.getSimpleName());
        }
    }

    @Override
    public final void onDisconnected(int reason) {
        if(com.google.android.gms.cast.framework.c_2.z(castContext) == null) {
            return;
        }
        try {
            // A disconnect goes through the same N4 path as a failure, with its reason code
            // wrapped the same way.
            com.google.android.gms.cast.framework.c_2.z(castContext).N4(new CastStatus(reason));
        } catch (final RemoteException ex) {
            com.google.android.gms.cast.framework.c_2.B().error(ex, "Unable to call %s on %s.", "onDisconnected", com.google.android.gms.cast.framework.a0_2.class.getSimpleName());
        }
    }

    @Override
    public final void onConnectionSuspended(int causeCode) {
        if(com.google.android.gms.cast.framework.c_2.z(castContext) == null) {
            return;
        }
        try {
            // Unlike failure and disconnect, the suspension cause goes through raw to W, with no
            // CastStatus wrapper.
            com.google.android.gms.cast.framework.c_2.z(castContext).W(causeCode);
        } catch (final RemoteException ex) {
            com.google.android.gms.cast.framework.c_2.B().error(ex, "Unable to call %s on %s.", "onConnectionSuspended", com.google.android.gms.cast.framework.a0_2.class.getSimpleName());
        }
    }

}

/*
 * Forwards every x(int) callback to a StatusListener as onStatusChanged, and zzb returns that
 * listener wrapped.
 */
package app.cast;

import dynamic.ObjectWrapper;
import dynamic.ObjectWrappers;

public final class CastSessionListener extends com.google.android.gms.cast.framework.e_2 {

    public final StatusListener listener;

    public CastSessionListener(StatusListener listener) {
        this.listener = listener;
    }

    @Override
    public final ObjectWrapper zzb() {
        return ObjectWrappers.wrap(this.listener);
    }

    @Override
    public final void x(int i) {
        this.listener.onStatusChanged(i);
    }
}

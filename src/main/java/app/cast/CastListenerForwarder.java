/*
 * Fans callbacks from one source out to many listeners. Each override reads the listener
 * collection that c_2.C returns for the stored castContext, copies it into a new HashSet, and
 * repeats the same call with the same argument on every listener in the copy. Only b(status) does
 * extra work first: it passes the status to the context before any listener sees it.
 */
package app.cast;

import java.util.HashSet;

import castmodel.ApplicationMetadata;

public final class CastListenerForwarder extends com.google.android.gms.cast.a_2.c_2 {
	public final com.google.android.gms.cast.framework.c_2 castContext;

	public CastListenerForwarder(com.google.android.gms.cast.framework.c_2 castContext) {
		this.castContext = castContext;
	}

// =============================================== Callbacks ========================================================================================================================


	@Override
	public final void a(int error) {
		// Iterating a fresh HashSet copy means a listener that adds or removes listeners during
		// dispatch changes only the source collection, not this loop. The copy also drops
		// duplicate entries and visits listeners in no fixed order.
		for(final com.google.android.gms.cast.a_2.c_2 listener : new HashSet<>(com.google.android.gms.cast.framework.c_2.C(castContext))) {
			listener.a(error);
		}
	}

	@Override
	public final void b(int status) {
		// These two context updates run before the loop, so every forwarded listener sees the
		// context after it has taken this status.
		com.google.android.gms.cast.framework.c_2.D(castContext, status);
	    castContext.h(status);
		for(final com.google.android.gms.cast.a_2.c_2 listener : new HashSet<>(com.google.android.gms.cast.framework.c_2.C(castContext))) {
			listener.b(status);
		}
	}

	@Override
	public final void c(ApplicationMetadata applicationMetadata) {
		for(final com.google.android.gms.cast.a_2.c_2 listener : new HashSet<>(com.google.android.gms.cast.framework.c_2.C(castContext))) {
			listener.c(applicationMetadata);
		}
	}

	@Override
	public final void d() {
		for(final com.google.android.gms.cast.a_2.c_2 listener : new HashSet<>(com.google.android.gms.cast.framework.c_2.C(castContext))) {
			listener.d();
		}
	}

	@Override
	public final void e(int status) {
		for(final com.google.android.gms.cast.a_2.c_2 listener : new HashSet<>(com.google.android.gms.cast.framework.c_2.C(castContext))) {
			listener.e(status);
		}
	}

	@Override
	public final void f() {
		for(final com.google.android.gms.cast.a_2.c_2 listener : new HashSet<>(com.google.android.gms.cast.framework.c_2.C(castContext))) {
			listener.f();
		}
	}
}

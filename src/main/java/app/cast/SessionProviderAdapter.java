/*
 * Adapts a SessionProvider to the q_2 interface. It passes the category, the enabled flag and
 * session lookups straight through.
 */
package app.cast;

import dynamic.ObjectWrapper;

public final class SessionProviderAdapter extends com.google.android.gms.cast.framework.q_2 {
    public final SessionProvider provider;

    public SessionProviderAdapter(SessionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final ObjectWrapper r(String category) {
        final CastSession session = provider.getSession(category);
        // A missing session gives null instead of a wrapper, so callers must handle null.
        return session == null ? null : session.getWrapper();
    }

    @Override
    public final String a() {
        return provider.getCategory();
    }

    @Override
    public final boolean e() {
        return provider.isSessionEnabled();
    }
}

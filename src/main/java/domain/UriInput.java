/*
 * Carries one mutable uri string as a use-case input; setUri replaces it in place, so the same
 * instance can carry a new uri.
 */
package domain;

/**
 * A use case's input that names a uri: a playlist, a server or a stored package.
 */
public class UriInput implements Request {
    private String uri;

    public UriInput(String uri) {
        this.uri = uri;
    }

    public final String getUri() {
        return this.uri;
    }

    public final void setUri(String uri) {
        this.uri = uri;
    }
}

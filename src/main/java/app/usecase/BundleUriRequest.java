/*
 * Pairs a package id with a URI string as input for use cases that act on one stored package, such
 * as deleting it or replacing its M3U entries.
 */
package app.usecase;

import domain.UriInput;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BundleUriRequest extends UriInput {
    public long bundleId;

    public BundleUriRequest(long bundleId, String uri) {
        super(uri);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
        this.bundleId = bundleId;
    }

    public final long getBundleId() {
        return this.bundleId;
    }

    public final void setBundleId(long bundleId) {
        this.bundleId = bundleId;
    }

    public BundleUriRequest() {
        this(0L, null, 3, null);
    }

    /**
     * Mask bit 1 resets bundleId to 0 and bit 2 replaces uri with an empty string. The no-argument
     * constructor passes mask 3 with a null uri, so it gets id 0 and "" and passes the null check.
     */
    public BundleUriRequest(long bundleId, String uri, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : bundleId, (mask & 2) != 0 ? "" : uri);
    }
}

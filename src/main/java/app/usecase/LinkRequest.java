/*
 * Mutable holder of a link model that may be null, used as the input to FetchLinkUseCase. The
 * no-argument constructor leaves the link null through mask bit 1.
 */
package app.usecase;

import com.syteto.data.model.MiraLinkModel;

import domain.Request;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LinkRequest extends Request.Base {
    public MiraLinkModel link;

    public LinkRequest(MiraLinkModel link) {
        this.link = link;
    }

    public MiraLinkModel getLink() {
        return this.link;
    }

    public void setLink(MiraLinkModel link) {
        this.link = link;
    }

    public LinkRequest() {
        this(null, 1, null);
    }

    public LinkRequest(MiraLinkModel link, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : link);
    }
}

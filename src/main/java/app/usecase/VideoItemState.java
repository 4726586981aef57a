/*
 * Mutable pair of a video model and a selected flag, carried as a request. Both fields have
 * setters and can be changed after construction.
 */
package app.usecase;

import com.syteto.data.model.MiraVideoModel;

import domain.Request;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoItemState extends Request.Base {
    public MiraVideoModel video;
    public boolean selected;

    public VideoItemState(MiraVideoModel video, boolean selected) {
        this.video = video;
        this.selected = selected;
    }

    public MiraVideoModel getVideo() {
        return this.video;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setVideo(MiraVideoModel video) {
        this.video = video;
    }

    public VideoItemState() {
        this(null, false, 3, null);
    }

    /**
     * Mask bit 1 sets video to null and bit 2 sets selected to false. The no-argument constructor
     * passes 3, giving a null video that is not selected.
     */
    public VideoItemState(MiraVideoModel video, boolean selected, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : video, (mask & 2) != 0 ? false : selected);
    }
}

/*
 * Callback that takes a video model and whether that video is now selected.
 */
package app.usecase;

import com.syteto.data.model.MiraVideoModel;

public interface VideoSelectionListener {
    void onSelectionChanged(MiraVideoModel video, boolean selected);
}

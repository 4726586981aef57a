/*
 * Shows the title of the media loaded in the remote media client, refreshed on every media-status
 * update. Every step of the lookup can come back null: the client, its media info, the metadata or
 * the formatted title. Any null leaves the TextView's current text unchanged rather than clearing
 * it.
 */
package app.cast.ui;

import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;

import media.MetadataFormatter;

public final class MetadataTextUpdater extends controller.UiController {
    public final TextView textView;

    public MetadataTextUpdater(TextView textView) {
        this.textView = textView;
    }

    @Override 
    public final void onMediaStatusUpdated() {
        com.google.android.gms.cast.framework.media.b_2 mediaClient = getRemoteMediaClient();
        if (mediaClient == null) {
            return;
        }
        MediaInfo mediaInfo = mediaClient.j();
        if (mediaInfo == null) {
            return;
        }
        com.google.android.gms.cast.d_2 metadata = mediaInfo.I();
        if (metadata == null) {
            return;
        }
        String title = MetadataFormatter.getTitle(metadata);
        if (title != null) {
            this.textView.setText(title);
        }
    }
}

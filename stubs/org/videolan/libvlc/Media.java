/*
 * Stand-in for org.videolan.libvlc.Media (org.videolan.android:libvlc-all), whose native part cannot load
 * on a JVM: only the members the app calls. It decodes nothing; it only tells whether the media can be
 * opened (see canOpen), which is what MediaPlayer reports.
 */
package org.videolan.libvlc;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.videolan.libvlc.interfaces.ILibVLC;
import org.videolan.libvlc.interfaces.IMedia;

public class Media implements IMedia {
    private static final int TIMEOUT_MS = 10_000;

    private final ILibVLC libVLC;
    private final Uri uri;
    private final FileDescriptor fd;
    private int references = 1;
    private boolean hwDecoderEnabled;

    public Media(ILibVLC libVLC, Uri uri) {
        this.libVLC = libVLC;
        this.uri = uri;
        this.fd = null;
    }

    public Media(ILibVLC libVLC, FileDescriptor fd) {
        this.libVLC = libVLC;
        this.uri = null;
        this.fd = fd;
    }

    public Media(ILibVLC libVLC, AssetFileDescriptor afd) {
        // The asset's start offset and length are dropped in this stub, so only the whole
        // descriptor's validity is checked. The real Media opens just that span of the file.
        this(libVLC, afd.getFileDescriptor());
    }

    /** Kept with the media as VLC keeps it; there is no decoder here to hand it to. */
    public void setHWDecoderEnabled(boolean enabled, boolean force) {
        this.hwDecoderEnabled = enabled;
    }

    @Override
    public synchronized boolean isReleased() {
        return references <= 0;
    }

    @Override
    public synchronized void release() {
        if (references > 0) {
            references--;
        }
    }

    /** A holder (the player) takes a reference of its own, as LibVLC's media are counted. */
    synchronized void retain() {
        if (references > 0) {
            references++;
        }
    }

    /**
     * Whether the media can be opened: a descriptor that is valid, a local file that can be read, a
     * content Uri that opens, an http(s) address that answers without an error status. Blocks on the
     * network, so it runs off the main thread.
     */
    boolean canOpen(String userAgent) {
        if (fd != null) {
            return fd.valid();
        }
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        try {
            if (scheme == null || "file".equals(scheme)) {
                String path = uri.getPath();
                return path != null && new File(path).canRead();
            }
            if ("content".equals(scheme)) {
                try (ParcelFileDescriptor opened = libVLC.getAppContext().getContentResolver().openFileDescriptor(uri, "r")) {
                    return opened != null;
                }
            }
            if ("http".equals(scheme) || "https".equals(scheme)) {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                if (userAgent != null) {
                    connection.setRequestProperty("User-Agent", userAgent);
                }
                try {
                    // Any status below 400 counts as openable, even for a body that is not media;
                    // the real Media would only play what its demuxers can read.
                    return connection.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST;
                } finally {
                    connection.disconnect();
                }
            }
        } catch (IOException | RuntimeException e) {
            return false;
        }
        // Streams of other protocols (rtsp, udp, ...) need a demuxer to be opened, which the stand-in has not.
        return false;
    }
}

/*
 * Stand-in for org.videolan.libvlc.MediaPlayer (org.videolan.android:libvlc-all), whose native renderer
 * cannot load on a JVM: only the members the app calls. It decodes nothing. Playing a media first checks,
 * off the main thread, that it can be opened (Media.canOpen), then sends the events a player sends for
 * media that opens (Opening, Buffering, Playing, one video output) or EncounteredError. While playing it
 * keeps time, and it honours pause, stop and seek. The length is unknown (0), as for a live stream, and
 * there are no tracks, as nothing is decoded. Events are delivered on the main thread.
 */
package org.videolan.libvlc;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.videolan.libvlc.interfaces.ILibVLC;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.util.DisplayManager;
import org.videolan.libvlc.util.VLCVideoLayout;

public class MediaPlayer {

    public static class Event {
        public static final int Opening = 0x102;
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        /**
         * This stub never sends EndReached, since nothing it plays ever ends; LibVLC sends it when
         * playback reaches the end of the media.
         */
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public static final int Vout = 0x112;

        public final int type;
        private final float buffering;
        private final int voutCount;

        Event(int type, float buffering, int voutCount) {
            this.type = type;
            this.buffering = buffering;
            this.voutCount = voutCount;
        }

        public float getBuffering() {
            return buffering;
        }

        public int getVoutCount() {
            return voutCount;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class TrackDescription {
        public final int id;
        public final String name;

        TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public enum ScaleType {
        SURFACE_BEST_FIT, SURFACE_FIT_SCREEN, SURFACE_FILL
    }

    private final ILibVLC libVLC;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private EventListener listener;
    private Media media;
    private VLCVideoLayout videoLayout;
    private ScaleType scaleType = ScaleType.SURFACE_BEST_FIT;
    private int volume = 100;
    private boolean opening;
    /** Whether an opening media starts playing once open: a pause while it opens holds it. */
    private boolean playWhenOpened;
    private boolean opened;
    private boolean playing;
    private boolean released;
    /** The position when playback last paused or was sought, in ms. */
    private long time;
    /** The clock (elapsedRealtime) when playback last started. */
    private long startedAt;
    /** Counts the media and the stops, so that the result of an older opening is dropped. */
    private int generation;

    public MediaPlayer(ILibVLC libVLC) {
        this.libVLC = libVLC;
    }

    /**
     * Only the layout is kept; the display manager and the subtitle and texture-view flags are
     * ignored, whereas LibVLC uses them to set up its video surfaces.
     */
    public void attachViews(VLCVideoLayout surfaceFrame, DisplayManager dm, boolean subtitles, boolean textureView) {
        this.videoLayout = surfaceFrame;
    }

    public void updateVideoSurfaces() {
        if (videoLayout != null) {
            videoLayout.requestLayout();
        }
    }

    /** Kept as the player's state; the stand-in draws no frames to scale. */
    public void setVideoScale(ScaleType type) {
        this.scaleType = type;
        updateVideoSurfaces();
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void setMedia(IMedia media) {
        stop();
        if (this.media != null) {
            this.media.release();
        }
        this.media = (Media) media;
        if (this.media != null) {
            this.media.retain();
        }
    }

    /** A reference of the caller's own, which it releases. */
    public IMedia getMedia() {
        if (media != null) {
            media.retain();
        }
        return media;
    }

    /**
     * This stub returns true whenever a media and a slave are given, yet it loads nothing; the
     * real player attaches the subtitle or audio file to the media.
     */
    public boolean addSlave(int type, Uri uri, boolean select) {
        return media != null && uri != null;
    }

    public boolean addSlave(int type, String path, boolean select) {
        return media != null && path != null;
    }

    public void play() {
        if (released || media == null || playing) {
            return;
        }
        playWhenOpened = true;
        if (opening) {
            return;
        }
        if (opened) {
            startedAt = SystemClock.elapsedRealtime();
            playing = true;
            post(Event.Playing, 0f, 0);
            return;
        }
        opening = true;
        final int current = generation;
        final Media toOpen = media;
        final String userAgent = libVLC instanceof LibVLC ? ((LibVLC) libVLC).httpUserAgent : null;
        post(Event.Opening, 0f, 0);
        Thread opener = new Thread(() -> {
            boolean canOpen = toOpen.canOpen(userAgent);
            mainHandler.post(() -> onOpened(current, canOpen));
        }, "libvlc-open");
        opener.setDaemon(true);
        opener.start();
    }

    private void onOpened(int forGeneration, boolean canOpen) {
        if (forGeneration != generation) {
            return;
        }
        opening = false;
        if (!canOpen) {
            send(new Event(Event.EncounteredError, 0f, 0));
            return;
        }
        opened = true;
        send(new Event(Event.Buffering, 100f, 0));
        if (playWhenOpened) {
            playing = true;
            startedAt = SystemClock.elapsedRealtime();
            send(new Event(Event.Playing, 0f, 0));
        }
        send(new Event(Event.Vout, 0f, 1));
    }

    public void pause() {
        playWhenOpened = false;
        if (playing) {
            time = getTime();
            playing = false;
        }
    }

    /**
     * No Stopped event is sent here, unlike LibVLC. Bumping generation makes any opening still in
     * progress drop its result in onOpened.
     */
    public void stop() {
        generation++;
        opening = false;
        opened = false;
        playing = false;
        time = 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** The position in ms; -1 when no media is open. */
    public long getTime() {
        if (!opened) {
            return -1;
        }
        return playing ? time + SystemClock.elapsedRealtime() - startedAt : time;
    }

    public void setTime(long time) {
        if (!opened) {
            return;
        }
        this.time = Math.max(0, time);
        if (playing) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    /** Unknown, as nothing is decoded: 0, what LibVLC reports for a live stream. */
    public long getLength() {
        return 0;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    // Nothing is decoded, so no media has tracks: no current track (-1), no list, nothing to select.

    public int getAudioTrack() {
        return -1;
    }

    public TrackDescription[] getAudioTracks() {
        return null;
    }

    public int getAudioTracksCount() {
        return 0;
    }

    public boolean setAudioTrack(int index) {
        return false;
    }

    public int getSpuTrack() {
        return -1;
    }

    public TrackDescription[] getSpuTracks() {
        return null;
    }

    public int getSpuTracksCount() {
        return 0;
    }

    public boolean setSpuTrack(int index) {
        return false;
    }

    public int getVideoTrack() {
        return -1;
    }

    public TrackDescription[] getVideoTracks() {
        return null;
    }

    public int getVideoTracksCount() {
        return 0;
    }

    public boolean setVideoTrack(int index) {
        return false;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        stop();
        if (media != null) {
            media.release();
            media = null;
        }
        listener = null;
        released = true;
    }

    private void post(int type, float buffering, int voutCount) {
        mainHandler.post(() -> send(new Event(type, buffering, voutCount)));
    }

    private void send(Event event) {
        if (listener != null) {
            listener.onEvent(event);
        }
    }
}

/*
 * Wraps a LibVLC player in a layout view with a VideoView-like API. Construction creates the
 * LibVLC instance and its MediaPlayer and attaches this layout as their video output. A setVideo
 * call builds a Media and starts it, and start, pause, seek and stop then act on that player.
 * Player events arrive in handleEvent, which adds the subtitle on opening, marks the view prepared
 * on the first video output, and forwards buffering, completion and errors to the listeners. The
 * inner AudioFocusHandler requests focus on start, gives it up on pause, stop and release, and
 * pauses or resumes playback on focus changes.
 */
package com.pelravo.iptv.player.baselibs.vlcwrapper;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.io.File;
import java.io.FileDescriptor;
import java.util.ArrayList;

import ld.OnBufferUpdateListener;
import ld.OnCompletionListener;
import ld.OnErrorListener;
import ld.OnPreparedListener;
import md.FileDescriptors;
import md.VlcOptions;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.util.VLCVideoLayout;

public class VLCVideoView extends VLCVideoLayout {
    public final Context context;
    /**
     * Stays null in edit mode, along with mediaPlayer, which is why each accessor checks
     * mediaPlayer before using it.
     */
    public LibVLC libVlc = null;
    public MediaPlayer mediaPlayer = null;

    public OnCompletionListener completionListener;
    public OnErrorListener errorListener;
    public OnPreparedListener preparedListener;
    public OnBufferUpdateListener bufferListener;

    /**
     * Attached to the player on every Opening event, so a value set before setVideoURI applies to
     * that media.
     */
    public String subtitleUrl;
    public Uri videoUri;
    public AudioManager audioManager;
    /**
     * Set by the first Vout event that has at least one output and cleared by stopPlayer. Until it
     * is set, position and duration return -1 and isPlaying returns false.
     */
    public boolean prepared;
    /**
     * True when playback began with a length of 0 before prepared was set; reset by stopPlayer.
     */
    public boolean liveStream;

    /**
     * When false, AudioFocusHandler neither requests nor abandons focus, and reports success.
     */
    public boolean handleAudioFocus;
    public AudioFocusHandler audioFocusHandler = new AudioFocusHandler();

    public VLCVideoView (Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set before initPlayer so focus handling is on from the start.
        this.handleAudioFocus = true;
        this.context = context;
        this.initPlayer();
    }

    public void onPlaybackStart() {}

    public void onPlaybackStop() {}

    /**
     * Receives each event of the current player through the listener set in setMediaSource.
     * Exceptions from listeners or the player are printed and not rethrown, so later events are
     * still handled.
     */
    private void handleEvent (MediaPlayer.Event event) {
        if (event == null) {
            return;
        }

        try {

            switch (event.type) {
                case MediaPlayer.Event.Buffering:
                    if (this.bufferListener != null) {
                        // The buffering value is passed on exactly as LibVLC reports it.
                        this.bufferListener.onBufferUpdate(event.getBuffering());
                    }

                    break;
                case MediaPlayer.Event.Playing:
                    // Playback that starts without a known length before being prepared is a live stream.
                    if (!this.prepared) {
                        // Example: a file with a length of 120000 ms keeps liveStream false, while
                        // a stream that reports 0 sets it true.
                        this.liveStream = this.mediaPlayer.getLength() == 0;
                    }

                    break;
                case MediaPlayer.Event.Opening:
                    // Opening comes before playback, so each new media gets the subtitle attached
                    // again.
                    this.addSlaveMedia();

                    break;
                case MediaPlayer.Event.EndReached:
                    if (this.completionListener != null) {
                        this.completionListener.onCompletion();
                    }

                    break;
                case MediaPlayer.Event.Vout:
                    // Only the first Vout event with outputs fires onPrepared. Later Vout events,
                    // such as after a surface change, find prepared already true and do nothing.
                    if (this.mediaPlayer != null && !prepared && event.getVoutCount() > 0) {
                        prepared = true;
                        if (preparedListener != null) {
                            preparedListener.onPrepared();
                        }
                    }

                    break;
                case MediaPlayer.Event.EncounteredError:
                    if (this.errorListener != null) {
                        this.errorListener.onError(new Exception("EncounteredError"));
                    }

                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Modify the URL of the subtitle added when the vlc media player opens the media.
     */
    public void setSubtitleUrl (String url) {
        this.subtitleUrl = url;
    }

    /**
     * Does nothing without a player or with an empty subtitleUrl. A value containing a scheme
     * separator goes to addSlave as a Uri and anything else as a path, with the same slave type
     * and select flag in both cases.
     */
    public final void addSlaveMedia() {
        if (this.mediaPlayer != null && !TextUtils.isEmpty(this.subtitleUrl))  {
            if (this.subtitleUrl.contains("://")) {
                this.mediaPlayer.addSlave(0, Uri.parse(this.subtitleUrl), true);
            } else {
                this.mediaPlayer.addSlave(0, this.subtitleUrl, true);
            }
        }
    }

    /**
     * Every media source ends up here. The event listener is set again, because stopPlayer clears
     * it. The player takes the media before this method's own reference is released, and play is
     * called last.
     */
    private void setMediaSource(Media media) {
        this.mediaPlayer.setEventListener((event -> { this.handleEvent(event); }));
        this.mediaPlayer.setMedia(media);
        media.release();
        this.mediaPlayer.play();
    }

    public void initPlayer() {
        // In the layout editor no native player is created, which leaves libVlc, mediaPlayer and
        // audioManager null.
        if (this.isInEditMode()) {
            return;
        }

        // Uses the application context so the AudioManager does not keep the view's context alive.
        this.audioManager = (AudioManager) this.context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        ArrayList<String> options = VlcOptions.build(getContext());

        this.libVlc = new LibVLC(getContext(), options);

        this.mediaPlayer = new MediaPlayer(this.libVlc);
        // The null leaves out the DisplayManager. The two true flags enable LibVLC's subtitle
        // rendering and its TextureView output.
        this.mediaPlayer.attachViews(this, null, true, true);
    }

    /**
     * The track accessors return -1 for an index, null for a list and 0 for a count when there is
     * no player.
     */
    public int getAudioTrack() {
        return this.mediaPlayer != null ? this.mediaPlayer.getAudioTrack() : -1;
    }

    public MediaPlayer.TrackDescription[] getAudioTracks() {
        return this.mediaPlayer != null ? this.mediaPlayer.getAudioTracks() : null;
    }

    public int getAudioTracksCount() {
        return this.mediaPlayer != null ? this.mediaPlayer.getAudioTracksCount() : 0;
    }

    /**
     * Time is in milliseconds, and -1 means either not yet prepared or no player.
     */
    public long getCurrentPosition() {
        return this.prepared && this.mediaPlayer != null ? this.mediaPlayer.getTime() : -1;
    }

    public long getDuration() {
        return this.prepared && this.mediaPlayer != null ? this.mediaPlayer.getLength() : -1;
    }

    public int getSubtitleTrack() {
        return this.mediaPlayer != null ? this.mediaPlayer.getSpuTrack() : -1;
    }

    public MediaPlayer.TrackDescription[] getSubtitleTracks() {
        return this.mediaPlayer != null ? this.mediaPlayer.getSpuTracks() : null;
    }

    public int getSubtitleTracksCount() {
        return this.mediaPlayer != null ? this.mediaPlayer.getSpuTracksCount() : 0;
    }

    public int getVideoTrack() {
        return this.mediaPlayer != null ? this.mediaPlayer.getVideoTrack() : -1;
    }

    public MediaPlayer.TrackDescription[] getVideoTracks() {
        return this.mediaPlayer != null ? this.mediaPlayer.getVideoTracks() : null;
    }

    public int getVideoTracksCount() {
        return this.mediaPlayer != null ? this.mediaPlayer.getVideoTracksCount() : 0;
    }

    public boolean isLiveStream() {
        return this.liveStream;
    }

    public boolean isPlaying() {
        return this.prepared && this.mediaPlayer != null ? this.mediaPlayer.isPlaying() : false;
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public int getVolume() {
        return this.mediaPlayer != null ? this.mediaPlayer.getVolume() : -1;
    }

    /**
     * A user pause also gives up audio focus.
     */
    public void pause() {
        pauseWithFocus(false);
    }

    /**
     * Pause the playback; the audio focus is kept when the pause is caused by a transient
     * focus loss, so playback can resume once the focus is gained again.
     *
     * @param keepFocus true to keep the audio focus, false to abandon it
     */
    public void pauseWithFocus(boolean keepFocus) {
        // Focus is kept only for transient losses, so the handler can resume playback on the next
        // gain.
        if (!keepFocus) {
            this.audioFocusHandler.abandonAudioFocus();
        }

        if (this.mediaPlayer != null) {
            this.mediaPlayer.pause();
        }

        this.setKeepScreenOn(false);
    }

    /**
     * Releases the player first and then the LibVLC instance it was built from. The isReleased
     * checks make a second call free nothing again.
     */
    public void release() {
        this.audioFocusHandler.abandonAudioFocus();

        if (this.mediaPlayer != null && !this.mediaPlayer.isReleased()) {
            this.mediaPlayer.release();
        }

        if (this.libVlc != null && !this.libVlc.isReleased()) {
            this.libVlc.release();
        }
    }

    public void seekTo(long time) {
        if (this.mediaPlayer != null) {
            // Time is in milliseconds from the start of the media.
            this.mediaPlayer.setTime(time);
        }
    }

    public boolean selectAudioTrack(int trackIndex) {
        return this.mediaPlayer != null ? this.mediaPlayer.setAudioTrack(trackIndex) : false;
    }

    public boolean selectSubtitleTrack(int trackIndex) {
        return this.mediaPlayer != null ? this.mediaPlayer.setSpuTrack(trackIndex) : false;
    }

    public void setUserAgent(String appName, String vlcUserAgent) {
        if(this.libVlc != null) {
            this.libVlc.setUserAgent(appName, vlcUserAgent);
        }
    }

    public boolean selectVideoTrack(int trackIndex) {
        return this.mediaPlayer != null ? this.mediaPlayer.setVideoTrack(trackIndex) : false;
    }


    /**
     * Plays only when focus is granted or focus handling is off. If a request is refused,
     * focusDenied lets a later gain start playback.
     */
    public void start() {
        if (!audioFocusHandler.requestAudioFocus()) {
            return;
        }

        if (this.mediaPlayer != null) {
            this.mediaPlayer.play();
            this.setKeepScreenOn(true);
        }
    }

    /**
     * Stops the player and clears its listener before releasing the current media, so no late
     * event reaches the listeners. The player and LibVLC stay usable for the next setVideo call.
     */
    public void stopPlayer() {
        this.audioFocusHandler.abandonAudioFocus();

        try {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.stop();

                this.mediaPlayer.setEventListener(null);

                IMedia media = this.mediaPlayer.getMedia();

                if (media != null) {
                    if (!media.isReleased()) {
                        media.release();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reset so the next media reports prepared again and starts as not live.
        this.prepared = false;
        this.liveStream = false;

        this.setKeepScreenOn(false);
    }

    public void refreshVideoSurfaces() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.updateVideoSurfaces();
        }
    }

    /**
     * Unlike setVideoURI, the descriptor forms set no decoder option on the Media.
     */
    public void setFileDescriptor(AssetFileDescriptor afd) {
        if (afd != null) {
            Media media = new Media(this.libVlc, afd);

            this.setMediaSource(media);
        }
    }

    public void setFileDescriptor(FileDescriptor fd) {
        if (fd != null) {
            Media media = new Media(this.libVlc, fd);

            this.setMediaSource(media);
        }
    }

    /**
     * Indicates whether this VideoView should automatically handle audio focus for itself.
     * When audio focus is requested, the playing music (e.g. that comes from another application
     * or service) will be stopped.
     *
     * @param enabled true to enable requesting audio focus when starting playback, false to disable
     */
    public void setHandleAudioFocus(boolean enabled) {
       // Focus held under the old setting is given up first; if handling is already off, the
       // abandon does nothing.
       audioFocusHandler.abandonAudioFocus();
       handleAudioFocus = enabled;
    }

    public void setOnBufferUpdateListener(OnBufferUpdateListener listener) {
        this.bufferListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setScaleType(MediaPlayer.ScaleType scaleType) {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setVideoScale(scaleType);
        }
    }

    public void setVideoPath(String path) {
        if (path.startsWith("content://")) {
            FileDescriptor fd = FileDescriptors.open(this.context, Uri.parse(path), "r");
            if (fd != null) {
                this.setFileDescriptor(fd);
                return;
            }
        }

        FileDescriptor fd = FileDescriptors.open(new File(path));

        if (fd != null) {
            this.setFileDescriptor(fd);
        }
    }

    public void setVideoURI(Uri uri) {
        // Stored even when there is no player, so getVideoUri reports the last URI requested.
        this.videoUri = uri;

        if (this.mediaPlayer != null && this.videoUri != null) {
            Media media = new Media(this.libVlc, uri);

            // The second flag forces hardware decoding rather than only allowing it.
            media.setHWDecoderEnabled(true, true);

            this.setMediaSource(media);
        }
    }

    public void setVolume(int volume) {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setVolume(volume);
        }
    }

    /**
     * Tracks focus for the enclosing view and reads its handleAudioFocus and audioManager fields.
     */
    public class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {
        @TargetApi(26)
        public AudioFocusRequest focusRequest;
        /**
         * Set when a request is refused, so a later gain starts playback.
         */
        public boolean focusDenied = false;
        /**
         * Set when a focus loss paused media that was playing, so the next gain resumes it.
         */
        public boolean reclaimFocus = false;
        /**
         * Last known focus state. While it is GAIN, requestAudioFocus returns true without asking
         * again.
         */
        public int focusState = AudioManager.AUDIOFOCUS_NONE;

        public boolean abandonAudioFocus() {
            if (!handleAudioFocus) {
                return true;
            }

            if (audioManager == null) {
                return false;
            }

            focusDenied = false;
            int result = 0;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (focusRequest != null) {
                    result = audioManager.abandonAudioFocusRequest(focusRequest);
                    if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result) {
                        focusRequest = null;
                    }
                }
                else {
                    // No request object exists on this path, so there is nothing to give up and
                    // the result counts as granted.
                    result = AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
                }
            }
            else {
                result = audioManager.abandonAudioFocus(AudioFocusHandler.this);
            }

            // Focus given up is no longer held, so the next start asks for it again.
            if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result) {
                focusState = AudioManager.AUDIOFOCUS_NONE;
            }
            return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result;
        }

        public boolean requestAudioFocus() {
            if (handleAudioFocus && focusState != AudioManager.AUDIOFOCUS_GAIN) {
                if (audioManager == null) {
                    return false;
                }

                int result = 0;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Declares media playback so the system can weigh this request against other
                    // audio.
                    AudioAttributes playbackAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build();

                    focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(playbackAttributes)
                            .setOnAudioFocusChangeListener(AudioFocusHandler.this)
                            .build();

                    result = audioManager.requestAudioFocus(focusRequest);
                } else {
                    result = audioManager.requestAudioFocus(AudioFocusHandler.this,
                            AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN);
                }

                if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result) {
                    focusState = AudioManager.AUDIOFOCUS_GAIN;
                    return true;
                } else {
                    focusDenied = true;
                    return false;
                }
            }

            return true;
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            // A repeated notification of the state already stored is ignored.
            if (!handleAudioFocus || focusState == focusChange) {
                return;
            }

            // Stored before the switch, so a resume below sees GAIN, and start's request returns
            // true without asking again.
            focusState = focusChange;
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                    if (isPlaying()) {
                        reclaimFocus = true;
                        // A transient loss pauses playback but keeps the focus.
                        pauseWithFocus(true);
                    }
                    break;
                }
                case AudioManager.AUDIOFOCUS_LOSS: {
                    if (isPlaying()) {
                        reclaimFocus = true;
                        // pause also abandons focus, and a granted abandon resets focusState to
                        // NONE.
                        pause();
                    }
                    break;
                }
                case AudioManager.AUDIOFOCUS_GAIN:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT: {
                    // Resumes only when this handler paused playback or a request was refused, so
                    // a gain after a user pause does nothing.
                    if (focusDenied || reclaimFocus) {
                        start();
                        focusDenied = false;
                        reclaimFocus = false;
                    }
                    break;
                }
            }
        }
    }
}

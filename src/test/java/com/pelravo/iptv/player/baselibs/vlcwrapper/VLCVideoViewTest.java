/*
 * Runs the video view against a local HTTP server. Each test gets a started server and a new view
 * whose prepared and error listeners set the two flags. Tear-down releases the view and then shuts
 * the server down. Tests point the view at a server URL and poll with waitFor, which sleeps and
 * then drains the main looper so that callbacks posted there can run. JUnit makes a new instance
 * for each test, so both flags start false every time.
 */
package com.pelravo.iptv.player.baselibs.vlcwrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioManager;

/** The player view over the LibVLC stand-in: a stream that answers is prepared and plays, one that does not is an error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VLCVideoViewTest {
    /**
     * Each test gets its own port, and server.url builds a full URL for a path on it.
     */
    private final MockWebServer server = new MockWebServer();
    private VLCVideoView view;
    /**
     * These are set only by the listeners registered in start, and are read after waitFor to tell
     * which outcome arrived.
     */
    private boolean prepared;
    private boolean failed;

    @Before
    public void start() throws Exception {
        server.start();
        view = new VLCVideoView(RuntimeEnvironment.getApplication(), null);
        // The listeners must be in place before any setVideoURI call, because the tests learn the
        // first outcome only through them.
        view.setOnPreparedListener(() -> prepared = true);
        view.setOnErrorListener(e -> failed = true);
    }

    @After
    public void stop() throws Exception {
        view.release();
        server.shutdown();
    }

    @Test
    public void aStreamThatAnswersIsPreparedPlayingAndLive() throws Exception {
        // One queued response answers the view's first request, and takeRequest reads that request
        // back at the end.
        server.enqueue(new MockResponse().setBody("media"));
        // The second argument is what the server must receive as the User-Agent header.
        view.setUserAgent("pelravo", "MiraPlayer/1.0");
        view.setVideoURI(Uri.parse(server.url("/live/1.ts").toString()));
        // waitFor allows up to 500 polls of about 10 ms each, so the stream has roughly 5 s to
        // become prepared.
        waitFor(() -> prepared);

        assertFalse(failed);
        assertTrue(view.isPlaying());
        assertTrue(view.isLiveStream());                                   // no known length
        // takeRequest returns the earliest recorded request, which here is the one the view made
        // for the stream.
        assertEquals("MiraPlayer/1.0", server.takeRequest().getHeader("User-Agent"));
    }

    @Test
    public void reportsAnErrorForAServerThatDoesNotAnswer() throws Exception {
        // The URL is taken while the server still runs, and then the server is shut down so that
        // connecting to that port fails.
        String url = server.url("/live/2.ts").toString();
        server.shutdown();
        view.setVideoURI(Uri.parse(url));
        waitFor(() -> failed);

        // Only the error listener fired; preparation never happened and nothing plays.
        assertFalse(prepared);
        assertFalse(view.isPlaying());
    }

    @Test
    public void theAudioFocusPausesAndResumesAndIsAskedAgainAfterAPause() throws Exception {
        server.enqueue(new MockResponse().setBody("media"));
        view.setVideoURI(Uri.parse(server.url("/live/3.ts").toString()));
        waitFor(() -> prepared);
        // The shadow records every audio focus request made through the application's audio
        // service.
        ShadowAudioManager audio = shadowOf((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE));
        view.start();
        // start must have asked for focus. The listener taken from that request is then driven by
        // hand in place of the system.
        AudioManager.OnAudioFocusChangeListener focus = audio.getLastAudioFocusRequest().audioFocusRequest.getOnAudioFocusChangeListener();
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);     // a call comes in
        // A transient loss pauses playback, and a later gain resumes it with no further start
        // call.
        assertFalse(view.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(view.isPlaying());

        view.pause();
        // This is the focus request that was in force before the pause.
        ShadowAudioManager.AudioFocusRequest held = audio.getLastAudioFocusRequest();
        view.start();
        // A start after pause makes a new focus request instead of keeping the old one.
        assertNotSame(held, audio.getLastAudioFocusRequest());
    }

    /**
     * Sleeps before each idle so background threads can post their results, which the idle then
     * delivers. The assert fails the test if the condition is still false after 500 rounds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}

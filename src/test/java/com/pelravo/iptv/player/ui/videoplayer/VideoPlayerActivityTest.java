/*
 * Starts VideoPlayerActivity with an intent holding a list of videos and a start index, against a
 * MockWebServer that replies 404 to paths starting with /gone and a short body to any other path.
 * play builds the intent and waits until the progress bar is no longer visible; title and playIcon
 * read the toolbar title and the resource id the play button's drawable was made from. Tests press
 * the play controls, volume keys, gesture drags and menu items, call the ad and reward callbacks
 * directly, then check playback state, overlays, stored settings, dialogs, toasts and the
 * DownloadManager queue.
 */
package com.pelravo.iptv.player.ui.videoplayer;

import static com.pelravo.iptv.player.ui.AppDriver.settle;
import static com.pelravo.iptv.player.ui.AppDriver.waitFor;
import static com.pelravo.iptv.player.ui.AppDriver.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelravo.iptv.player.R;
import com.syteto.data.model.MiraVideoModel;

import java.time.Duration;
import java.util.ArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    /**
     * A new server per test instance, started in start() and shut down in stop().
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A 404 for /gone paths gives a video that cannot open; any other path gets a
                // small body.
                return request.getPath().startsWith("/gone") ? new MockResponse().setResponseCode(404) : new MockResponse().setBody("stand-in media");
            }
        });
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private MiraVideoModel video(long id, String name, String path) {
        // Only the name, id and the uri built from this server's url for path are set; the other
        // fields stay null, 0 or false.
        return new MiraVideoModel(id, name, null, null, null, null, null, 0, false, false, server.url(path).toString(), null);
    }

    /**
     * Sends the videos under list_model and the start index under index_model, the same keys the
     * main activity's play intent uses.
     */
    private VideoPlayerActivity play(int index, MiraVideoModel... videos) throws InterruptedException {
        ArrayList<MiraVideoModel> list = new ArrayList<>(java.util.Arrays.asList(videos));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("index_model", index).putParcelableArrayListExtra("list_model", list);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // Tests start only after the progress bar has left the VISIBLE state.
        waitFor(() -> player.getBinding().progressBar.getVisibility() != View.VISIBLE);
        return player;
    }

    private static String title(VideoPlayerActivity player) {
        return String.valueOf(player.getSupportActionBar().getTitle());
    }

    private static int playIcon(VideoPlayerActivity player) {
        // getCreatedFromResId gives the resource id the drawable was inflated from, comparable
        // with the R.drawable constants.
        return shadowOf(player.getBinding().playControl.playButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theListPlaysFromItsIndexAndTheControlsActOnThePlayer() throws Exception {
        // Index 1 of two videos starts on "Second", and while it plays the button shows the pause
        // icon.
        VideoPlayerActivity player = play(1, video(1, "First", "/1.mp4"), video(2, "Second", "/2.mp4"));
        assertEquals("Second", title(player));
        assertEquals(R.drawable.ic_pause_circle_outline_24dp, playIcon(player));
        assertTrue(player.getBinding().videoView.isPlaying());

        player.getBinding().playControl.playButton.performClick();                 // pause
        assertFalse(player.getBinding().videoView.isPlaying());
        assertEquals(R.drawable.ic_play_circle_outline_24dp, playIcon(player));
        player.getBinding().playControl.playButton.performClick();                 // and on again
        assertTrue(player.getBinding().videoView.isPlaying());

        // From index 1 of 2, next goes to index 0.
        player.getBinding().playControl.nextButton.performClick();                 // wraps to the first
        waitFor(() -> "First".equals(title(player)) && player.getBinding().progressBar.getVisibility() != View.VISIBLE);
        assertEquals("First", title(player));
        // From index 0, prev goes back to index 1, so both directions wrap around.
        player.getBinding().playControl.prevButton.performClick();
        waitFor(() -> "Second".equals(title(player)));
        assertEquals("Second", title(player));

        player.getBinding().playControl.lockButton.performClick();
        assertEquals(View.VISIBLE, player.getBinding().layoutLockScreen.getVisibility());
        player.getBinding().btnUnLock.performClick();
        assertEquals(View.GONE, player.getBinding().layoutLockScreen.getVisibility());

        player.getBinding().playControl.scaleButton.performClick();                // 1 -> 2, kept
        // The scale mode is read back from shared preferences with 1 as default, showing the click
        // stored the new mode.
        assertEquals(2, (int) player.sharePrefStorage.getValue("scale_mode", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Integer.class), 1));

        // Two clicks pause then resume; the overlay hides only while playing, after the 2600 ms
        // idled below.
        player.getBinding().playControl.playButton.performClick();
        player.getBinding().playControl.playButton.performClick();                 // playing: the controls hide
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertEquals(View.GONE, player.getBinding().layoutOverlay.getVisibility());

        // 400 ms after the ad state turns on, playback must be paused.
        player.onAdStateChanged(true);                                                // an ad covers the player
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(player.getBinding().videoView.isPlaying());
    }

    @Test
    public void volumeKeysTracksAndAMediaThatCannotOpen() throws Exception {
        VideoPlayerActivity player = play(0, video(1, "First", "/1.mp4"));
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // One volume-up key press raises the music stream by exactly one step.
        player.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        com.pelravo.iptv.player.baselibs.vlcwrapper.gesture.GestureControlView gestures = player.getBinding().gestureControl;
        // A quarter of the screen width lies in the left half; the drag moves 40 px down, from y
        // 300 to 340.
        float left = gestures.screenWidth / 4f;
        gestures.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, left, 300, 0));
        gestures.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, left, 340, 0));
        float brightness = player.getWindow().getAttributes().screenBrightness;       // a drag down on the left dims
        // The dimmed window brightness must be a set value strictly between 0 and 1.
        assertTrue(String.valueOf(brightness), brightness > 0f && brightness < 1f);

        shadowOf(player).clickMenuItem(R.id.action_audio_track);                      // the stand-in reports no tracks
        // With no tracks to choose, the menu item only shows the no-data toast.
        waitForToast(player.getString(R.string.title_no_data));

        // The /gone path returns 404, so opening it must show a MaterialDialog and leave the play
        // icon showing.
        VideoPlayerActivity broken = play(0, video(3, "Gone", "/gone.mp4"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(R.drawable.ic_play_circle_outline_24dp, playIcon(broken));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDownloadIsQueuedOnlyWhenTheRewardIsEarned() throws Exception {
        // The path's last segment, first.mp4, is the file name the download must use.
        VideoPlayerActivity player = play(0, video(1, "First", "/clips/first.mp4"));
        settle();
        // settle() lets the toolbar menu be created before its download item is checked.
        assertTrue(((Toolbar) player.findViewById(R.id.myToolbar)).getMenu().findItem(R.id.action_file_download).isVisible());
        shadowOf(player).clickMenuItem(R.id.action_file_download);
        waitForToast(player.getString(R.string.info_reward_not_loaded));               // no rewarded ad here

        ShadowDownloadManager downloads = shadowOf((DownloadManager) player.getSystemService(Context.DOWNLOAD_SERVICE));
        // Until the reward callback reports true, nothing is queued.
        player.onRewardResult(false);
        assertEquals(0, downloads.getRequestCount());
        player.onRewardResult(true);                                                  // the reward callback, called by the test
        assertEquals(1, downloads.getRequestCount());
        // Takes the request at index 0 if present, otherwise the one at index 1.
        DownloadManager.Request request = downloads.getRequest(0) != null ? downloads.getRequest(0) : downloads.getRequest(1);
        assertEquals(server.url("/clips/first.mp4").toString(), shadowOf(request).getUri().toString());
        // The destination is the public Downloads directory plus the uri's file name.
        assertTrue(shadowOf(request).getDestination().toString().endsWith(Environment.DIRECTORY_DOWNLOADS + "/first.mp4"));
    }
}

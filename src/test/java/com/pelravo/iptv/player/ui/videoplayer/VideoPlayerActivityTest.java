package com.pelravo.iptv.player.ui.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelravo.iptv.player.R;
import com.syteto.data.model.MiraVideoModel;

import java.util.ArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Test
    public void theListGivenPlaysAndTheControlsShowItPlaying() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("stand-in media"));
            server.start();
            ArrayList<MiraVideoModel> list = new ArrayList<>();
            list.add(new MiraVideoModel(1, "Night Run", null, null, null, null, null, 0, false, false,
                    server.url("/movie.mp4").toString(), null));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                    .putExtra("index_model", 0).putParcelableArrayListExtra("list_model", list);
            VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
            for (int i = 0; i < 100 && server.getRequestCount() == 0; i++) {
                Thread.sleep(20);
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Night Run", String.valueOf(((androidx.appcompat.widget.Toolbar) player.findViewById(R.id.myToolbar)).getTitle()));
            assertEquals(R.drawable.ic_pause_circle_outline_24dp,
                    shadowOf(player.getBinding().seekbarControl.playButton.getDrawable()).getCreatedFromResId());
        }
    }
}

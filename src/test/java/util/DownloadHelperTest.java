/*
 * Checks DownloadHelper.enqueue against Robolectric's DownloadManager shadow, which records each
 * queued request under its id, so the test can read back the address, destination, title and
 * User-Agent header the helper set. A request that cannot be made must give -1 rather than throw.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Environment;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadHelperTest {

    @Test
    public void queuesTheFileUnderItsNameInTheFolderGiven() {
        Context context = RuntimeEnvironment.getApplication();
        long id = DownloadHelper.enqueue(context, "pelravo/1", Environment.DIRECTORY_DOWNLOADS, "movie.mp4",
                "Downloading video", "", "http://127.0.0.1:8080/media/movie.mp4");

        assertTrue(id >= 0);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The shadow files requests under the id that enqueue returned, so finding one here also
        // proves that the id belongs to the queued request.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(id));
        assertEquals("http://127.0.0.1:8080/media/movie.mp4", request.getUri().toString());
        String destination = request.getDestination().getPath();
        // Only the end of the path is checked, because the root of the downloads folder comes from
        // Robolectric; on failure the full path is the message.
        assertTrue(destination, destination.endsWith("/" + Environment.DIRECTORY_DOWNLOADS + "/movie.mp4"));
        assertEquals("Downloading video", request.getTitle().toString());
        assertTrue(request.getRequestHeaders().contains(Pair.create("User-Agent", "pelravo/1")));
    }

    @Test
    public void aRequestThatCannotBeMadeGivesMinusOne() {
        assertEquals(-1L, DownloadHelper.enqueue(RuntimeEnvironment.getApplication(), null,
                Environment.DIRECTORY_DOWNLOADS, "movie.mp4", "t", "", "ftp://host/movie.mp4"));
    }
}

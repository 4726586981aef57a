/*
 * Drives the add-package screen through its form: submit types into the URI field and clicks Add,
 * and each test then waits for the toast the screen shows. A playlist URL is served from the local
 * server, and the stored package and its entries are read back from the app's repository off the
 * main thread. A bare server address triggers a lookup instead, and its JSON answer decides
 * whether a package is saved and becomes current. Each response is queued before the submit that
 * causes its request.
 */
package com.pelravo.iptv.player.ui;

import static com.pelravo.iptv.player.ui.AppDriver.graph;
import static com.pelravo.iptv.player.ui.AppDriver.offMain;
import static com.pelravo.iptv.player.ui.AppDriver.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.pelravo.iptv.player.ui.pkg.MiraAddPackageActivity;
import com.syteto.data.repository.database.model.MiraDBPackageModel;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddPackageScreenTest {
    /**
     * Two entries in two groups. The stored package must hold both, and only the first carries a
     * logo attribute.
     */
    static final String PLAYLIST = "#EXTM3U\n"
            + "#EXTINF:-1 tvg-logo=\"http://img/news.png\" group-title=\"News\",World News\nhttp://tv/news.ts\n"
            + "#EXTINF:-1 group-title=\"Sport\",Football\nhttp://tv/football.ts\n";
    private final MockWebServer server = new MockWebServer();
    private MiraAddPackageActivity screen;

    @Before
    public void open() throws Exception {
        server.start();
        // setup takes the activity through create, start and resume, so the binding and its click
        // listener exist before submit.
        screen = Robolectric.buildActivity(MiraAddPackageActivity.class).setup().get();
    }

    @After
    public void close() throws Exception {
        server.shutdown();
    }

    /**
     * Goes through the real click handler, so validation, download and storage all run as they
     * would for a user.
     */
    private void submit(String uri) {
        screen.getViewBinding().edUri.setText(uri);
        screen.getViewBinding().btnAdd.performClick();
    }

    @Test
    public void aPlaylistIsDownloadedStoredAndTheFormCleared() throws Exception {
        server.enqueue(new MockResponse().setBody(PLAYLIST));
        // Built by hand so that the same string can later be used to look the package up by URL.
        String url = "http://127.0.0.1:" + server.getPort() + "/lists/my.m3u";
        submit(url);
        waitForToast("Package saved");
        // A successful save empties the field.
        assertEquals("", screen.getViewBinding().edUri.getText().toString());
        MiraDBPackageModel stored = offMain(() -> graph().iptvRepositoryProvider.get().findPackage(url));
        // The stored name is the last path segment without its extension: "/lists/my.m3u" gives
        // "my".
        assertEquals("my", stored.getName());
        // Asks for page 0 with 10 rows and no filter or search. The count of 2 matches the two
        // entries in PLAYLIST.
        assertEquals(2, (int) offMain(() -> graph().iptvRepositoryProvider.get().fetchGroupVideos(stored.getId(), 0, 10, null, null).getResultSize()));

        // Submitting the same URL a second time is refused as a duplicate.
        submit(url);
        waitForToast("This package is already added");
    }

    @Test
    public void aServerAddressIsLookedUpAndBecomesTheCurrentPackage() throws Exception {
        String address = "http://127.0.0.1:" + server.getPort();
        server.enqueue(new MockResponse().setBody("{\"status\":200,\"datas\":[null]}"));   // a lookup that names no package
        submit(address);
        // A lookup whose datas list holds only null saves nothing and shows the failure toast.
        waitForToast("The package could not be saved");
        // waitForToast returns even when it times out, so the latest toast is read again and
        // asserted here.
        assertEquals("The package could not be saved", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // The second lookup answers with one package record, which the screen saves.
        server.enqueue(new MockResponse().setBody("{\"status\":200,\"datas\":[{\"id\":1,\"name\":\"Demo TV\","
                + "\"api_key\":\"k\",\"sha1\":\"s\",\"is_m3u8\":0,\"version_code\":3}]}"));
        submit(address);
        waitForToast("Package saved");
        // takeRequest returns the earliest unread request, the first lookup, so its path shows
        // which endpoint a bare address is sent to.
        assertEquals("/iptv/api/getIptvApp", server.takeRequest().getRequestUrl().encodedPath());
        // The endpoint is stored as the typed address with a trailing slash added.
        assertEquals(address + "/", graph().sharedPrefStorageProvider.get().preferences.getString("url_endpoint", ""));
        // Saving the server package raises the home count to 1.
        assertEquals(1, graph().sharedPrefStorageProvider.get().getHomeCount());
        assertTrue(graph().sharedPrefStorageProvider.get().isAdsEnabled());          // the first package: consent asked, ads on
    }

    @Test
    public void wrongInputGetsItsMessage() throws Exception {
        // An empty field gets its own message before any address check.
        submit("");
        waitForToast("Please fill in: Playlist or server address");
        // Text that is not a URL at all is rejected.
        submit("not an address");
        waitForToast("This is not a valid playlist or server address");
        // An http address that points to a web page is rejected in the same way as text that is
        // not a URL.
        submit("http://example.com/page.html");
        waitForToast("This is not a valid playlist or server address");

        // The body downloads but is not an M3U list, so nothing is saved.
        server.enqueue(new MockResponse().setBody("<html>no playlist</html>"));
        submit("http://127.0.0.1:" + server.getPort() + "/fake.m3u");
        waitForToast("The package could not be saved");

        // With no active network the screen reports the missing connection, and no response is
        // queued for this submit.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        submit("http://127.0.0.1:" + server.getPort() + "/other.m3u");
        waitForToast("No internet connection");
    }
}

/*
 * Drives list and link view models through TestGraph, with a MockWebServer set as the API
 * endpoint. Each test reads back both what the app sent (path, query, headers, form body) and what
 * reached the screen's LiveData. Rx runs in line, so each refresh or resolve has finished and set
 * its result by the time the call returns. The last test points the endpoint at a second server to
 * check that a cache reset rebuilds the service.
 */
package viewmodel.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.syteto.data.model.MiraLinkModel;
import com.syteto.data.model.MiraVideoModel;

import java.util.ArrayList;

import app.usecase.ClearM3uCacheTaskFactory;
import app.usecase.FetchLinkUseCaseFactory;
import fragment.config.FragmentConfigModel;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerListsTest {
    private final MockWebServer server = new MockWebServer();
    private TestGraph graph;

    @Before
    public void start() throws Exception {
        server.start();
        graph = new TestGraph(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stop() throws Exception {
        graph.close();
        server.shutdown();
    }

    /**
     * Wraps items in the envelope the API answers with: a status, a message and the list under
     * datas.
     */
    private static String page(String items) {
        return "{\"status\":200,\"msg\":\"ok\",\"datas\":[" + items + "]}";
    }

    private static String videos(int from, int count) {
        StringBuilder items = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            items.append(i > from ? "," : "").append("{\"id\":").append(i).append(",\"name\":\"Movie ").append(i)
                    .append("\",\"links\":[{\"lan\":\"en\",\"link_play\":\"http://cdn/").append(i).append(".mp4\"}]}");
        }
        return page(items.toString());
    }

    private void answer(String body) {
        server.enqueue(new MockResponse().setBody(body));
    }

    private static FragmentConfigModel config(int position) {
        return FragmentConfigModel.FragmentConfigBuilder.PRESETS.forDefault(position).build();
    }

    @Test
    public void aRequestCarriesThePackagesKeysAndItsPage() throws Exception {
        LatestVideoViewModel model = LatestVideoViewModelFactory.newInstance(graph.pages(graph.api), graph.favorites);
        model.setConfig(config(7));
        // The keys are stored after the view model exists, so the request must pick them up when
        // it is made, not when the client is built.
        graph.prefs.preferences.edit().putString("api_key", "key-1").putString("sha_key", "ab12").putInt("version_code", 8).apply();
        answer(videos(1, 21));
        model.refresh(false, false, "star wars");
        RecordedRequest first = server.takeRequest();
        // The search text is sent as q with its space percent-encoded, and offset 0 asks for the
        // first page.
        assertEquals("/iptv/api/getMovies?offset=0&limit=21&q=star%20wars", first.getPath());
        assertEquals("key-1", first.getHeader("X-Api-Key"));
        assertEquals("ab12", first.getHeader("X-App-Cert"));
        // The version header is expected to be 7 although version_code in the preferences holds 8,
        // so it does not come from that entry.
        assertEquals("7", first.getHeader("X-App-Version-Code"));
        assertEquals("android", first.getHeader("X-Platform"));

        answer(videos(1, 1));                                            // a client made without a key still asks
        // A client is built directly with a null API key; the call must still go out and be
        // answered, carrying the header with an empty value.
        okhttp3.OkHttpClient bare = app.network.ApiClient.buildClient$default(graph.apiClient, graph.app, null, "ab12", 1, false, false, 2, null);
        assertEquals(200, bare.newCall(new okhttp3.Request.Builder().url(server.url("/iptv/api/getMovies")).build()).execute().code());
        assertEquals("", server.takeRequest().getHeader("X-Api-Key"));
    }

    @Test
    public void anErrorStatusAndNoServerReachTheScreenAsAnEmptyResult() throws Exception {
        SeriesListViewModel series = SeriesListViewModelFactory.newInstance(graph.pages(graph.api));
        series.setConfig(config(9));
        // An HTTP 500 must reach the screen as a result with that status and no data, while the
        // error is kept on the response LiveData.
        server.enqueue(new MockResponse().setResponseCode(500));
        series.refresh(false, false, null);
        assertEquals(500, series.getResultLiveData().getValue().getStatus());
        assertNull(series.getResultLiveData().getValue().getDatas());
        assertTrue(series.getResponseLiveData().getValue().getError() != null);

        // Here the HTTP call succeeds but the body's own status is 404; the result must report it
        // is not OK and pass the server's message through.
        answer("{\"status\":404,\"msg\":\"No series here\",\"datas\":[]}");
        series.refresh(false, false, null);
        assertFalse(series.getResultLiveData().getValue().isResultOnlineOk());
        assertEquals("No series here", series.getResultLiveData().getValue().getMsg());

        server.shutdown();
        series.refresh(false, false, null);
        assertEquals(0, series.getResultLiveData().getValue().getStatus());
    }

    @Test
    public void aLinkIsResolvedAndSwitchingPackageResetsTheCaches() throws Exception {
        LinkViewModel links = new LinkViewModel(FetchLinkUseCaseFactory.newInstance(graph.api),
                ClearM3uCacheTaskFactory.newInstance(graph.cache, graph.api));
        answer(page("{\"lan\":\"en\",\"link_play\":\"http://cdn/real.mp4\",\"link_download\":\"http://cdn/real.mp4\"}"));
        // The link is sent to resolveUrl as given, in a multipart form field named link_play, and
        // the first model of the answer becomes the LiveData value.
        links.resolveLink(new MiraLinkModel("en", "enc:abc", null));
        RecordedRequest resolve = server.takeRequest();
        assertEquals("/iptv/api/resolveUrl", resolve.getPath());
        String form = resolve.getBody().readUtf8();
        assertTrue(form.contains("name=\"link_play\"") && form.contains("enc:abc"));
        assertEquals("http://cdn/real.mp4", links.getLinkLiveData().getValue().firstModel().getLinkPlay());

        // Key 7 gets one M3U favourite (flagged, with a stream address) and one online item, and
        // key 1 gets an unrelated list, so the reset's effect on each can be told apart.
        MiraVideoModel m3u = new MiraVideoModel(1, "Local", null, null, null, null, null, 0, true, true, "http://tv/1", null);
        MiraVideoModel online = new MiraVideoModel(2, "Online", null, null, null, null, null, 0, false, false, null, null);
        graph.cache.put(7, new ArrayList<>(java.util.Arrays.asList(m3u, online)));
        graph.cache.put(1, new ArrayList<>(java.util.Arrays.asList("home")));
        MockWebServer other = new MockWebServer();
        other.start();
        try {
            // The endpoint moves to the second server before the reset, so the rebuilt service
            // must send its next call there.
            graph.prefs.preferences.edit().putString("url_endpoint", "http://127.0.0.1:" + other.getPort()).apply();
            links.resetCache();
            assertTrue(links.getCacheStatusLiveData().getValue() != null);
            assertTrue(((ArrayList<?>) graph.cache.get(1)).isEmpty());
            assertEquals(java.util.Collections.singletonList(m3u), graph.cache.get(7));   // only M3U favourites stay
            other.enqueue(new MockResponse().setBody(videos(1, 1)));
            graph.api.fetchMovies(0, 1, null).blockingFirst();
            assertEquals(1, other.getRequestCount());                    // the service was rebuilt for the new server
        } finally {
            other.shutdown();
        }
    }
}

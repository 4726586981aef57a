/*
 * Runs the M3U playlist reader, the package view model's reload and the favourites use case
 * against a MockWebServer and TestGraph's in-memory database and cache. Each test gets a fresh
 * server and graph in start, and stop closes the graph before shutting the server down. Playlist
 * bodies are queued on the server before each read, and the assertions fix which lines the reader
 * keeps and which it drops.
 */
package viewmodel.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.syteto.data.model.MiraVideoModel;
import com.syteto.data.repository.database.model.MiraDBM3uModel;
import com.syteto.data.repository.database.model.MiraDBPackageModel;

import java.util.ArrayList;
import java.util.Arrays;

import app.usecase.DeleteBundleContentUseCaseFactory;
import app.usecase.SaveM3uUseCaseFactory;
import cache.CacheManager;
import fragment.config.FragmentConfigModel;
import m3u.M3uRepository;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackagesTest {
    /**
     * A good playlist with the rough edges a reader must get past: a byte-order mark before
     * #EXTM3U, CRLF and LF endings mixed, an option line between an address and the next #EXTINF,
     * a comma inside a quoted group, quotes in a title and a blank line before an address. Exactly
     * two entries are expected.
     */
    private static final String PLAYLIST = "\uFEFF#EXTM3U\r\n"
            + "#EXTINF:-1 tvg-logo=\"http://img/news.png\" group-title=\"Info\",News 24\r\n"
            + "http://tv/news\r\n"
            + "#EXTVLCOPT:http-user-agent=x\n"
            + "#EXTINF:3600 group-title=\"Film, classic\",The \"Big\" Movie\n"
            + "\n"
            + "http://tv/movie.mp4\n";

    private final MockWebServer server = new MockWebServer();
    private TestGraph graph;
    private M3uRepository m3u;

    @Before
    public void start() throws Exception {
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        graph = new TestGraph(app, "");
        m3u = new M3uRepository(graph.apiClient);
    }

    @After
    public void stop() throws Exception {
        graph.close();
        server.shutdown();
    }

    /**
     * Each call builds a new view model from the delete and save use cases over the graph's IPTV
     * repository and a paging use case on the same cache, so it sees the entries a test stored.
     */
    private IptvPackageViewModel packages() {
        IptvPackageViewModel model = IptvPackageViewModelFactory.newInstance(DeleteBundleContentUseCaseFactory.newInstance(graph.iptv),
                SaveM3uUseCaseFactory.newInstance(m3u, graph.iptv), graph.pages(graph.iptv));
        model.setConfig(FragmentConfigModel.FragmentConfigBuilder.PRESETS.forNoLoadMore(17).build());
        return model;
    }

    @Test
    public void aPlaylistIsReadAsFarAsItCanBe() throws Exception {
        server.enqueue(new MockResponse().setBody(PLAYLIST));
        ArrayList<MiraDBM3uModel> entries = m3u.parseM3u(server.url("/list.m3u").toString());
        assertEquals(2, entries.size());
        assertEquals("News 24", entries.get(0).getName());
        assertEquals("http://img/news.png", entries.get(0).getImg());
        assertEquals("Info", entries.get(0).getGroup());
        assertEquals("The \"Big\" Movie", entries.get(1).getName());
        assertEquals("Film, classic", entries.get(1).getGroup());
        assertEquals("http://tv/movie.mp4", entries.get(1).getUri());

        // Every entry here but the last is broken: a duration that is not a number, an #EXTINF
        // line with no comma before a title, and an address with no #EXTINF of its own. Only Good
        // is expected back, with duration 10, so a bad entry is skipped without losing the rest.
        server.enqueue(new MockResponse().setBody("#EXTM3U\n#EXTINF:abc,No duration\nhttp://tv/a\n"
                + "#EXTINF:-1 no title comma\nhttp://tv/b\nhttp://tv/orphan\n#EXTINF:10,Good\nhttp://tv/good\n"));
        ArrayList<MiraDBM3uModel> read = m3u.parseM3u(server.url("/bad.m3u").toString());
        assertEquals(1, read.size());
        assertEquals("Good", read.get(0).getName());
        assertEquals(10, read.get(0).getDuration());

        // A 404, a server that is gone and a local path that does not exist must each give an
        // empty list, not an exception.
        server.enqueue(new MockResponse().setResponseCode(404));
        assertTrue(m3u.parseM3u(server.url("/missing.m3u").toString()).isEmpty());
        server.shutdown();
        assertTrue(m3u.parseM3u("http://127.0.0.1:" + server.getPort() + "/list.m3u").isEmpty());   // no network
        assertTrue(m3u.parseM3u("/no/such/file.m3u").isEmpty());
    }

    @Test
    public void aReloadThatReadsNothingKeepsTheEntries() throws Exception {
        String url = server.url("/list.m3u").toString();
        long id = graph.iptv.insertPackage(new MiraDBPackageModel("My list", url, null, null, 1, 0));
        graph.iptv.insertM3u(new MiraDBM3uModel("Cartoons", null, "http://tv/cartoons", "Kids", -1, id, "2026-12-15 10:00:00"));
        // A body that is not a playlist reads as no entries, and the reload must then leave the
        // entry inserted above in place rather than clear it.
        server.enqueue(new MockResponse().setBody("not a playlist"));
        packages().reloadM3u(id, url);
        assertEquals(1, graph.iptv.fetchGroupVideos(id, 0, 10, null, null).getResultSize());
    }

    @Test
    public void favouritesAreToggledListedAndKept() {
        FavoriteViewModel favorites = FavoriteViewModelFactory.newInstance(graph.favorites);
        MiraVideoModel movie = new MiraVideoModel(5, "Hero", null, null, null, null, null, 0, false, false, null, null);
        favorites.toggleFavorite(movie, true);
        assertTrue(favorites.getFavoriteLiveData().getValue().isFavorite());

        // A different object carrying the favourite's id 5 must be marked by sync, so favourites
        // are matched by id and not by the instance that was toggled.
        MiraVideoModel again = new MiraVideoModel(5, "Hero", null, null, null, null, null, 0, false, false, null, null);
        MiraVideoModel other = new MiraVideoModel(6, "Other", null, null, null, null, null, 0, false, false, null, null);
        ArrayList<MiraVideoModel> page = new ArrayList<>(Arrays.asList(other, again));
        graph.favorites.sync(page);
        assertTrue(again.isFavorite());
        assertFalse(other.isFavorite());
        // again sits at index 1 of page, so id 5 is found there; no item has id 9, which gives -1.
        assertEquals(1, graph.favorites.indexOf(page, 5L, false));
        assertEquals(-1, graph.favorites.indexOf(page, 9L, true));

        // kept on the device: a new cache (the next start) still lists it
        CacheManager next = new CacheManager(graph.app);
        // The new cache must be told the stored type of key 7 before get can read the list back.
        next.register(7, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MiraVideoModel[].class), null, 0);
        assertEquals("Hero", ((MiraVideoModel) ((ArrayList<?>) next.get(7)).get(0)).getName());

        favorites.toggleFavorite(movie, false);
        assertFalse(movie.isFavorite());
        // Toggling off clears the flag on the object passed in and leaves the graph's list under
        // key 7 empty.
        assertTrue(((ArrayList<?>) graph.cache.get(7)).isEmpty());
    }
}

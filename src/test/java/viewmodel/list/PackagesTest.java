package viewmodel.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.syteto.data.model.MiraIPTVPackageModel;
import com.syteto.data.model.MiraVideoModel;
import com.syteto.data.repository.database.model.MiraDBM3uModel;
import com.syteto.data.repository.database.model.MiraDBPackageModel;

import java.util.ArrayList;
import java.util.Arrays;

import app.usecase.BundleImportRequest;
import app.usecase.CheckBundleUseCaseFactory;
import app.usecase.DeleteBundleContentUseCaseFactory;
import app.usecase.FetchPackageUseCaseFactory;
import app.usecase.LoadM3uUseCaseFactory;
import app.usecase.SaveBundleUseCaseFactory;
import app.usecase.SaveHomeBundleUseCaseFactory;
import app.usecase.SaveM3uUseCaseFactory;
import bundle.BundleRepository;
import cache.CacheManager;
import fragment.config.FragmentConfigModel;
import m3u.M3uRepository;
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
public class PackagesTest {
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
    private M3uViewModel add;

    @Before
    public void start() throws Exception {
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        graph = new TestGraph(app, "");
        m3u = new M3uRepository(graph.apiClient);
        add = M3uViewModelFactory.newInstance(CheckBundleUseCaseFactory.newInstance(graph.iptv),
                FetchPackageUseCaseFactory.newInstance(new BundleRepository(app, graph.apiClient, new app.network.AppSignature())),
                LoadM3uUseCaseFactory.newInstance(m3u), SaveBundleUseCaseFactory.newInstance(graph.iptv),
                SaveHomeBundleUseCaseFactory.newInstance(graph.iptv, graph.prefs));
    }

    @After
    public void stop() throws Exception {
        graph.close();
        server.shutdown();
    }

    private IptvPackageViewModel packages() {
        IptvPackageViewModel model = IptvPackageViewModelFactory.newInstance(DeleteBundleContentUseCaseFactory.newInstance(graph.iptv),
                SaveM3uUseCaseFactory.newInstance(m3u, graph.iptv), graph.pages(graph.iptv));
        model.setConfig(FragmentConfigModel.FragmentConfigBuilder.PRESETS.forNoLoadMore(17).build());
        return model;
    }

    /** What the add-package screen does with a playlist: check, download and parse, store. */
    private long addPlaylist(String url) {
        add.checkUser(url);
        assertEquals(-3L, (long) add.getAddUserId().getValue());       // not stored yet
        add.loadM3u(url);
        BundleImportRequest request = new BundleImportRequest(new MiraDBPackageModel("My list", url, null, null, 1, 0));
        request.setM3uList(add.getM3uList().getValue());
        add.addM3u(request);
        return add.getAddM3uId().getValue();
    }

    @Test
    public void anM3uPackageIsDownloadedParsedStoredAndRefusedTwice() throws Exception {
        server.enqueue(new MockResponse().setBody(PLAYLIST));
        String url = server.url("/list.m3u").toString();
        assertEquals(2L, addPlaylist(url));
        long id = graph.iptv.findPackage(url).getId();
        ArrayList<MiraVideoModel> stored = graph.iptv.fetchGroupVideos(id, 0, 10, null, null).getDatas();
        MiraVideoModel movie = stored.get(0);
        assertEquals("The \"Big\" Movie", movie.getName());
        assertEquals("Film, classic", movie.getGenres());
        assertEquals("http://tv/movie.mp4", movie.getUri());
        MiraVideoModel news = stored.get(1);
        assertEquals("http://img/news.png", news.getImg());
        assertEquals("Info", news.getGenres());

        add.checkUser(url);
        assertEquals(-1L, (long) add.getAddUserId().getValue());       // the same URL again exists
    }

    @Test
    public void badLinesAndAnUnreachablePlaylistGiveWhatCanBeRead() throws Exception {
        server.enqueue(new MockResponse().setBody("#EXTM3U\n#EXTINF:abc,No duration\nhttp://tv/a\n"
                + "#EXTINF:-1 no title comma\nhttp://tv/b\nhttp://tv/orphan\n#EXTINF:10,Good\nhttp://tv/good\n"));
        ArrayList<MiraDBM3uModel> read = m3u.parseM3u(server.url("/bad.m3u").toString());
        assertEquals(1, read.size());
        assertEquals("Good", read.get(0).getName());
        assertEquals(10, read.get(0).getDuration());

        server.enqueue(new MockResponse().setResponseCode(404));
        assertTrue(m3u.parseM3u(server.url("/missing.m3u").toString()).isEmpty());
        server.shutdown();
        assertTrue(m3u.parseM3u("http://127.0.0.1:" + server.getPort() + "/list.m3u").isEmpty());   // no network
        assertTrue(m3u.parseM3u("/no/such/file.m3u").isEmpty());
    }

    @Test
    public void aServerPackageIsLookedUpThroughGetIptvAppAndStored() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":200,\"datas\":[{\"id\":3,\"name\":\"Demo TV\",\"uri\":\"x\","
                + "\"api_key\":\"k-9\",\"sha1\":\"s-9\",\"is_m3u8\":0,\"version_code\":4}]}"));
        String url = "http://127.0.0.1:" + server.getPort();
        add.validateM3u(url);
        RecordedRequest lookup = server.takeRequest();
        assertTrue(lookup.getPath().startsWith("/iptv/api/getIptvApp?"));
        assertEquals("android", lookup.getRequestUrl().queryParameter("platform"));
        assertEquals(graph.app.getPackageName(), lookup.getRequestUrl().queryParameter("pkg"));
        MiraIPTVPackageModel found = add.getM3uPackage().getValue().firstModel();
        assertTrue(add.getM3uPackage().getValue().isResultOnlineOk());
        assertEquals("k-9", found.getApiKey());

        add.addUser(new BundleImportRequest(new MiraDBPackageModel(found.getName(), url, found.getApiKey(), found.getSha1(), 0, found.getVersionCode())));
        assertTrue(add.getAddUserId().getValue() > 0);
        assertEquals(1, graph.prefs.preferences.getInt("home_count", -1));
    }

    @Test
    public void aPackageIsReloadedListedAndDeleted() throws Exception {
        server.enqueue(new MockResponse().setBody(PLAYLIST));
        String url = server.url("/list.m3u").toString();
        addPlaylist(url);
        long id = graph.iptv.findPackage(url).getId();
        IptvPackageViewModel model = packages();

        model.refresh(false, false, null);
        assertEquals("My list", model.getResultLiveData().getValue().firstModel().getName());

        server.enqueue(new MockResponse().setBody("#EXTM3U\n#EXTINF:-1 group-title=\"Kids\",Cartoons\nhttp://tv/cartoons\n"));
        model.reloadM3u(id, url);
        assertEquals(1, (int) model.getCountLiveData().getValue());     // reloaded
        assertEquals(Arrays.asList("Kids"), graph.iptv.fetchGroupTitles(id));

        server.enqueue(new MockResponse().setBody("not a playlist"));
        model.reloadM3u(id, url);
        assertEquals(0, (int) model.getCountLiveData().getValue());     // nothing read: the entries stay
        assertEquals(1, graph.iptv.fetchGroupVideos(id, 0, 10, null, null).getResultSize());

        model.deleteBundle(id);
        assertEquals(2, (int) model.getCountLiveData().getValue());     // deleted
        assertNull(graph.iptv.findPackage(url));
        model.refresh(false, false, null);
        assertFalse(model.getResultLiveData().getValue().isNotEmpty());
    }

    @Test
    public void favouritesAreToggledListedAndKept() {
        FavoriteViewModel favorites = FavoriteViewModelFactory.newInstance(graph.favorites);
        MiraVideoModel movie = new MiraVideoModel(5, "Hero", null, null, null, null, null, 0, false, false, null, null);
        favorites.toggleFavorite(movie, true);
        assertTrue(favorites.getFavoriteLiveData().getValue().isFavorite());

        MiraVideoModel again = new MiraVideoModel(5, "Hero", null, null, null, null, null, 0, false, false, null, null);
        MiraVideoModel other = new MiraVideoModel(6, "Other", null, null, null, null, null, 0, false, false, null, null);
        ArrayList<MiraVideoModel> page = new ArrayList<>(Arrays.asList(other, again));
        graph.favorites.sync(page);
        assertTrue(again.isFavorite());
        assertFalse(other.isFavorite());
        assertEquals(1, graph.favorites.indexOf(page, 5L, false));
        assertEquals(-1, graph.favorites.indexOf(page, 9L, true));

        // kept on the device: a new cache (the next start) still lists it
        CacheManager next = new CacheManager(graph.app);
        next.register(7, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MiraVideoModel[].class), null, 0);
        assertEquals("Hero", ((MiraVideoModel) ((ArrayList<?>) next.get(7)).get(0)).getName());

        favorites.toggleFavorite(movie, false);
        assertFalse(movie.isFavorite());
        assertTrue(((ArrayList<?>) graph.cache.get(7)).isEmpty());
    }
}

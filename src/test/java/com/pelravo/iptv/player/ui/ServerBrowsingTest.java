/*
 * Drives the main activity through its server-backed browsing pages against a local MockWebServer
 * whose dispatcher answers each API call with JSON assembled by movies and page. Setup writes the
 * mock server's port into the app's stored endpoint before the activity is built, then waits until
 * the home tab holds its model. Each test opens pages by clicks or activity methods, waits with
 * page(Class) until the wanted fragment is current and loaded, then checks items, headers, toasts
 * or the started player intent. The errorFor field is shared between the tests and the dispatcher,
 * and requests() drains the recorded calls so a test can see which endpoints were hit.
 */
package com.pelravo.iptv.player.ui;

import static com.pelravo.iptv.player.ui.AppDriver.graph;
import static com.pelravo.iptv.player.ui.AppDriver.row;
import static com.pelravo.iptv.player.ui.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelravo.iptv.player.R;
import com.pelravo.iptv.player.ui.main.MiraMainActivity;
import com.pelravo.iptv.player.ui.videoplayer.VideoPlayerActivity;
import com.syteto.data.model.MiraVideoModel;

import app.browse.EpisodeListFragment;
import app.browse.GenreListFragment;
import app.browse.SeasonListFragment;
import app.browse.SeriesListFragment;
import app.browse.VideoDetailFragment;
import app.browse.ServerVideoListFragment;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import ui.list.BaseListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerBrowsingTest {
    /**
     * A new server per test instance; start() starts it and stop() shuts it down, so no recorded
     * requests carry over between tests.
     */
    private final MockWebServer server = new MockWebServer();
    private MiraMainActivity main;
    /**
     * Call name, as answer derives it from the path, that gets a status-500 envelope instead of
     * its normal reply; null lets every call through.
     */
    private String errorFor;

    /**
     * Builds comma-separated movie objects for ids from inclusive to exclusive, all with the same
     * play link; movies(1, 3, x) gives ids 1 and 2, and from >= to gives an empty string.
     */
    private static String movies(int from, int to, String linkPlay) {
        StringBuilder items = new StringBuilder();
        for (int i = from; i < to; i++) {
            // The comma goes only before the second and later objects, because the builder is
            // empty only while the first is appended.
            items.append(items.length() > 0 ? "," : "").append("{\"id\":").append(i).append(",\"name\":\"Movie ").append(i)
                    .append("\",\"des\":\"About movie ").append(i).append("\",\"links\":[{\"lan\":\"en\",\"link_play\":\"")
                    .append(linkPlay).append("\"}]}");
        }
        // The caller places the result inside a JSON array, so it carries no brackets of its own.
        return items.toString();
    }

    /**
     * Wraps items in the envelope every reply uses: status 200, msg "ok" and the items as the
     * datas array.
     */
    private static String page(String items) {
        return "{\"status\":200,\"msg\":\"ok\",\"datas\":[" + items + "]}";
    }

    /**
     * Maps each request to a canned reply by call name, reading offset and limit as numbers for
     * the paged featured call.
     */
    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        // The pattern strips any leading slashes and the iptv/api/ prefix, so
        // "/iptv/api/getMovies" becomes "getMovies"; other paths stay whole and end in the 404
        // branch.
        String call = url.encodedPath().replaceAll("^/+iptv/api/", "");
        int offset = url.queryParameter("offset") == null ? 0 : Integer.parseInt(url.queryParameter("offset"));
        // When the app sends no offset or limit they default to 0 and 21; a malformed number would
        // throw NumberFormatException inside the dispatcher.
        int limit = url.queryParameter("limit") == null ? 21 : Integer.parseInt(url.queryParameter("limit"));
        // Checked before the switch so any call can be made to fail; the HTTP code stays 200 and
        // only the body's status and msg report the error.
        if (call.equals(errorFor)) {
            return new MockResponse().setBody("{\"status\":500,\"msg\":\"The server is busy\",\"datas\":[]}");
        }
        switch (call) {
            case "getIpTvHome":
                // Home holds 13 featured movies (ids 1 to 13), 2 newest (ids 20 and 21), one
                // series "Saga" with 2 seasons and one genre id 3 "Drama".
                return new MockResponse().setBody(page("{\"featured_movies\":[" + movies(1, 14, "http://cdn/1.mp4") + "],\"newest_movies\":["
                        + movies(20, 22, "http://cdn/20.mp4") + "],\"series\":[{\"id\":7,\"name\":\"Saga\",\"num_season\":2}],"
                        + "\"genres\":[{\"id\":3,\"name\":\"Drama\"}]}"));
            case "getFeaturedMovies":
                // Featured paging stops at 30 items: offset 0, limit 21 gives ids 100 to 120;
                // offset 21 gives 100+21 up to 100+min(30, 42), ids 121 to 129, nine items; offset
                // 30 gives an empty page.
                return new MockResponse().setBody(page(movies(100 + offset, 100 + Math.min(30, offset + limit), "http://cdn/f.mp4")));
            case "getMovies":
                String q = url.queryParameter("q");
                // A q parameter wins over genre_id and returns only Movie 500; genre 3 gives seven
                // movies 300 to 306 whose link "res:drama" needs resolving, genre 4 gives two,
                // anything else an empty list.
                return new MockResponse().setBody(page(q != null ? movies(500, 501, "http://cdn/q.mp4") : "3".equals(url.queryParameter("genre_id"))
                        ? movies(300, 307, "res:drama") : "4".equals(url.queryParameter("genre_id")) ? movies(400, 402, "http://cdn/400.mp4") : ""));
            case "getSeasons":
                // One season whose num_episode of 2 feeds the "2 episodes" subtitle.
                return new MockResponse().setBody(page("{\"id\":70,\"name\":\"Season 1\",\"num_episode\":2,\"des\":\"First\",\"series\":\"Saga\"}"));
            case "getEpisodes":
                // One episode whose only link is under language "la", the link the player intent
                // must carry.
                return new MockResponse().setBody(page("{\"id\":701,\"name\":\"Pilot\",\"links\":[{\"lan\":\"la\",\"link_play\":\"http://cdn/701.mp4\"}]}"));
            case "getGenres":
                return new MockResponse().setBody(page("{\"id\":3,\"name\":\"Drama\"}"));
            case "resolveUrl":
                // Every resolve returns the same playable link, so a resolved video is told apart
                // by this uri.
                return new MockResponse().setBody(page("{\"lan\":\"en\",\"link_play\":\"http://cdn/resolved.mp4\",\"link_download\":\"http://cdn/resolved.mp4\"}"));
            default:
                // Calls with no case here, such as the new-release list's, get a 404 and leave
                // their page empty.
                return new MockResponse().setResponseCode(404);
        }
    }

    @Before
    public void start() throws Exception {
        // The dispatcher defers to answer on each request, so a change to errorFor during a test
        // takes effect for the next call.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start();
        // Written before the activity is built so its first home request already goes to this
        // server's port.
        graph().sharedPrefStorageProvider.get().preferences.edit()
                .putString("url_endpoint", "http://127.0.0.1:" + server.getPort() + "/").putInt("home_count", 1).apply();
        // setup() carries the activity through create, start and resume, which starts the home
        // load.
        main = Robolectric.buildActivity(MiraMainActivity.class).setup().get();
        // Tests assume the home rows are filled, so setup blocks until the model arrives.
        waitFor(() -> main.fragmentTabHome.homeModel != null);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Waits until the current page is of the given type and, for list pages only, until its items
     * are non-null, then lets queued work settle before casting.
     */
    private <F extends Fragment> F page(Class<F> type) throws InterruptedException {
        waitFor(() -> type.isInstance(main.getPageController().getCurrentFragment())
                && (!(main.getPageController().getCurrentFragment() instanceof BaseListFragment)
                || ((BaseListFragment<?, ?>) main.getPageController().getCurrentFragment()).getItems() != null));
        AppDriver.settle();                                                          // the reload on resume lands too
        return type.cast(main.getPageController().getCurrentFragment());
    }

    /** Lays the list out in a small window and scrolls it to its end, as a user's swipe does. */
    private static void scrollToEnd(RecyclerView rows) {
        // An exact 1080 by 400 size lays out only a few rows; the large scroll then reaches the
        // last one, the point where the list asks for its next page.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 400);
        rows.scrollBy(0, 100000);
    }

    /**
     * The "see more" header sits beside the row in the row's parent layout, so it is looked up
     * there rather than in the RecyclerView.
     */
    private static View header(RecyclerView row) {
        return ((View) row.getParent()).findViewById(R.id.tvTitleHeader);
    }

    @Test
    public void homeShowsItsRowsSeeMoreWhereTheyHoldMoreAndRefreshes() throws Exception {
        assertEquals(View.VISIBLE, header(main.fragmentTabHome.featuredRecycler).getVisibility());   // 13 > 12
        // Newest holds only 2 items, so its header stays hidden.
        assertEquals(View.GONE, header(main.fragmentTabHome.newestRecycler).getVisibility());
        assertEquals(13, main.fragmentTabHome.featuredAdapter.getItemCount());
        assertEquals("Saga", main.fragmentTabHome.homeModel.getSeries().get(0).getName());
        assertEquals("Drama", main.fragmentTabHome.homeModel.getGenres().get(0).getName());
        // Counts requests before the refresh, so the check below shows it makes exactly one more
        // call.
        int before = server.getRequestCount();
        main.fragmentTabHome.refreshHome();                                                         // pull to refresh
        waitFor(() -> server.getRequestCount() > before);
        assertEquals(before + 1, server.getRequestCount());
    }

    @Test
    public void seeMorePagesLoadMoreAtTheEndUntilTheLastPage() throws Exception {
        // The featured header opens the paged featured list, the only paged call the dispatcher
        // serves.
        header(main.fragmentTabHome.featuredRecycler).performClick();
        ServerVideoListFragment list = page(ServerVideoListFragment.class);
        // The first page is the default 21 items, ids 100 to 120.
        assertEquals(21, list.getItems().size());
        RecyclerView rows = list.getBinding().recyclerView;
        scrollToEnd(rows);
        // Reaching the end asks for offset 21, which returns nine more.
        waitFor(() -> list.getItems().size() > 21);
        assertEquals(30, list.getItems().size());                 // the second, short page is the last
        // A second scroll at 30 items must add nothing, since the last page came back shorter than
        // asked.
        scrollToEnd(rows);
        AppDriver.settle();
        assertEquals(30, list.getItems().size());

        // The genre list page is filled from getGenres, whose single item is Drama.
        main.openFragmentByTitle(R.string.title_genres, 3);
        assertEquals("Drama", page(GenreListFragment.class).getItems().get(0).getName());
        main.openFragmentByTitle(R.string.title_trending_series, 9);
        // Only the type is awaited here, not loaded items, because the dispatcher serves no call
        // for this list.
        waitFor(() -> main.getPageController().getCurrentFragment() instanceof SeriesListFragment);
        assertTrue(main.getPageController().getCurrentFragment() instanceof SeriesListFragment);
    }

    @Test
    public void aRefreshShowsTheGenresOwnKeptPageWithANativeAdRowAfterEverySixthItem() throws Exception {
        // Set before the genre opens so its list is built with ad rows.
        graph().sharedPrefStorageProvider.get().setHaveBundle(true);                  // ads on
        main.openBaseEntity(main.fragmentTabHome.homeModel.getGenres().get(0));
        ServerVideoListFragment drama = page(ServerVideoListFragment.class);
        assertEquals(7, drama.getItems().size());                                  // from the server, kept
        main.openBaseEntity(new com.syteto.data.model.MiraGenreModel(4, "Comedy"));   // another genre kept beside it
        // Waits for the Comedy page to replace Drama and load, so Drama is kept in the back stack
        // rather than current.
        waitFor(() -> main.getPageController().getCurrentFragment() != drama
                && ((ServerVideoListFragment) main.getPageController().getCurrentFragment()).getItems() != null);
        // Back returns to the kept Drama page.
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        AppDriver.settle();
        // Taken after back settles, so the count below shows the refresh needs no further request.
        int before = server.getRequestCount();
        // The refresh rebuilds the list at once from what Drama keeps, so the items can be checked
        // without waiting.
        drama.refreshIfIdle();                                                      // pull to refresh
        assertEquals(8, drama.getItems().size());                                  // Drama's 7 videos and an ad row
        assertEquals("Movie 300", drama.getItems().get(0).getName());
        // With seven videos, one ad row follows the sixth: indexes 0 to 5 are videos, 6 is the ad
        // and 7 the seventh video.
        assertTrue(drama.getItems().get(6).getNativeAd() instanceof app.ads2.FallbackNativeAd);
        AppDriver.settle();
        assertEquals(before, server.getRequestCount());
        // Leaving the page must release the ad rows it kept.
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        AppDriver.settle();
        assertTrue(drama.adItems.isEmpty());                                        // released with the page
    }

    @Test
    public void genresSeriesSeasonsAndEpisodesOpenInTurnAndAnEpisodePlays() throws Exception {
        main.openBaseEntity(main.fragmentTabHome.homeModel.getGenres().get(0));
        // The genre page lists getMovies for genre 3, whose first item is Movie 300.
        assertEquals("Movie 300", page(ServerVideoListFragment.class).getItems().get(0).getName());

        main.openBaseEntity(main.fragmentTabHome.homeModel.getSeries().get(0));
        SeasonListFragment seasons = page(SeasonListFragment.class);
        // The subtitle comes from the series' num_season of 2.
        assertEquals("2 seasons", String.valueOf(main.getSupportActionBar().getSubtitle()));
        main.openBaseEntity(seasons.getItems().get(0));
        EpisodeListFragment episodes = page(EpisodeListFragment.class);
        assertEquals("2 episodes", String.valueOf(main.getSupportActionBar().getSubtitle()));
        ((app.databinding.EpisodeItemBaseBinding) androidx.databinding.DataBindingUtil.getBinding(
                row(episodes.getBinding().recyclerView, 0))).container.performClick();
        // Tapping the episode row opens the detail page before the play control can be clicked.
        page(VideoDetailFragment.class);
        main.findViewById(R.id.layout_click_play).performClick();
        // The player is started asynchronously, so the test waits for a started intent before
        // taking it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player receives its videos in the list_model extra; the first carries the episode's
        // own link.
        assertEquals("http://cdn/701.mp4", play.<MiraVideoModel>getParcelableArrayListExtra("list_model").get(0).getUri());
    }

    @Test
    public void aVideosDetailResolvesItsLinkBeforePlayingAndSharesIt() throws Exception {
        main.openBaseEntity(main.fragmentTabHome.homeModel.getGenres().get(0));
        // Drama's first movie has the "res:drama" link, which must go through resolveUrl before
        // playing.
        MiraVideoModel protectedVideo = page(ServerVideoListFragment.class).getItems().get(0);
        main.openBaseEntity(protectedVideo);
        VideoDetailFragment detail = page(VideoDetailFragment.class);
        assertEquals("About movie 300", detail.getBinding().textDescription.getText().toString());

        // The favourite toggle reports its result with a toast.
        detail.getBinding().btnFavorite.performClick();
        AppDriver.waitForToast("Added to My videos");

        detail.getBinding().btnShare.performClick();
        // The share intent wraps the text intent, so EXTRA_TEXT is read from the intent under
        // EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity();
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).startsWith("Movie 300\n"));

        main.showLanguageDialog(protectedVideo);
        // Picking "en" on a link needing resolution sends resolveUrl, and the player gets the
        // resolved uri rather than "res:drama".
        main.selectLink(protectedVideo, "en");                              // the language picked
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals("http://cdn/resolved.mp4", play.<MiraVideoModel>getParcelableArrayListExtra("list_model").get(0).getUri());
        // requests() also drains every call recorded so far in this test.
        assertTrue(requests().contains("resolveUrl"));

        // A newest movie links straight to a cdn uri, so it reaches the player unchanged and is
        // checked by id.
        MiraVideoModel plain = main.fragmentTabHome.homeModel.getNewestMovies().get(0);   // then one that needs no resolving
        main.selectLink(plain, "en");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(plain.getId(), shadowOf(main).getNextStartedActivity().<MiraVideoModel>getParcelableArrayListExtra("list_model").get(0).getId());
        main.setAdvertisement(null);                                         // and with no ad network at hand
        // The same selection must still start the player once no advertisement object is set.
        main.selectLink(plain, "en");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(shadowOf(main).getNextStartedActivity() != null);
    }

    @Test
    public void aPageWhoseViewIsMadeAgainHandlesEachResultOnce() throws Exception {
        // Rebuilds the home tab's view; if the old view's handlers stayed registered, one
        // favourite change would show two toasts.
        remake(main.fragmentTabHome);
        waitFor(() -> main.fragmentTabHome.homeModel != null);
        int toasts = ShadowToast.shownToastCount();
        main.fragmentTabHome.favoriteListener.onSelectionChanged(main.fragmentTabHome.homeModel.getNewestMovies().get(0), true);
        AppDriver.settle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        // The list's view is rebuilt after its first page, so a single scroll to the end must
        // fetch page two once, giving 30 rather than 39 items.
        header(main.fragmentTabHome.featuredRecycler).performClick();
        ServerVideoListFragment list = page(ServerVideoListFragment.class);
        remake(list);
        waitFor(() -> list.getItems() != null);
        AppDriver.settle();
        scrollToEnd(list.getBinding().recyclerView);
        waitFor(() -> list.getItems().size() > 21);
        AppDriver.settle();
        assertEquals(30, list.getItems().size());                                 // the second page once

        main.openBaseEntity(list.getItems().get(0));
        VideoDetailFragment detail = page(VideoDetailFragment.class);
        // After the detail view is rebuilt, one favourite click must still give exactly one toast.
        remake(detail);
        toasts = ShadowToast.shownToastCount();
        detail.getBinding().btnFavorite.performClick();
        AppDriver.settle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    /** Takes the page's view down and makes it again, the page itself staying, as the tabs' pager does. */
    private void remake(Fragment page) {
        // commitNow runs both steps synchronously, so the view is torn down and rebuilt before the
        // caller continues.
        main.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
    }

    /**
     * Polls recorded requests with a 10 ms timeout until none is left, stripping the path prefix
     * as answer does; drained calls are not returned again.
     */
    private java.util.List<String> requests() throws InterruptedException {
        java.util.List<String> calls = new java.util.ArrayList<>();
        for (RecordedRequest r; (r = server.takeRequest(10, java.util.concurrent.TimeUnit.MILLISECONDS)) != null; ) {
            calls.add(r.getRequestUrl().encodedPath().replaceAll("^/+iptv/api/", ""));
        }
        return calls;
    }

    @Test
    public void searchEmptyErrorAndOfflineEachShowWhereTheCodeShowsThem() throws Exception {
        header(main.fragmentTabHome.featuredRecycler).performClick();
        ServerVideoListFragment list = page(ServerVideoListFragment.class);
        // A keyword search sends q, so getMovies returns only Movie 500 and the list shrinks to
        // one item.
        main.searchKeyword("star", false);
        waitFor(() -> list.getItems() != null && list.getItems().size() == 1);
        assertEquals("Movie 500", list.getItems().get(0).getName());
        assertTrue(requests().stream().anyMatch(call -> call.equals("getMovies")));

        main.openFragmentByTitle(R.string.title_new_release, 4);                   // getRecentMovies: not served here
        ServerVideoListFragment empty = page(ServerVideoListFragment.class);
        // The 404 reply leaves the list empty, which shows the empty-state view.
        waitFor(() -> empty.getBinding().emptyState.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getBinding().emptyState.getRoot().getVisibility());

        errorFor = "resolveUrl";                                                   // the server's own message
        // A video whose only link is "en" with "res:locked" forces a resolveUrl call, which
        // errorFor now makes fail.
        MiraVideoModel protectedVideo = new MiraVideoModel(9, "Locked", null, null, new java.util.ArrayList<>(
                java.util.Collections.singletonList(new com.syteto.data.model.MiraLinkModel("en", "res:locked", null))),
                null, null, 0, false, false, null, null);
        main.selectLink(protectedVideo, "en");
        // The toast shows the msg from the failed envelope.
        AppDriver.waitForToast("The server is busy");

        // Cleared so the failure below comes only from the missing network.
        errorFor = null;                                                            // offline: no more pages
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        ServerVideoListFragment featured = page(ServerVideoListFragment.class);
        // With no active network, reaching the end must show the offline toast and leave the item
        // count where it was.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int shown = featured.getItems().size();
        scrollToEnd(featured.getBinding().recyclerView);
        AppDriver.waitForToast("No internet connection");
        assertEquals(shown, featured.getItems().size());
    }

    /**
     * Waits only for the page type, without the loaded-items wait of page(Class), and returns the
     * fragment uncast.
     */
    private Fragment waitForPage(Class<?> type) throws InterruptedException {
        waitFor(() -> type.isInstance(main.getPageController().getCurrentFragment()));
        return main.getPageController().getCurrentFragment();
    }
}

/*
 * Runs the main screen against a package that is already stored. start inserts a playlist package
 * with two entries in the News and Sport groups, off the main thread, and only then builds the
 * main activity so that its packages tab lists the package. Helpers open that row, open the row's
 * popup menu and press the positive button of the latest dialog. Tests then follow the page
 * controller's stack of pages, the started intents and the repository. The local server answers
 * reloads and home requests with bodies queued just before they are needed.
 */
package com.pelravo.iptv.player.ui;

import static com.pelravo.iptv.player.ui.AppDriver.graph;
import static com.pelravo.iptv.player.ui.AppDriver.offMain;
import static com.pelravo.iptv.player.ui.AppDriver.row;
import static com.pelravo.iptv.player.ui.AppDriver.waitFor;
import static com.pelravo.iptv.player.ui.AppDriver.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.internal.list.PlainListDialogAdapter;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.pelravo.iptv.player.R;
import com.pelravo.iptv.player.ui.main.MiraMainActivity;
import com.pelravo.iptv.player.ui.videoplayer.VideoPlayerActivity;
import com.syteto.data.model.MiraVideoModel;
import com.syteto.data.repository.database.model.MiraDBM3uModel;
import com.syteto.data.repository.database.model.MiraDBPackageModel;

import app.browse.VideoDetailFragment;
import app.browse.VideoListFragment;
import app.databinding.ItemPackageBinding;
import app.databinding.VideoItemBinding;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class PackagesScreenTest {
    private final MockWebServer server = new MockWebServer();
    private MiraMainActivity main;
    private String url;

    @Before
    public void start() throws Exception {
        server.start();
        // The package's URL points at the local server, so a reload downloads from it.
        url = "http://127.0.0.1:" + server.getPort() + "/list.m3u";
        offMain(() -> {
            // insertPackage returns the new id, which both entries use to belong to the package.
            long id = graph().iptvRepositoryProvider.get().insertPackage(new MiraDBPackageModel("My list", url, null, null, 1, 0));
            graph().iptvRepositoryProvider.get().insertM3u(new MiraDBM3uModel("World News", "http://img/news.png", "http://tv/news.ts", "News", -1, id, "2026-12-15 10:00:00"));
            // offMain takes a Callable, so the lambda returns the last insert's result, which is
            // not used.
            return graph().iptvRepositoryProvider.get().insertM3u(new MiraDBM3uModel("Football", null, "http://tv/football.ts", "Sport", -1, id, "2026-12-15 10:00:00"));
        });
        main = Robolectric.buildActivity(MiraMainActivity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * The rows appear only after start returns, so this waits until the adapter holds at least
     * one.
     */
    private RecyclerView packagesList() throws InterruptedException {
        RecyclerView list = main.getPackagesTab().getBinding().recyclerView;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    private VideoListFragment openPlaylist() throws InterruptedException {
        // DataBindingUtil maps the row view back to its generated binding, so its parts can be
        // clicked.
        ItemPackageBinding packageRow = DataBindingUtil.getBinding(row(packagesList(), 0));
        packageRow.layoutRoot.performClick();
        // Waits until the current page is a list page and its items have also loaded.
        waitFor(() -> main.getPageController().getCurrentFragment() instanceof VideoListFragment
                && ((VideoListFragment) main.getPageController().getCurrentFragment()).getItems() != null);
        return (VideoListFragment) main.getPageController().getCurrentFragment();
    }

    /**
     * Joins the shown names with ", " in list order, so a page can be compared with one string.
     */
    private static String names(VideoListFragment page) {
        StringBuilder names = new StringBuilder();
        for (MiraVideoModel video : page.getItems()) {
            names.append(names.length() > 0 ? ", " : "").append(video.getName());
        }
        return names.toString();
    }

    @Test
    public void aPlaylistOpensIsFilteredSearchedMarkedAndPlayed() throws Exception {
        VideoListFragment page = openPlaylist();
        assertEquals("My list", String.valueOf(main.getSupportActionBar().getTitle()));
        // Football is listed before World News, the reverse of the order they were inserted.
        assertEquals("Football, World News", names(page));
        View window = main.getWindow().getDecorView();                                   // a phone's screen
        // Measures the window at 360 by 640 so the card and the app bar get real positions.
        window.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 360, 640);
        View firstCard = page.getBinding().recyclerView.getChildAt(0);
        assertNotNull("the page shows no card", firstCard);
        int[] cardAt = new int[2];
        firstCard.getLocationInWindow(cardAt);
        int[] barAt = new int[2];
        main.getViewBinding().contentMain.appBar.getLocationInWindow(barAt);
        // The first card must start below the app bar and end within the 640 px height, so nothing
        // covers it.
        assertTrue(cardAt[1] >= barAt[1] + main.getViewBinding().contentMain.appBar.getHeight() && cardAt[1] + firstCard.getHeight() <= 640);

        // Opens the group filter exactly as the toolbar item would.
        main.onOptionsItemSelected(main.getMenu().findItem(R.id.action_filter));           // the group filter
        MaterialDialog filter = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((PlainListDialogAdapter) DialogListExtKt.getListAdapter(filter)).itemClicked(1); // [All videos, News, Sport]
        // Item 1 is News, so only World News remains.
        waitFor(() -> "World News".equals(names(page)));
        assertEquals("World News", names(page));

        main.searchKeyword("foot", false);                                               // the toolbar search
        // The match ignores case: "foot" finds "Football".
        waitFor(() -> "Football".equals(names(page)));
        assertEquals("Football", names(page));

        // After the search, row 0 is the Football card.
        VideoItemBinding card = DataBindingUtil.getBinding(row(page.getBinding().recyclerView, 0));
        card.imgFavorite.performClick();                                                    // the heart
        waitForToast("Added to My videos");
        // The model in the page's list is marked as well, not only the stored entry.
        assertTrue(page.getItems().get(0).isFavorite());

        card.imgPlay.performClick();                                                     // the entry opens
        waitFor(() -> main.getPageController().getCurrentFragment() instanceof VideoDetailFragment);
        // The play area of the detail page starts the player activity.
        main.findViewById(R.id.layout_click_play).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player receives a list of models under "list_model". The first is the chosen entry,
        // carrying its stream URL.
        MiraVideoModel playing = play.<MiraVideoModel>getParcelableArrayListExtra("list_model").get(0);
        assertEquals("http://tv/football.ts", playing.getUri());

        // back twice to the tabs; My videos lists the favourite
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Each back press pops one page, first the detail and then the list. At zero pages the tab
        // pager is visible again.
        waitFor(() -> main.getPageController().getPageCount() == 0);
        assertEquals(View.VISIBLE, main.getViewBinding().contentMain.viewPager.getVisibility());
        // Switching to the My videos tab loads the favourite marked above.
        main.getViewBinding().contentMain.bottomNav.setSelectedItemId(R.id.action_my_videos);
        waitFor(() -> main.fragmentTabMyVideos.getItems() != null && !main.fragmentTabMyVideos.getItems().isEmpty());
        assertEquals("Football", main.fragmentTabMyVideos.getItems().get(0).getName());

        // leaving the app takes two presses
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // At the tabs, the first back press only shows this toast.
        waitForToast(main.getString(R.string.info_press_again_to_exit));
        assertTrue(!main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A second press finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void aServerPackageBecomesTheCurrentOneAndHomeShowsIt() throws Exception {
        String address = "http://127.0.0.1:" + server.getPort() + "/";
        // Inserted after the playlist from start, so it is row 0 in the newest-first list.
        offMain(() -> graph().iptvRepositoryProvider.get().insertPackage(new MiraDBPackageModel("Demo TV", address, "k", "s", 0, 3)));
        // A home count of 1 makes the Home item visible in the bottom bar.
        graph().sharedPrefStorageProvider.get().setHomeCount(1);
        // The home body holds one featured movie and one genre. The name Hero is checked after the
        // click.
        server.enqueue(new MockResponse().setBody("{\"status\":200,\"datas\":[{\"featured_movies\":[{\"id\":1,\"name\":\"Hero\"}],"
                + "\"newest_movies\":[],\"series\":[],\"genres\":[{\"id\":2,\"name\":\"Drama\"}]}]}"));
        // A new activity replaces the one from start, so it reads the new count and the extra
        // package.
        main = Robolectric.buildActivity(MiraMainActivity.class).setup().get();
        assertTrue(main.getViewBinding().contentMain.bottomNav.getMenu().findItem(R.id.action_home).isVisible());
        main.getViewBinding().contentMain.bottomNav.setSelectedItemId(R.id.action_package);
        ItemPackageBinding serverRow = DataBindingUtil.getBinding(row(packagesList(), 0));   // newest first
        // Clicking a server package stores its address as the endpoint and loads that server's
        // home data.
        serverRow.layoutRoot.performClick();
        waitFor(() -> main.fragmentTabHome.homeModel != null);
        assertEquals(address, graph().sharedPrefStorageProvider.get().preferences.getString("url_endpoint", ""));
        // After the click the pager shows the first tab.
        assertEquals(0, main.getViewPager().getCurrentItem());
        assertEquals("Hero", main.fragmentTabHome.homeModel.getFeaturedMovies().get(0).getName());
        // replace folds any double slash that forms where the stored address, which ends in "/",
        // meets the path.
        assertEquals("/iptv/api/getIpTvHome", server.takeRequest().getRequestUrl().encodedPath().replace("//", "/"));
    }

    /**
     * Opens the more menu of row 0 and calls the popup's click listener directly with the item,
     * which is then returned.
     */
    private MenuItem rowMenu(int itemId) throws InterruptedException {
        ItemPackageBinding packageRow = DataBindingUtil.getBinding(row(packagesList(), 0));
        packageRow.moreView.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem item = popup.getMenu().findItem(itemId);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        return item;
    }

    private static void confirm() {
        // Clicks the positive button of the latest dialog, the confirm step that reload and delete
        // need.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
    }

    @Test
    public void theRowMenuReloadsSharesAndDeletes() throws Exception {
        // The reload body holds one new entry in the Kids group.
        server.enqueue(new MockResponse().setBody("#EXTM3U\n#EXTINF:-1 group-title=\"Kids\",Cartoons\nhttp://tv/cartoons.ts\n"));
        rowMenu(R.id.action_reload);
        confirm();
        waitForToast("Playlist reloaded");
        long id = offMain(() -> graph().iptvRepositoryProvider.get().findPackage(url).getId());
        // After the reload, the first stored entry of the package is the new one.
        assertEquals("Cartoons", offMain(() -> graph().iptvRepositoryProvider.get().fetchGroupVideos(id, 0, 10, null, null).firstModel().getName()));

        rowMenu(R.id.action_share);
        // Share goes through a chooser. Its inner intent carries text that starts with the name, a
        // newline and the URL.
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String text = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The text itself is the failure message, so a mismatch shows what was sent.
        assertTrue(text, text.startsWith("My list\n" + url));

        rowMenu(R.id.action_delete);
        confirm();
        waitForToast("Package deleted");
        // Once the package is deleted, findPackage gives null.
        assertNull(offMain(() -> graph().iptvRepositoryProvider.get().findPackage(url)));
        RecyclerView list = main.getPackagesTab().getBinding().recyclerView;
        // The list may lose its adapter or just empty it, and either counts as the row being gone.
        waitFor(() -> list.getAdapter() == null || list.getAdapter().getItemCount() == 0);
        assertTrue(list.getAdapter() == null || list.getAdapter().getItemCount() == 0);    // the row is gone
        // The empty state is shown with the no-bundle message.
        assertEquals(View.VISIBLE, main.getPackagesTab().getBinding().emptyState.getRoot().getVisibility());
        assertEquals(main.getString(R.string.info_no_bundle), main.getPackagesTab().getBinding().emptyState.titleText.getText().toString());
    }
}

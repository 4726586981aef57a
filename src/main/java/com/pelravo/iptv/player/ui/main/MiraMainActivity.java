/*
 * Hosts the main browsing screen: a ViewPager of tab pages driven by the bottom navigation, a
 * stack of pushed pages shown in layoutContainer over the tabs, a side drawer, and toolbar search.
 * Pushing a page calls setSearchMode(true), which hides the tabs and locks the drawer. Back pops
 * pages through updateMenuForTab until none remain, then setSearchMode(false) brings the tabs
 * back. Playback goes from showLanguageDialog to playVideo, which may wait for resolveLink, then
 * to startPlayback, an optional ad, and finally playModel, which opens VideoPlayerActivity or
 * sends the video to a cast session. The fields linkModel, videoModel and selectedVideoId carry
 * the chosen video across those asynchronous steps. A data refresh goes through the view model:
 * refreshAll resets its cache, and the cache-status LiveData then reloads each tab.
 */
package com.pelravo.iptv.player.ui.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syteto.base.entity.AppResponse;
import com.syteto.base.entity.AppResult;
import com.syteto.base.entity.BaseEntity;
import com.syteto.data.model.MiraIPTVPackageModel;
import com.syteto.data.model.MiraLinkModel;
import com.syteto.data.model.MiraVideoModel;
import com.pelravo.iptv.player.R;
import com.pelravo.iptv.player.ui.pkg.MiraAddPackageActivity;
import com.pelravo.iptv.player.ui.videoplayer.VideoPlayerActivity;

import activity.ContentBaseActivity;

import app.ads2.Advertisement;

import ui.base.BaseActivity;

import cache.CacheManager;

import chromecast.CastHelper;

import common.AppInfo;
import common.AppLogger;

import app.databinding.MainActivityBaseBinding;

import di.MainComponent;

import app.dialog.DialogManager;

import factory.ViewModelFactory;

import app.browse.VideoListFragment;
import app.browse.ServerVideoListFragment;
import app.browse.GenreListFragment;
import app.browse.HomeFragment;
import app.browse.PackageListFragment;
import app.browse.SeriesListFragment;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import fragment.config.FragmentConfigModel;
import page.PageController;
import page.PageFragment;
import page.TabAdapter;

import prefs.SharedPrefStorage;

import rating.RatingDialog;

import database.IptvRepository;

import search.SearchHandler;
import search.SearchListener;

import domain.CacheResult;

import util.IntentUtil;
import util.NetworkUtil;

import viewmodel.list.LinkViewModel;

/**
 * Main activity. It listens to the bottom navigation itself, and its view binding is a
 * MainActivityBaseBinding, created in createViewBinding.
 */
public final class MiraMainActivity extends ContentBaseActivity<MainActivityBaseBinding> implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Tags for pages pushed onto the PageController. updateMenuForTab compares the current tag
     * with some of them to decide whether search is shown, and TAG_FRAGMENT_LIST_M3U is also
     * looked up in the fragment manager to reach the filter dialog and the category count.
     */
    static final String TAG_FRAGMENT_DETAIL_GENRE = "TAG_FRAGMENT_DETAIL_GENRE";
    static final String TAG_FRAGMENT_DETAIL_MOVIE = "TAG_FRAGMENT_DETAIL_MOVIE";
    static final String TAG_FRAGMENT_LIST_EPISODES = "TAG_FRAGMENT_LIST_EPISODES";
    static final String TAG_FRAGMENT_LIST_GENRES = "TAG_FRAGMENT_LIST_GENRES";
    static final String TAG_FRAGMENT_LIST_M3U = "TAG_FRAGMENT_LIST_M3U";
    static final String TAG_FRAGMENT_LIST_SEASONS = "TAG_FRAGMENT_LIST_SEASONS";
    static final String TAG_FRAGMENT_LIST_SERIES = "TAG_FRAGMENT_LIST_SERIES";
    static final String TAG_FRAGMENT_LIST_VIEW_MORE = "TAG_FRAGMENT_LIST_VIEW_MORE";

    /**
     * Set by getMainComponent().inject(this) in initScreen. Read it through its getter, which
     * throws while the field is still null.
     */
    @Inject
    public CacheManager cacheManager;
    @Inject
    public DialogManager dialogManager;
    /**
     * Menu icon shown in the toolbar while the drawer is unlocked. It is loaded in initScreen
     * before setupToolbar, because setDrawerLocked(false) there reads it.
     */
    public Drawable drawable;
    /**
     * Tab pages built in createTabAdapter. fragmentTabHome stays null when hasHomeTab is false.
     * Pager positions are found by indexOf in getTabFragments, not stored.
     */
    public HomeFragment fragmentTabHome;
    public ServerVideoListFragment fragmentTabMyVideos;
    public PackageListFragment fragmentTabPackages;
    /**
     * Whether a home tab exists. It is fixed in initScreen from the stored home count, before
     * createTabAdapter reads it.
     */
    public boolean hasHomeTab;
    public ActionBarDrawerToggle mDrawerToggle;
    /**
     * Options menu kept from onCreateOptionsMenu. Until then it is null, and every method that
     * toggles menu items skips that step.
     */
    public Menu menu;
    @Inject
    public LinkViewModel mainViewModel;
    /**
     * Set to true on each resume. onDestroy clears the repository and the cache only when it is
     * true.
     */
    public boolean needClearCache;
    /**
     * Link for the language chosen in playVideo. onLinkResolved writes the resolved URLs into it,
     * and the ad callback reads it again when it fires.
     */
    public MiraLinkModel linkModel;
    /**
     * Id given to the model that playModel builds: 0 for episodes, otherwise the video id.
     */
    public long selectedVideoId;
    @Inject
    public SharedPrefStorage sharePrefStorage;
    /**
     * Video chosen in playVideo. Only its name is read later, by playModel.
     */
    public MiraVideoModel videoModel;
    @Inject
    public ViewModelFactory viewModelFactory;
    @Inject
    public IptvRepository dbRepos;
    @Inject
    public MainComponent mainComponent;
    /**
     * Companion object with no members. Its second constructor only delegates to the first.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Static forwarders used by OpenEntityAction and by this class's callbacks. Each one calls the
     * single instance method in its body and adds nothing.
     */
    public static final void access$openFragment(MiraMainActivity miraMainActivity, BaseEntity baseEntity, int requestId, String tag, String classFragment, String subtitle) {
        miraMainActivity.openFragmentWithTitle(baseEntity, requestId, tag, classFragment, subtitle);
    }

    public static final void access$playLink(MiraMainActivity miraMainActivity, MiraLinkModel miraLinkModel) {
        miraMainActivity.playWithLink(miraLinkModel);
    }

    public static final void access$playVideoLink(MiraMainActivity miraMainActivity, MiraVideoModel miraVideoModel, String lang) {
        miraMainActivity.selectLink(miraVideoModel, lang);
    }

    public static final MiraLinkModel access$getCurrentLink(MiraMainActivity miraMainActivity) {
        return miraMainActivity.linkModel;
    }

    public static final void access$resumePlayback(MiraMainActivity miraMainActivity) {
        miraMainActivity.startPlayback();
    }

    /**
     * Bit 16 of mask marks the subtitle as not supplied, so it becomes null. OpenEntityAction
     * passes mask 16 with a null subtitle for videos, genres and packages. marker is ignored.
     */
    public static void openFragmentWithTitle$default(MiraMainActivity miraMainActivity, BaseEntity baseEntity, int requestId, String tag, String classFragment, String subtitle, int mask, Object marker) {
        if ((mask & 16) != 0) {
            subtitle = null;
        }
        miraMainActivity.openFragmentWithTitle(baseEntity, requestId, tag, classFragment, subtitle);
    }

    /**
     * Observer for the link LiveData. handleResult passes a resolved link to onLinkResolved and an
     * error message to onLinkError.
     */
    public static final void onLinkResult(MiraMainActivity miraMainActivity, AppResult it) {
        Intrinsics.checkNotNullParameter(miraMainActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ContentBaseActivity.handleResult$default(miraMainActivity, it,
                movieLinkModel -> onLinkResolved(miraMainActivity, (MiraLinkModel) movieLinkModel),
                errMsg -> onLinkError(miraMainActivity, errMsg),
                null, null, 24, null);
    }

    /**
     * Runs when resolveLink succeeds. Only the play and download URLs are copied from the result
     * into the link chosen in playVideo. If linkModel is null by then, the copies are skipped but
     * playback is still started, and playModel reports the link error.
     */
    public static final Unit onLinkResolved(MiraMainActivity miraMainActivity, MiraLinkModel movie) {
        Intrinsics.checkNotNullParameter(movie, "movieLinkModel");
        MiraLinkModel miraLinkModel = access$getCurrentLink(miraMainActivity);
        if (miraLinkModel != null) {
            miraLinkModel.setLinkDownload(movie.getLinkDownload());
        }
        MiraLinkModel miraLinkModel2 = access$getCurrentLink(miraMainActivity);
        if (miraLinkModel2 != null) {
            miraLinkModel2.setLinkPlay(movie.getLinkPlay());
        }
        access$resumePlayback(miraMainActivity);
        return Unit.INSTANCE;
    }

    /**
     * A null error message falls back to the generic server-error string, so a message is shown in
     * either case.
     */
    public static final Unit onLinkError(MiraMainActivity miraMainActivity, String errMsg) {
        if (errMsg == null) {
            errMsg = miraMainActivity.getString(R.string.info_server_error);
            Intrinsics.checkNotNullExpressionValue(errMsg, "getString(R.string.info_server_error)");
        }
        BaseActivity.showMessage$default(miraMainActivity, null, errMsg, false, 5, null);
        return Unit.INSTANCE;
    }

    /**
     * Observer for the view model's general responses. They are handled by the base class together
     * with this activity's DialogManager.
     */
    public static final void onResponse(MiraMainActivity miraMainActivity, AppResponse it) {
        Intrinsics.checkNotNullParameter(miraMainActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        miraMainActivity.handleResponse(it, miraMainActivity.getDialogManager());
    }

    /**
     * Runs on every cache-status emission and ignores the value. Each refresh method reloads its
     * tab only if that tab is the one currently shown in the pager.
     */
    public static final void onCacheStatus(MiraMainActivity miraMainActivity, CacheResult result) {
        Intrinsics.checkNotNullParameter(miraMainActivity, "this$0");
        miraMainActivity.refreshHome();
        miraMainActivity.refreshMyVideos();
        miraMainActivity.refreshPackages();
    }

    /**
     * Toolbar navigation click. It is ignored while search is open. With no page pushed and the
     * drawer closed, it opens the start drawer. Otherwise it behaves like back.
     */
    public static final void onToolbarNavigationClick(MiraMainActivity miraMainActivity, View view) {
        Intrinsics.checkNotNullParameter(miraMainActivity, "this$0");
        if (miraMainActivity.getBackHandler() != null) {
            SearchHandler searchHandler = miraMainActivity.getBackHandler();
            Intrinsics.checkNotNull(searchHandler);
            if (searchHandler.isSearchOpen()) {
                return;
            }
        }
        if (miraMainActivity.getPageController() != null) {
            PageController pageController = miraMainActivity.getPageController();
            Intrinsics.checkNotNull(pageController);
            if (pageController.getPageCount() == 0 && !miraMainActivity.getViewBinding().drawerLayout.isDrawerOpen(GravityCompat.START)) {
                miraMainActivity.getViewBinding().drawerLayout.openDrawer(GravityCompat.START);
                return;
            }
        }
        miraMainActivity.handleBackPress();
    }

    /**
     * Drawer item listener. It returns what onDrawerMenuItem returns, which is always true.
     */
    public static final boolean onDrawerItemSelected(MiraMainActivity miraMainActivity, MenuItem item) {
        Intrinsics.checkNotNullParameter(miraMainActivity, "this$0");
        Intrinsics.checkNotNullParameter(item, "item");
        return miraMainActivity.onDrawerMenuItem(item);
    }

    /**
     * Switches between the tab UI and a pushed page. true shows the search layout and hides the
     * bottom navigation and pager. It also hides the add item
     * and locks the drawer. menu is null until onCreateOptionsMenu has run, so those menu changes
     * are skipped then.
     */
    public final void setSearchMode(boolean isSearchMode) {
        // layoutContainer holds the pushed pages, so these three lines swap between the page stack
        // and the tab UI.
        getViewBinding().contentMain.layoutContainer.setVisibility(isSearchMode ? View.VISIBLE : View.GONE);
        getViewBinding().contentMain.bottomNav.setVisibility(isSearchMode ? View.GONE : View.VISIBLE);
        getViewBinding().contentMain.viewPager.setVisibility(isSearchMode ? View.GONE : View.VISIBLE);
        Menu menu = this.menu;
        MenuItem menuItemFindItem = menu == null ? null : menu.findItem(R.id.action_add);
        if (menuItemFindItem != null) {
            menuItemFindItem.setVisible(!isSearchMode);
        }
        // Locking the drawer also sets the toolbar icon to the back arrow. Unlocking brings back
        // the menu icon.
        setDrawerLocked(isSearchMode);
        // Leaving page mode resets the toolbar: search is hidden, the subtitle is cleared and the
        // home title is set. Pushed pages set their own title again.
        if (!isSearchMode) {
            Menu menu2 = this.menu;
            MenuItem menuItemFindItem2 = menu2 == null ? null : menu2.findItem(R.id.action_search);
            if (menuItemFindItem2 != null) {
                menuItemFindItem2.setVisible(false);
            }
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setSubtitle(null);
            }
            setTitleRes(R.string.title_home_screen);
            return;
        }
        // Entering page mode expands the app bar, so the title that was just set is visible even
        // if the tabs had scrolled it away.
        getViewBinding().contentMain.appBar.setExpanded(true);
    }

    /**
     * Null links and null fields become empty strings. The video is refused only when both the
     * play URL and the download URL are empty. For example, an empty play URL with a non-empty
     * download URL still plays, and the download URL is passed to the player.
     */
    public final void playModel(MiraLinkModel link) {
        String linkPlay;
        if (link == null || (linkPlay = link.getLinkPlay()) == null) {
            linkPlay = "";
        }
        String linkDownload;
        if (link == null || (linkDownload = link.getLinkDownload()) == null) {
            linkDownload = "";
        }
        MiraVideoModel miraVideoModel = this.videoModel;
        String name;
        if (miraVideoModel == null || (name = miraVideoModel.getName()) == null) {
            name = "";
        }
        if (linkPlay.length() == 0 && linkDownload.length() == 0) {
            BaseActivity.showMessage$default(this, Integer.valueOf(R.string.info_link_error), null, false, 6, null);
            return;
        }
        // New model for the player holding only selectedVideoId, the video name and both URLs. The
        // other constructor arguments are null, 0 or false.
        MiraVideoModel playModel = new MiraVideoModel(this.selectedVideoId, name, null, null, null, null, null, 0L, false, false, linkPlay, linkDownload, 1020, null);
        // While a cast session is active, the video is loaded on the cast device and no local
        // player is started.
        if (getCastManager() != null) {
            CastHelper routeController = getCastManager();
            Intrinsics.checkNotNull(routeController);
            if (routeController.isCasting()) {
                loadCastMedia(MediaMetadata.MEDIA_TYPE_MOVIE, playModel);
                return;
            }
        }
        // The player receives a one-item list under list_model, and index_model 0 selects that
        // item.
        ArrayList arrayList = new ArrayList();
        arrayList.add(playModel);
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        intent.putExtra("index_model", 0);
        intent.putParcelableArrayListExtra("list_model", arrayList);
        startActivity(intent);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        setMainViewModel(new ViewModelProvider(this, getViewModelFactory()).get(LinkViewModel.class));
        getMainViewModel().getLinkLiveData().observe(this, result -> onLinkResult(this, result));
        getMainViewModel().getResponseLiveData().observe(this, response -> onResponse(this, response));
        getMainViewModel().getCacheStatusLiveData().observe(this, status -> onCacheStatus(this, status));
    }

    /**
     * Read by OpenEntityAction to hide the filter item. It is null before onCreateOptionsMenu.
     */
    public final Menu getMenu() {
        return this.menu;
    }

    @Override
    public void initScreen() {
        setMainComponent(getAppComponent().mainComponentBuilder().activity(this).build());
        getMainComponent().inject(this);
        boolean hasHomePackages = true;
        // The home tab exists only when at least one server package is stored (count greater than 0).
        // createTabAdapter reads this flag, so it is set before the base screen setup runs.
        if (getSharePrefStorage().getHomeCount() <= 0) {
            hasHomePackages = false;
        }
        this.hasHomeTab = hasHomePackages;
        AppLogger.INSTANCE.log("MIRADTODO_IPTV", "=============>hasHomeTab=" + hasHomePackages);
        super.initScreen();
        this.drawable = ContextCompat.getDrawable(this, R.drawable.ic_menu_white_24dp);
        setupToolbar();
        setupDrawer();
        setBackExitEnabled(true);
        ContentBaseActivity.initAds$default(this, null, 1, null);
        setPageController(new PageController(this));
        PageController pageController = getPageController();
        Intrinsics.checkNotNull(pageController);
        pageController.init(getLifecycleOwner());
        // The listener is registered before setSelectedItemId. Selecting the packages item
        // therefore runs onNavigationItemSelected and moves the pager to the packages tab when
        // there is no home tab.
        getViewBinding().contentMain.bottomNav.setOnNavigationItemSelectedListener(this);
        if (!this.hasHomeTab) {
            getViewBinding().contentMain.bottomNav.setSelectedItemId(R.id.action_package);
        }
        // Without a home tab the home item is hidden, so the bottom bar offers only packages and
        // my videos.
        getViewBinding().contentMain.bottomNav.getMenu().findItem(R.id.action_home).setVisible(this.hasHomeTab);
        // Creates the SearchHandler. onCreateOptionsMenu attaches the search item only if this
        // handler already exists when it runs.
        setupSearch();
        // Builds and shows the rating dialog on every call of initScreen.
        showRatingDialog();
    }

    @Override
    public MainActivityBaseBinding createViewBinding() {
        MainActivityBaseBinding mainActivityBaseBindingInflate = MainActivityBaseBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(mainActivityBaseBindingInflate, "inflate(layoutInflater)");
        return mainActivityBaseBindingInflate;
    }

    /**
     * This getter and the other injected-field getters throw UninitializedPropertyAccessException
     * while the field is null. The return null after the throw is never reached.
     */
    public final CacheManager getCacheManager() {
        CacheManager cacheManager = this.cacheManager;
        if (cacheManager != null) {
            return cacheManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cacheManager");
        return null;
    }

    public final IptvRepository getDbRepos() {
        IptvRepository iptvRepository = this.dbRepos;
        if (iptvRepository != null) {
            return iptvRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dbRepos");
        return null;
    }

    public final DialogManager getDialogManager() {
        DialogManager dialogManager = this.dialogManager;
        if (dialogManager != null) {
            return dialogManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialogManager");
        return null;
    }

    public final MainComponent getMainComponent() {
        MainComponent mainComponent = this.mainComponent;
        if (mainComponent != null) {
            return mainComponent;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mainComponent");
        return null;
    }

    public final LinkViewModel getMainViewModel() {
        LinkViewModel linkViewModel = this.mainViewModel;
        if (linkViewModel != null) {
            return linkViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
        return null;
    }

    public final SharedPrefStorage getSharePrefStorage() {
        SharedPrefStorage sharedPrefStorage = this.sharePrefStorage;
        if (sharedPrefStorage != null) {
            return sharedPrefStorage;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharePrefStorage");
        return null;
    }

    /**
     * The packages tab, which keeps the row whose menu was used.
     */
    public final PackageListFragment getPackagesTab() {
        return this.fragmentTabPackages;
    }

    /**
     * The stored packages changed: the tabs load again.
     */
    public final void refreshList() {
        refreshAll();
    }

    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    /**
     * The add-package screen replaces this activity instead of stacking on it. After finish,
     * onDestroy clears the data only if needClearCache was set by a resume.
     */
    public final void openAddPackage() {
        startActivity(new Intent(this, MiraAddPackageActivity.class));
        finish();
    }

    /**
     * M3U packages (isM3u() equal to 1) open as a pushed list page. Any other package switches the
     * pager to the home tab. It reloads data only if its uri is non-empty and differs from the
     * stored url_endpoint. Example: stored endpoint A, package uri B, so the package is saved and
     * refreshAll runs. With uri A, only the tab changes.
     */
    public final void openPackage(MiraIPTVPackageModel bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        String url = bundle.getUri();
        if (url == null) {
            url = "";
        }
        if (bundle.isM3u() == 1) {
            openBaseEntity(bundle);
            return;
        }
        // The stored endpoint may be null. areEqual treats null as unequal to any non-empty uri,
        // so a first package with a uri is always saved.
        String endpoint = (String) SharedPrefStorage.get$default(getSharePrefStorage(), "url_endpoint", Reflection.getOrCreateKotlinClass(String.class), null, 4, null);
        ArrayList<Fragment> tabFragments = getTabFragments();
        HomeFragment homeFragment = this.fragmentTabHome;
        // Expects the home tab to exist and throws when fragmentTabHome is null.
        if (homeFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentTabHome");
            homeFragment = null;
        }
        setCurrentTab(tabFragments.indexOf(homeFragment));
        // a different package than the stored endpoint reloads all data
        if ((url.length() > 0) && !Intrinsics.areEqual(endpoint, url)) {
            getSharePrefStorage().savePackage(bundle);
            refreshAll();
        }
    }

    /**
     * onEntityClick receives an OpenEntityAction that, when invoked, pushes the page matching the
     * entity's runtime type.
     */
    public final void openBaseEntity(BaseEntity model) {
        Intrinsics.checkNotNullParameter(model, "model");
        onEntityClick(model, getSharePrefStorage(), new OpenEntityAction(model, this));
    }

    /**
     * Pushes a page for an entity. The search item is hidden only for request id 8, the detail
     * page OpenEntityAction opens for videos. The title falls back to the app name, but the page
     * config gets an empty title in that case. The entity is put into the bundle as a Parcelable,
     * so it must implement Parcelable or the cast throws.
     */
    public final void openFragmentWithTitle(BaseEntity model, int requestId, String tag, String classFragment, String subtitle) {
        Menu menu = this.menu;
        MenuItem menuItemFindItem = menu == null ? null : menu.findItem(R.id.action_search);
        if (menuItemFindItem != null) {
            menuItemFindItem.setVisible(requestId != 8);
        }
        String name2 = model.getName();
        if (name2 == null) {
            name2 = getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(name2, "getString(R.string.app_name)");
        }
        setTitle(name2);
        setSubtitle(subtitle);
        setSearchMode(true);
        PageController pageController = getPageController();
        // The tag of the page on top, or null when no page is pushed. It goes into the config url
        // and to addPage, linking the new page to the page it was opened from.
        String currentTag = pageController == null ? null : pageController.getCurrentTag();
        Bundle bundle = new Bundle();
        bundle.putParcelable("model", (Parcelable) model);
        FragmentConfigModel.FragmentConfigBuilder builder = FragmentConfigModel.FragmentConfigBuilder.PRESETS.forDefault(requestId);
        String modelName = model.getName();
        FragmentConfigModel fragmentConfigModelBuild = builder.setTitle(modelName == null ? "" : modelName).setSubtitle(subtitle).setMaxPage(0).setUrl(currentTag).build();
        bundle.putParcelable("configure_model", fragmentConfigModelBuild);
        PageController pageController2 = getPageController();
        if (pageController2 != null) {
            // Nothing is pushed when there is no PageController, but title, subtitle and search
            // mode have already changed.
            PageController.addPage$default(pageController2, tag, R.id.layoutContainer, classFragment, 0, currentTag, bundle, 8, null);
        }
    }

    /**
     * A pushed page that is a PageFragment takes the search. Otherwise the tab at the pager's
     * current position does. Every tab page is cast to PageFragment, so all tabs must be
     * PageFragments.
     */
    public final void searchKeyword(String keyword, boolean isTemp) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        PageController pageController = getPageController();
        Fragment fragmentCurrentFragment = pageController == null ? null : pageController.getCurrentFragment();
        if (fragmentCurrentFragment != null && (fragmentCurrentFragment instanceof PageFragment)) {
            ((PageFragment) fragmentCurrentFragment).search(keyword, isTemp);
            return;
        }
        int currentItem = getViewBinding().contentMain.viewPager.getCurrentItem();
        if (currentItem >= 0) {
            ((PageFragment) getTabFragments().get(currentItem)).search(keyword, isTemp);
        }
    }

    /**
     * Pushes a list page that has no entity, titled from a string resource. Request id 3 opens the
     * genre list with search hidden, 9 the series list, and any other id a ServerVideoListFragment list
     * tagged as view-more. Title and search mode change before the page controller is checked, so
     * a null controller leaves them changed with no page added.
     */
    public final void openFragmentByTitle(int titleId, int requestId) {
        String name;
        String str;
        Menu menu = this.menu;
        MenuItem menuItemFindItem = menu == null ? null : menu.findItem(R.id.action_search);
        if (menuItemFindItem != null) {
            menuItemFindItem.setVisible(requestId != 3);
        }
        String string = getString(titleId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(titleId)");
        setTitle(string);
        setSearchMode(true);
        PageController pageController = getPageController();
        String currentTag = pageController == null ? null : pageController.getCurrentTag();
        Bundle bundle = new Bundle();
        FragmentConfigModel.FragmentConfigBuilder builder = FragmentConfigModel.FragmentConfigBuilder.PRESETS.forDefault(requestId);
        String string2 = getString(titleId);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(titleId)");
        // Unlike entity pages, these title-only lists always update when online and fall back to
        // the cache when no data comes back.
        FragmentConfigModel fragmentConfigModelBuild = builder.setTitle(string2).setAlwaysUpdateWhenOnline(true).setGetFromCacheWhenNoData(true).setMaxPage(0).setUrl(currentTag).build();
        PageController pageController2;
        bundle.putParcelable("configure_model", fragmentConfigModelBuild);
        // Each branch checks the controller separately and returns early, so addPage below never
        // gets a null controller.
        if (requestId != 3) {
            pageController2 = getPageController();
            if (requestId != 9) {
                if (pageController2 == null) {
                    return;
                }
                name = ServerVideoListFragment.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, "name");
                str = TAG_FRAGMENT_LIST_VIEW_MORE;
            } else {
                if (pageController2 == null) {
                    return;
                }
                name = SeriesListFragment.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, "name");
                str = TAG_FRAGMENT_LIST_SERIES;
            }
        } else {
            pageController2 = getPageController();
            if (pageController2 == null) {
                return;
            }
            name = GenreListFragment.class.getName();
            Intrinsics.checkNotNullExpressionValue(name, "name");
            str = TAG_FRAGMENT_LIST_GENRES;
        }
        PageController.addPage$default(pageController2, str, R.id.layoutContainer, name, 0, currentTag, bundle, 8, null);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        PageFragment pageFragment = null;
        if (itemId != R.id.action_home) {
            if (itemId != R.id.action_my_videos) {
                if (itemId == R.id.action_package) {
                    ViewPager viewPager = getViewBinding().contentMain.viewPager;
                    ArrayList<Fragment> tabFragments = getTabFragments();
                    PackageListFragment packageListFragment = this.fragmentTabPackages;
                    if (packageListFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentTabPackages");
                    } else {
                        pageFragment = packageListFragment;
                    }
                    viewPager.setCurrentItem(tabFragments.indexOf(pageFragment));
                }
            } else {
                ViewPager viewPager2 = getViewBinding().contentMain.viewPager;
                ArrayList<Fragment> tabFragments2 = getTabFragments();
                ServerVideoListFragment myVideosFragment = this.fragmentTabMyVideos;
                if (myVideosFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentTabMyVideos");
                } else {
                    pageFragment = myVideosFragment;
                }
                viewPager2.setCurrentItem(tabFragments2.indexOf(pageFragment));
            }
        } else {
            ViewPager viewPager3 = getViewBinding().contentMain.viewPager;
            ArrayList<Fragment> tabFragments3 = getTabFragments();
            HomeFragment homeFragment = this.fragmentTabHome;
            if (homeFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentTabHome");
            } else {
                pageFragment = homeFragment;
            }
            viewPager3.setCurrentItem(tabFragments3.indexOf(pageFragment));
        }
        return true;
    }

    /**
     * Replaces any earlier SearchHandler, sets its icon colour and hint, and sends opened and
     * submitted searches to searchKeyword.
     */
    public final void setupSearch() {
        setBackHandler(new SearchHandler(this));
        SearchHandler backHandler = getBackHandler();
        if (backHandler != null) {
            backHandler.setIconColor(ContextCompat.getColor(this, R.color.icon_action_bar_color));
        }
        SearchHandler backHandler2 = getBackHandler();
        if (backHandler2 != null) {
            String string = getString(R.string.title_search);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_search)");
            backHandler2.setHint(string);
        }
        SearchHandler backHandler3 = getBackHandler();
        if (backHandler3 != null) {
            backHandler3.setSearchListener(new SearchListener() {
                @Override
                public void onSearchOpened() {
                    // Opening search runs an empty temporary search (isTemp true) on the current
                    // page. A submitted keyword is sent with isTemp false.
                    MiraMainActivity.this.searchKeyword("", true);
                }

                @Override
                public void onKeywordChanged(String keyword) {
                    // Keyword edits are ignored. Only a submitted keyword starts a search.
                    Intrinsics.checkNotNullParameter(keyword, "keyword");
                }

                @Override
                public void onSearchClosed() {
                    SearchListener.DefaultImpls.onSearchClosed(this);
                }

                @Override
                public void onKeywordSubmitted(String keyword) {
                    Intrinsics.checkNotNullParameter(keyword, "keyword");
                    MiraMainActivity.this.searchKeyword(keyword, false);
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            if (getPageController() != null) {
                PageController pageController = getPageController();
                Intrinsics.checkNotNull(pageController);
                if (pageController.getPageCount() == 0 && !getViewBinding().drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    getViewBinding().drawerLayout.openDrawer(GravityCompat.START);
                    return true;
                }
            }
            return handleBackPress();
        }
        if (itemId == R.id.action_add) {
            openAddPackage();
        } else if (itemId == R.id.action_filter) {
            // The filter dialog belongs to the pushed M3U list. The item does nothing when that
            // page is not in the fragment manager.
            Fragment fragmentFindFragmentByTag = getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_LIST_M3U);
            VideoListFragment m3uFragment = fragmentFindFragmentByTag instanceof VideoListFragment ? (VideoListFragment) fragmentFindFragmentByTag : null;
            if (m3uFragment != null) {
                m3uFragment.showFilterDialog();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up the toolbar as the action bar with the home button enabled. It ends in the unlocked
     * state, showing the menu icon that initScreen loaded just before.
     */
    public final void setupToolbar() {
        setupActionBar();
        applyWindowStyle(ContextCompat.getColor(this, R.color.tab_background_color), true);
        setTitleRes(R.string.app_name);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowTitleEnabled(true);
        }
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setDisplayShowHomeEnabled(true);
        }
        setDrawerLocked(false);
    }

    /**
     * The toggle's own indicator is disabled at the end. The toolbar then shows the icon set by
     * setDrawerLocked, and navigation clicks go to onToolbarNavigationClick instead of toggling the
     * drawer.
     */
    public final void setupDrawer() {
        // The toolbar binding's root is the Toolbar itself, and the drawer toggle is bound to it.
        Toolbar toolbar = (Toolbar) getViewBinding().contentMain.toolbarBinding.getRoot();
        this.mDrawerToggle = new ActionBarDrawerToggle(this, getViewBinding().drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        DrawerLayout drawerLayout = getViewBinding().drawerLayout;
        ActionBarDrawerToggle actionBarDrawerToggle = this.mDrawerToggle;
        Intrinsics.checkNotNull(actionBarDrawerToggle);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        ActionBarDrawerToggle actionBarDrawerToggle2 = this.mDrawerToggle;
        if (actionBarDrawerToggle2 != null) {
            actionBarDrawerToggle2.syncState();
        }
        ActionBarDrawerToggle actionBarDrawerToggle3 = this.mDrawerToggle;
        if (actionBarDrawerToggle3 != null) {
            actionBarDrawerToggle3.setToolbarNavigationClickListener(view -> onToolbarNavigationClick(this, view));
        }
        // The drawer header shows the app version, inserted into the format_version string.
        View viewFindViewById = getViewBinding().navigationView.getHeaderView(0).findViewById(R.id.tv_version);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "this.viewBinding.navigat\u2026ViewById(R.id.tv_version)");
        TextView textView = (TextView) viewFindViewById;
        String string = getString(R.string.format_version);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.format_version)");
        String str = String.format(string, Arrays.copyOf(new Object[]{AppInfo.INSTANCE.getVersionName(this)}, 1));
        Intrinsics.checkNotNullExpressionValue(str, "java.lang.String.format(format, *args)");
        textView.setText(str);
        getViewBinding().navigationView.setNavigationItemSelectedListener(menuItem -> onDrawerItemSelected(this, menuItem));
        ActionBarDrawerToggle actionBarDrawerToggle4 = this.mDrawerToggle;
        if (actionBarDrawerToggle4 != null) {
            actionBarDrawerToggle4.setDrawerIndicatorEnabled(false);
        }
    }

    /**
     * Entry point for playing one language of a video. The model and the chosen link are kept in
     * fields because the decrypt path finishes later. resolveLink's result comes back through
     * the liveDataLink observer, which copies the resolved URLs into this same linkModel and then
     * calls startPlayback.
     */
    public final void playVideo(MiraVideoModel model, String lang) {
        this.videoModel = model;
        MiraLinkModel linkModel = model.getLinkModel(lang);
        this.linkModel = linkModel;
        if (linkModel != null) {
            Intrinsics.checkNotNull(linkModel);
            // Episodes are recorded with id 0. playModel reads selectedVideoId, on both paths.
            this.selectedVideoId = model.isEpisode() ? 0L : model.getId();
            // Links that need decrypting are first resolved through the view model. onLinkResolved
            // later calls startPlayback, so playback does not start here.
            if (linkModel.isNeedDecrypt()) {
                LinkViewModel mainViewModel = getMainViewModel();
                MiraLinkModel miraLinkModel = this.linkModel;
                Intrinsics.checkNotNull(miraLinkModel);
                mainViewModel.resolveLink(miraLinkModel);
                return;
            }
            startPlayback();
            return;
        }
        // The video has no link in the chosen language, so only the link error is shown.
        BaseActivity.showMessage$default(this, Integer.valueOf(R.string.info_link_error), null, false, 6, null);
    }

    /**
     * Marks the packages tab as not user-visible, then reloads it only if it is the tab shown now.
     * Other positions are not reloaded by this call.
     */
    public final void refreshPackages() {
        int currentItem = getViewPager().getCurrentItem();
        PageFragment packageListFragment = this.fragmentTabPackages;
        PageFragment pageFragment = null;
        if (packageListFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentTabPackages");
            packageListFragment = null;
        }
        packageListFragment.setUserVisible(false);
        ArrayList<Fragment> tabFragments = getTabFragments();
        PackageListFragment packageListFragment2 = this.fragmentTabPackages;
        if (packageListFragment2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentTabPackages");
            packageListFragment2 = null;
        }
        if (currentItem == tabFragments.indexOf(packageListFragment2)) {
            PageFragment packageListFragment3 = this.fragmentTabPackages;
            if (packageListFragment3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentTabPackages");
            } else {
                pageFragment = packageListFragment3;
            }
            pageFragment.refreshData();
        }
    }

    @Override
    public void onResumed() {
        super.onResumed();
        this.needClearCache = true;
    }

    /**
     * Same steps as refreshPackages, for the my-videos tab.
     */
    public final void refreshMyVideos() {
        int currentItem = getViewPager().getCurrentItem();
        PageFragment myVideosFragment = this.fragmentTabMyVideos;
        PageFragment pageFragment = null;
        if (myVideosFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentTabMyVideos");
            myVideosFragment = null;
        }
        myVideosFragment.setUserVisible(false);
        ArrayList<Fragment> tabFragments = getTabFragments();
        ServerVideoListFragment myVideosFragment2 = this.fragmentTabMyVideos;
        if (myVideosFragment2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentTabMyVideos");
            myVideosFragment2 = null;
        }
        if (currentItem == tabFragments.indexOf(myVideosFragment2)) {
            PageFragment myVideosFragment3 = this.fragmentTabMyVideos;
            if (myVideosFragment3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentTabMyVideos");
            } else {
                pageFragment = myVideosFragment3;
            }
            pageFragment.refreshData();
        }
    }

    /**
     * Same steps as refreshPackages, for the home tab. It throws when fragmentTabHome is null,
     * which is the case when hasHomeTab is false.
     */
    public final void refreshHome() {
        int currentItem = getViewPager().getCurrentItem();
        PageFragment homeFragment = this.fragmentTabHome;
        PageFragment pageFragment = null;
        if (homeFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentTabHome");
            homeFragment = null;
        }
        homeFragment.setUserVisible(false);
        ArrayList<Fragment> tabFragments = getTabFragments();
        HomeFragment homeFragment2 = this.fragmentTabHome;
        if (homeFragment2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentTabHome");
            homeFragment2 = null;
        }
        if (currentItem == tabFragments.indexOf(homeFragment2)) {
            PageFragment homeFragment3 = this.fragmentTabHome;
            if (homeFragment3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentTabHome");
            } else {
                pageFragment = homeFragment3;
            }
            pageFragment.refreshData();
        }
    }

    /**
     * Only resets the view model's cache. The tabs reload when getCacheStatusLiveData emits, which
     * initViewModel observes.
     */
    public final void refreshAll() {
        getMainViewModel().resetCache();
    }

    /**
     * Tabs are added in a fixed order: home if present, then packages, then my videos. That order
     * sets the pager indices: with home they are 0, 1 and 2; without home, packages is 0 and my
     * videos is 1. Each page is created through the FragmentFactory, given its own config bundle,
     * and kept in a field and in getTabFragments.
     */
    @Override
    public TabAdapter createTabAdapter() {
        PageFragment pageFragment = null;
        if (this.hasHomeTab) {
            Bundle bundle = new Bundle();
            // Home config: refresh whenever online, fall back to the cache when there is no data,
            // and maxPage 0.
            bundle.putParcelable("configure_model", FragmentConfigModel.FragmentConfigBuilder.PRESETS.forFullyEnabled(1).setAlwaysUpdateWhenOnline(true).setGetFromCacheWhenNoData(true).setMaxPage(0).build());
            FragmentFactory fragmentFactory = getSupportFragmentManager().getFragmentFactory();
            HomeFragment homeFragment = (HomeFragment) fragmentFactory.instantiate(getClassLoader(), HomeFragment.class.getName());
            this.fragmentTabHome = homeFragment;
            if (homeFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentTabHome");
                homeFragment = null;
            }
            homeFragment.setArguments(bundle);
            ArrayList<Fragment> tabFragments = getTabFragments();
            HomeFragment homeFragment2 = this.fragmentTabHome;
            if (homeFragment2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentTabHome");
                homeFragment2 = null;
            }
            tabFragments.add(homeFragment2);
        }
        Bundle bundle2 = new Bundle();
        // Packages config: no load-more preset, and no cache fallback when the list is empty.
        bundle2.putParcelable("configure_model", FragmentConfigModel.FragmentConfigBuilder.PRESETS.forNoLoadMore(17).setGetFromCacheWhenNoData(false).build());
        FragmentFactory fragmentFactory2 = getSupportFragmentManager().getFragmentFactory();
        PackageListFragment packageListFragment = (PackageListFragment) fragmentFactory2.instantiate(getClassLoader(), PackageListFragment.class.getName());
        this.fragmentTabPackages = packageListFragment;
        if (packageListFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentTabPackages");
            packageListFragment = null;
        }
        packageListFragment.setArguments(bundle2);
        ArrayList<Fragment> tabFragments2 = getTabFragments();
        PackageListFragment packageListFragment2 = this.fragmentTabPackages;
        if (packageListFragment2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentTabPackages");
            packageListFragment2 = null;
        }
        tabFragments2.add(packageListFragment2);
        Bundle bundle3 = new Bundle();
        // My-videos config: refresh and load-more are both turned off.
        bundle3.putParcelable("configure_model", FragmentConfigModel.FragmentConfigBuilder.PRESETS.forMinimal(7).setAllowRefresh(false).setAllowLoadMore(false).build());
        FragmentFactory fragmentFactory3 = getSupportFragmentManager().getFragmentFactory();
        ServerVideoListFragment myVideosFragment = (ServerVideoListFragment) fragmentFactory3.instantiate(getClassLoader(), ServerVideoListFragment.class.getName());
        this.fragmentTabMyVideos = myVideosFragment;
        if (myVideosFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentTabMyVideos");
            myVideosFragment = null;
        }
        myVideosFragment.setArguments(bundle3);
        ArrayList<Fragment> tabFragments3 = getTabFragments();
        ServerVideoListFragment myVideosFragment2 = this.fragmentTabMyVideos;
        if (myVideosFragment2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentTabMyVideos");
        } else {
            pageFragment = myVideosFragment2;
        }
        tabFragments3.add(pageFragment);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        ArrayList<Fragment> tabFragments4 = getTabFragments();
        ViewPager viewPager = getViewBinding().contentMain.viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "this.viewBinding.contentMain.viewPager");
        return new TabAdapter(supportFragmentManager, tabFragments4, viewPager);
    }

    /**
     * Kotlin setters: passing null throws at once instead of storing it.
     */
    public final void setMainComponent(MainComponent mainComponent) {
        Intrinsics.checkNotNullParameter(mainComponent, "<set-?>");
        this.mainComponent = mainComponent;
    }

    public final void setMainViewModel(LinkViewModel linkViewModel) {
        Intrinsics.checkNotNullParameter(linkViewModel, "<set-?>");
        this.mainViewModel = linkViewModel;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        // The drawer toggle is synced again after a configuration change so its state matches the
        // drawer.
        super.onConfigurationChanged(newConfig);
        ActionBarDrawerToggle actionBarDrawerToggle = this.mDrawerToggle;
        if (actionBarDrawerToggle != null) {
            actionBarDrawerToggle.syncState();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            getMenuInflater().inflate(R.menu.menu_main, menu);
            this.menu = menu;
            if (menu != null) {
                SearchHandler backHandler = getBackHandler();
                if (backHandler != null) {
                    backHandler.attachSearchMenu(menu, R.id.action_search);
                }
                CastHelper routeController = getCastManager();
                if (routeController != null) {
                    routeController.attachMenuItem(menu, R.id.action_route_menu_item);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the local repository and the cache before the base teardown, but only when the
        // activity has resumed since it was created.
        if (this.needClearCache) {
            getDbRepos().clear();
            getCacheManager().clear();
        }
        super.onDestroy();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Syncs the toggle after the activity's state has been restored.
        super.onPostCreate(savedInstanceState);
        ActionBarDrawerToggle actionBarDrawerToggle = this.mDrawerToggle;
        if (actionBarDrawerToggle != null) {
            actionBarDrawerToggle.syncState();
        }
    }

    /**
     * Called with false by setupToolbar and with the mode flag by setSearchMode.
     */
    public final void setDrawerLocked(boolean shouldLock) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // back arrow while a page is open, menu icon otherwise
            supportActionBar.setHomeAsUpIndicator(shouldLock ? getBackDrawable() : this.drawable);
        }
        // A locked drawer stays closed.
        getViewBinding().drawerLayout.setDrawerLockMode(shouldLock ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * The drawer is closed first for every item. Unknown ids only close it. The result is always
     * true.
     */
    public final boolean onDrawerMenuItem(MenuItem item) {
        closeDrawer();
        switch (item.getItemId()) {
            case R.id.action_feedback:
                IntentUtil intentUtil = IntentUtil.INSTANCE;
                String string = getString(R.string.contact_email);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.contact_email)");
                // Feedback opens an email to the contact address with the subject "app name - send
                // feedback" and an empty body.
                intentUtil.sendEmail(this, string, getString(R.string.app_name) + " - " + getString(R.string.title_send_feedback), "");
                break;
            case R.id.action_privacy_policy:
                IntentUtil intentUtil2 = IntentUtil.INSTANCE;
                String string2 = getString(R.string.url_policy);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.url_policy)");
                intentUtil2.openUrl(this, string2);
                break;
            case R.id.action_rate_me:
                // The store listing URL is built from this app's package name. shareApp,
                // shareContent and showRatingDialog build the same URL.
                String string3 = String.format("https://play.google.com/store/apps/details?id=%s", Arrays.copyOf(new Object[]{getPackageName()}, 1));
                Intrinsics.checkNotNullExpressionValue(string3, "java.lang.String.format(format, *args)");
                IntentUtil.INSTANCE.openUrl(this, string3);
                break;
            case R.id.action_share:
                shareApp();
                break;
            case R.id.action_term_of_conditional:
                IntentUtil intentUtil3 = IntentUtil.INSTANCE;
                String string4 = getString(R.string.url_tos);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.url_tos)");
                intentUtil3.openUrl(this, string4);
                break;
            case R.id.action_visit_website:
                IntentUtil intentUtil4 = IntentUtil.INSTANCE;
                String string5 = getString(R.string.url_website);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.url_website)");
                intentUtil4.openUrl(this, string5);
                break;
        }
        return true;
    }

    @Override
    public RelativeLayout getSnackbarContainer() {
        if (getSharePrefStorage().isBannerEnabled()) {
            return getViewBinding().contentMain.layoutAds;
        }
        return null;
    }

    @Override
    public void selectTab(int index) {
        SearchHandler backHandler = getBackHandler();
        if (backHandler != null) {
            backHandler.closeSearch();
        }
        getViewPager().setCurrentItem(index);
        getViewBinding().contentMain.appBar.setExpanded(true);
        if (getCurrentPage() >= 0) {
            ((PageFragment) getTabFragments().get(getCurrentPage())).onPageSelected();
        }
    }

    /**
     * Shares a text built from the app name and the store URL, through a chooser titled with the
     * share menu title.
     */
    public final void shareApp() {
        String string = String.format("https://play.google.com/store/apps/details?id=%s", Arrays.copyOf(new Object[]{getPackageName()}, 1));
        Intrinsics.checkNotNullExpressionValue(string, "java.lang.String.format(format, *args)");
        String string2 = getString(R.string.info_share_app);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.info_share_app)");
        String string3 = String.format(string2, Arrays.copyOf(new Object[]{getString(R.string.app_name), string}, 2));
        Intrinsics.checkNotNullExpressionValue(string3, "java.lang.String.format(format, *args)");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/*");
        intent.putExtra(Intent.EXTRA_TEXT, string3);
        startActivity(Intent.createChooser(intent, getString(R.string.title_menu_share)));
    }

    /**
     * TextUtils.isEmpty is true for null and for "", so both share nothing. Any other text gets a
     * line break and a promo line with the app name and the store URL.
     */
    public final void shareContent(String text) {
        if (!TextUtils.isEmpty(text)) {
            String string = getString(R.string.info_content_share);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.info_content_share)");
            String string2 = getString(R.string.app_name);
            String string3 = String.format("https://play.google.com/store/apps/details?id=%s", Arrays.copyOf(new Object[]{getPackageName()}, 1));
            Intrinsics.checkNotNullExpressionValue(string3, "java.lang.String.format(format, *args)");
            String str = String.format(string, Arrays.copyOf(new Object[]{string2, string3}, 2));
            Intrinsics.checkNotNullExpressionValue(str, "java.lang.String.format(format, *args)");
            IntentUtil.INSTANCE.shareText(this, text + "\n" + str);
        }
    }

    /**
     * A null share string becomes "" and nothing is shared, so shareContent only ever gets
     * non-empty text.
     */
    public final void shareEntity(BaseEntity model) {
        String shareStr;
        Intrinsics.checkNotNullParameter(model, "model");
        String shareStr2 = model.getShareStr(this);
        if (shareStr2 == null) {
            shareStr = "";
        } else {
            shareStr = shareStr2;
        }
        if (!TextUtils.isEmpty(shareStr)) {
            shareContent(shareStr);
        }
    }

    /**
     * Rating dialog with a default rating of 5 and 3 stars. The store URL is set on it, and
     * submitted feedback is sent by sendRatingFeedback.
     */
    public final void showRatingDialog() {
        String string = String.format("https://play.google.com/store/apps/details?id=%s", Arrays.copyOf(new Object[]{getPackageName()}, 1));
        Intrinsics.checkNotNullExpressionValue(string, "java.lang.String.format(format, *args)");
        new RatingDialog.Builder(this).setDefaultRating(5.0f).setNumberOfStars(3).setRatingExperienceText(getString(R.string.info_rating_experience)).setTextColor(R.color.dialog_color_text).setNeutralText(getString(R.string.title_maybe)).setNegativeText(getString(R.string.title_never)).setBackgroundColor(R.color.dialog_bg_color).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_dialog_review)).setAccentColor(R.color.dialog_color_accent).setSecondaryTextColor(R.color.dialog_color_secondary_text).setFeedbackTitle(getString(R.string.title_feedback)).setFeedbackText(getString(R.string.info_rating_suggest)).setSubmitText(getString(R.string.title_submit)).setCancelText(getString(R.string.title_cancel)).setHeaderTextColor(R.color.dialog_color_text).setRatingColor(R.color.dialog_rating_color).setUrl(string).setOnSubmitListener(str -> sendRatingFeedback(this, str)).build().show();
    }

    /**
     * Feedback typed into the rating dialog becomes the body of an email to the contact address.
     * The subject puts the feedback title before the app name, the reverse of the drawer's
     * feedback item.
     */
    public static final void sendRatingFeedback(MiraMainActivity miraMainActivity, String s) {
        Intrinsics.checkNotNullParameter(miraMainActivity, "this$0");
        String subject = miraMainActivity.getString(R.string.title_send_feedback) + " - " + miraMainActivity.getString(R.string.app_name);
        IntentUtil intentUtil = IntentUtil.INSTANCE;
        String string = miraMainActivity.getString(R.string.contact_email);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.contact_email)");
        Intrinsics.checkNotNullExpressionValue(s, "it");
        intentUtil.sendEmail(miraMainActivity, string, subject, s);
    }

    /**
     * Returns whether the start drawer was open, so handleBackPress can count closing it as consuming
     * back.
     */
    public final boolean closeDrawer() {
        if (getViewBinding().drawerLayout.isDrawerOpen(GravityCompat.START)) {
            getViewBinding().drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }
        return false;
    }

    @Override
    public boolean handleBackPress() {
        boolean pageHandledBack;
        boolean drawerClosed = closeDrawer();
        if (!drawerClosed) {
            PageController pageController = getPageController();
            if (pageController == null) {
                pageHandledBack = false;
            } else {
                pageHandledBack = pageController.canNavigateBack();
            }
            if (pageHandledBack) {
                return true;
            }
        }
        if (drawerClosed) {
            return true;
        }
        return updateMenuForTab();
    }

    /**
     * Pops the top page and updates the menu for the page now on top. While pages remain, search
     * is shown only for the episode, M3U, season and view-more tags, and filter only when the M3U
     * page has categories. When the last page is popped, filter is hidden and setSearchMode(false)
     * brings back the tabs. Returns false when nothing was popped.
     */
    public final boolean updateMenuForTab() {
        PageController pageController = getPageController();
        if (pageController == null ? false : pageController.popPage()) {
            PageController pageController2 = getPageController();
            Intrinsics.checkNotNull(pageController2);
            int pageCount = pageController2.getPageCount();
            MenuItem menuItemFindItem = null;
            if (pageCount > 0) {
                PageController pageController3 = getPageController();
                String currentTag = pageController3 == null ? null : pageController3.getCurrentTag();
                // search is only offered on list pages
                boolean isListPage = currentTag != null && (Intrinsics.areEqual(currentTag, TAG_FRAGMENT_LIST_EPISODES)
                        || Intrinsics.areEqual(currentTag, TAG_FRAGMENT_LIST_M3U) || Intrinsics.areEqual(currentTag, TAG_FRAGMENT_LIST_SEASONS)
                        || Intrinsics.areEqual(currentTag, TAG_FRAGMENT_LIST_VIEW_MORE));
                Menu menu = this.menu;
                MenuItem searchItem = menu == null ? null : menu.findItem(R.id.action_search);
                if (searchItem != null) {
                    searchItem.setVisible(isListPage);
                }
                Fragment fragmentFindFragmentByTag = getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_LIST_M3U);
                VideoListFragment m3uFragment = fragmentFindFragmentByTag instanceof VideoListFragment ? (VideoListFragment) fragmentFindFragmentByTag : null;
                ArrayList<String> categories;
                // Category count of the M3U page, or 0 when that page or its list is missing. For
                // example, 3 categories show the filter and 0 hide it.
                int size = (m3uFragment != null && (categories = m3uFragment.getCategories()) != null) ? categories.size() : 0;
                Menu menu2 = this.menu;
                if (menu2 != null) {
                    menuItemFindItem = menu2.findItem(R.id.action_filter);
                }
                if (menuItemFindItem != null) {
                    menuItemFindItem.setVisible(size > 0);
                }
                return true;
            }
            Menu menu3 = this.menu;
            if (menu3 != null) {
                menuItemFindItem = menu3.findItem(R.id.action_filter);
            }
            if (menuItemFindItem != null) {
                menuItemFindItem.setVisible(false);
            }
            setSearchMode(false);
            return true;
        }
        return false;
    }

    /**
     * While connected, playback starts from the ad's completion callback. That callback reads
     * linkModel again when it runs rather than using a copy taken now. Offline, or with no ad
     * network, the link plays at once and no ad is shown.
     */
    public final void startPlayback() {
        // An ad is tried only while connected and when an Advertisement object exists.
        if (NetworkUtil.INSTANCE.isConnected(this)) {
            Advertisement advertisement = getAdvertisement();
            if (advertisement != null) {
                advertisement.showAd(() -> playAfterAd(this));
                return;
            }
        }
        playWithLink(this.linkModel);
    }

    /**
     * Ad completion callback. It reads linkModel when it runs, so a playVideo call made while the
     * ad was showing changes which link plays.
     */
    private static Unit playAfterAd(MiraMainActivity miraMainActivity) {
        access$playLink(miraMainActivity, access$getCurrentLink(miraMainActivity));
        return Unit.INSTANCE;
    }

    /**
     * Thin wrappers that the static forwarders call. playWithLink leads to playModel and
     * selectLink leads to playVideo.
     */
    public final void playWithLink(MiraLinkModel link) {
        playModel(link);
    }

    public final void selectLink(MiraVideoModel model, String lang) {
        playVideo(model, lang);
    }

    /**
     * Passes a favourite change to home (when there is a home tab), my videos and every pushed page
     * of a matching type. Any exception stops the remaining updates and is only printed.
     */
    public final void onFavoriteChanged(MiraVideoModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        try {
            // The added or removed message is shown before any page is updated, so it still
            // appears if a later update throws.
            BaseActivity.showMessage$default(this, Integer.valueOf(model.isFavorite() ? R.string.info_added_favorite : R.string.info_removed_favorite), null, false, 6, null);
            HomeFragment homeFragment = this.fragmentTabHome;
            ArrayList<Fragment> arrayList = null;
            // Without a home tab there is no home row to refresh.
            if (homeFragment != null) {
                homeFragment.refreshFavorite(model);
            }
            ServerVideoListFragment myVideosFragment = this.fragmentTabMyVideos;
            if (myVideosFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentTabMyVideos");
                myVideosFragment = null;
            }
            // My videos is updated without a null check, so this step throws when createTabAdapter
            // has not run. The catch below swallows that error.
            myVideosFragment.onVideoFavoriteChanged(model);
            PageController pageController = getPageController();
            if (pageController != null) {
                arrayList = pageController.getFragments();
            }
            if (arrayList != null && arrayList.size() > 0) {
                // Pushed pages are updated according to their type. ServerVideoListFragment is
                // checked first. Pages of any other type are skipped.
                for (Fragment fragment : arrayList) {
                    if (fragment instanceof ServerVideoListFragment) {
                        ((ServerVideoListFragment) fragment).onVideoFavoriteChanged(model);
                    } else if (fragment instanceof VideoListFragment) {
                        ((VideoListFragment) fragment).updateFavorite(model);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Episodes skip the dialog and play the fixed language code passed here. Other videos get a
     * dialog listing the languages of their playable links. names and codes are parallel resource
     * arrays, so names[i] labels codes[i].
     */
    public final void showLanguageDialog(MiraVideoModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        if (model.isEpisode()) {
            selectLink(model, "la");
            return;
        }
        ArrayList<String> languageNames = new ArrayList<>();
        final ArrayList<String> languageCodes = new ArrayList<>();
        String[] names = getResources().getStringArray(R.array.arrays_lans);
        Intrinsics.checkNotNullExpressionValue(names, "resources.getStringArray(R.array.arrays_lans)");
        String[] codes = getResources().getStringArray(R.array.arrays_lan_code);
        Intrinsics.checkNotNullExpressionValue(codes, "resources.getStringArray(R.array.arrays_lan_code)");
        int length = model.getLinks() != null ? model.getLinks().size() : 0;
        // Lower of the link count and the name count. It only decides whether the dialog opens at
        // all. For example, 0 links means no dialog, while 4 links always lead to the dialog if
        // there is at least one name.
        int iMin = length > names.length ? names.length : length;
        if (iMin > 0) {
            int length2 = codes.length;
            for (MiraLinkModel miraLinkModel : model.getLinks()) {
                // A link is skipped when neither its play URL nor its download URL passes its
                // check, or when there are no codes. If every link is skipped, the dialog still
                // opens with an empty list.
                if ((!miraLinkModel.isLinkPlayOk() && !miraLinkModel.isLinkDownloadOk()) || length2 <= 0) {
                    continue;
                }
                // each language code is listed once, for the first playable link in it
                for (int i = 0; i < length2; i++) {
                    if (Intrinsics.areEqual(miraLinkModel.getLan(), codes[i]) && !languageCodes.contains(codes[i])) {
                        languageNames.add(names[i]);
                        languageCodes.add(codes[i]);
                        break;
                    }
                }
            }
            // Dialog titled "select language" with a cancel button. Each row shows a language
            // name.
            MaterialDialog materialDialog = DialogManager.buildDialog$default(getDialogManager(), R.string.title_select_language, R.string.title_cancel, null, null, null, 28, null);
            DialogListExtKt.listItems(materialDialog, null, languageNames, null, false,
                    (shownDialog, index, text) -> onLanguageSelected(this, model, languageCodes, shownDialog, index, text));
            materialDialog.show();
        }
    }

    /**
     * index is the tapped row. languageNames and languageCodes were filled in step, so
     * languageCodes.get(index) is the code of the name shown. The dialog closes before playVideo
     * runs.
     */
    private static Unit onLanguageSelected(MiraMainActivity miraMainActivity, MiraVideoModel miraVideoModel, ArrayList languageCodes, MaterialDialog dialog, int index, CharSequence text) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(text, "$noName_2");
        dialog.dismiss();
        Object code = languageCodes.get(index);
        Intrinsics.checkNotNullExpressionValue(code, "listLanguageCode[index]");
        access$playVideoLink(miraMainActivity, miraVideoModel, (String) code);
        return Unit.INSTANCE;
    }
}

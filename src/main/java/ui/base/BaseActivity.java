/*
 * Supplies the shared behaviour of the app's screens: subclasses create their binding and fill the
 * initView, onCreate(), initViewModel and initData hooks, which onCreate(Bundle) runs after
 * setting the content view. Back navigation depends on state set through setters. A BackHandler
 * and a PageController may consume the key, and backExitEnabled, backPressCount and
 * lastBackPressTime drive the two-press exit. System-bar styling is split by
 * BuildFlags.isModernApi(): legacy windows are styled in onCreate(Bundle) and modern ones in
 * onAttachedToWindow, both through setUpOverlayBackground and applyWindowInsets. onDestroy
 * releases the ads and the connectivity receiver.
 */
package ui.base;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import com.pelravo.iptv.player.MiraIptvApplication;
import com.pelravo.iptv.player.R;
import com.syteto.base.entity.AppResponse;

import app.ads2.Advertisement;
import app.dialog.DialogManager;
import chromecast.CastHelper;
import di.AppComponent;

import common.BuildFlags;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import page.PageController;

import handler.BackHandler;

import util.NetworkUtil;
import util.ScreenUtil;

/**
 * Base activity that routes the back key through a BackHandler, a PageController and an optional
 * double-press exit, listens for connectivity broadcasts, and styles the system bars. It shows the
 * screen's binding and runs the set-up hooks in order: initView, onCreate(), initViewModel,
 * initData.
 */
public abstract class BaseActivity<V extends ViewDataBinding>
        extends AppCompatActivity {
    /**
     * Set once in onCreate(Bundle) from createViewBinding() before setContentView, so it is null
     * in any code that runs before that point.
     */
    public V viewBinding;
    public Advertisement advertisement;
    public CastHelper castManager;
    public android.widget.RelativeLayout adsContainer;
    /**
     * Stays 0 when ScreenUtil reports a null size or an array that does not have exactly two
     * elements.
     */
    public int screenWidth;
    /**
     * When false, a back key that nothing else consumes goes to onBackKeyFallback instead of the
     * two-press exit.
     */
    public boolean backExitEnabled;
    /**
     * Together with lastBackPressTime, holds the two-press exit state across key events; see
     * handleDoubleBackExit.
     */
    public int backPressCount;
    public long lastBackPressTime;
    public BackHandler backHandler;

    // network listener
    public interface OnNetworkChangeListener {
        void onNetworkStateChanged(boolean isConnected);
    }

    /**
     * Non-null exactly while a receiver is registered; registerNetworkReceiver checks it to avoid
     * a second registration, and onDestroy uses it to unregister.
     */
    public NetworkReceiver networkReceiver;

    public final class NetworkReceiver
            extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without a listener the broadcast is ignored; with one, connectivity is read again
            // from NetworkUtil rather than taken from the intent.
            if (networkListener != null) {
                networkListener.onNetworkStateChanged(
                        NetworkUtil.instance.isNetworkConnected(BaseActivity.this));
            }
        }
    }

    public OnNetworkChangeListener networkListener;

    /**
     * Loaded in onCreate(Bundle), with the arrow chosen by layout direction; setUpActionBarHome
     * uses it as the up indicator.
     */
    public Drawable navigationIcon;

    public PageController pageController;

    public final Drawable getNavigationIcon() {
        return this.navigationIcon;
    }

    public final PageController getPageController() {
        return pageController;
    }

    public final int getScreenWidth() {
        return screenWidth;
    }

    /**
     * The handler as the type the caller works with (the main screen's is a SearchHandler).
     */
    @SuppressWarnings("unchecked")
    public final <H extends BackHandler> H getBackHandler() {
        return (H) backHandler;
    }

    public final boolean isRtlLayout() {
        return NetworkUtil.instance.isRtl();
    }

    // lets the page controller consume back navigation first
    public boolean handleBackPress() {
        // True when the controller popped a page and the back action is consumed; with no
        // controller nothing is consumed.
        return pageController == null ? false : pageController.popPage();
    }

    public void onExitConfirmed() {
    }

    public void onRtlApplied() {
    }

    public void onBackKeyFallback() {
    }

    /**
     * Exits only on a second back press within 2000 ms of the last recorded one. Example: presses
     * at 0 ms and 1500 ms give a diff of 1500, so onExitConfirmed runs and the activity finishes.
     * Presses at 0 ms and 2500 ms reset the count, show the hint again and start a new window from
     * 2500 ms.
     */
    public final void handleDoubleBackExit() {
        if (backPressCount >= 1) {
            long diff = System.currentTimeMillis() - lastBackPressTime;
            if (diff <= 2000L) {
                onExitConfirmed();
                finish();
                return;
            }
            // A press after the window has expired counts as a new first press.
            backPressCount = 0;
        }
        lastBackPressTime = System.currentTimeMillis();
        showToast(R.string.info_press_again_to_exit, "", false);
        backPressCount++;
    }

    /**
     * Sets the decor view's direction only on API 17 and later, but calls onRtlApplied for any RTL
     * layout; exceptions are logged and swallowed.
     */
    public final void applyRtlLayout() {
        try {
            if (isRtlLayout()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                }
                onRtlApplied();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first call registers; later calls return early, so the listener given first stays
     * in place.
     */
    public final void registerNetworkReceiver(OnNetworkChangeListener networkListener) {
        if (networkReceiver != null) {
            return;
        }
        networkReceiver = new NetworkReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
        this.networkListener = networkListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ads are destroyed and the receiver unregistered after super.onDestroy(); clearing the
        // field lets a later registerNetworkReceiver register again.
        if (this.advertisement != null) {
            this.advertisement.destroyAds();
        }
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    /**
     * Does nothing unless onCreate is true. On legacy API the translucent-bar flags are cleared so
     * the explicit bar colours take effect. The status bar then gets statusBarColor and the
     * navigation bar turns transparent, before applyWindowInsets sets the icon appearance. Any
     * exception is logged and ignored.
     */
    public final void setUpOverlayBackground(int statusBarColor, boolean onCreate,
                                             boolean isDarkTheme,
                                             boolean isNavigationBarDark) {
        if (!onCreate) {
            return;
        }
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!BuildFlags.instance.isModernApi()) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
            getWindow().setStatusBarColor(statusBarColor);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);

            applyWindowInsets(isDarkTheme, isNavigationBarDark);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void applyOverlayBackground() {
        // Colour 0 is fully transparent; the two false flags clear the light-status-bar appearance
        // and leave the light-navigation-bar flag unset.
        setUpOverlayBackground(0, true, false, false);
    }

    /**
     * Colours the status bar and lets the content draw under the system bars.
     */
    public final void applyWindowStyle(int statusBarColor, boolean onCreate) {
        setUpOverlayBackground(statusBarColor, onCreate, false, false);
    }

    /**
     * The layout's toolbar as the action bar, in the app's colours.
     */
    public final void setupActionBar() {
        setUpCustomizeActionBar(-1, true, -1);
    }

    public final void setToolbar() {
        setupActionBar();
    }

    /**
     * Shows the up arrow on the action bar; elevation 0 lays it flat.
     */
    public final void setActionBarUp(int elevation, boolean showHome) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(elevation);
            getSupportActionBar().setDisplayHomeAsUpEnabled(showHome);
        }
    }

    /**
     * The RTL-aware navigationIcon becomes the up indicator only when it was loaded; otherwise the
     * theme's default indicator stays.
     */
    public final void setUpActionBarHome() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            if (navigationIcon != null) {
                getSupportActionBar().setHomeAsUpIndicator(navigationIcon);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Modern-API windows are styled here, once attached; legacy ones were styled in
        // onCreate(Bundle), so each launch takes one of the two paths.
        if (BuildFlags.instance.isModernApi()) {
            applyOverlayBackground();
        }
    }

    @Override
    public void onBackPressed() {
        // Only the BackHandler is consulted here; the PageController and the two-press exit are
        // reached through onKeyDown.
        if (backHandler == null || !backHandler.isBackHandled()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On legacy API the window is styled before super.onCreate runs; the modern path waits for
        // onAttachedToWindow.
        if (!BuildFlags.instance.isModernApi()) {
            applyOverlayBackground();
        }
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if (!BuildFlags.instance.isModernApi()) {
            // setSoftInputMode replaces the whole mode, so on legacy API the ALWAYS_HIDDEN state
            // set above gives way to ADJUST_RESIZE alone.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // In RTL layouts the next-arrow drawable serves as the back icon, because back points the
        // other way.
        this.navigationIcon = ContextCompat.getDrawable(
                this, isRtlLayout() ? R.drawable.ic_arrow_next_white_24dp : R.drawable.ic_arrow_back_white_24dp
        );
        // screen width and height
        int[] screenSize = ScreenUtil.instance.getScreenSize(this);
        if (screenSize != null && screenSize.length == 2) {
            this.screenWidth = screenSize[0];
        }
        this.castManager = CastHelper.getInstance(this);
        // The binding is created and set as content before any hook runs, so initView and the
        // later hooks can reach its views.
        this.viewBinding = createViewBinding();
        setContentView(this.viewBinding.getRoot());
        // Hooks run in a fixed order, so views exist in every hook and view models set up in
        // initViewModel exist in initData.
        initView();
        onCreate();
        initViewModel();
        initData();
    }

    /**
     * The screen's binding, inflated from its layout.
     */
    public abstract V createViewBinding();

    public void initView() {
    }

    /**
     * Runs once the view is set up, before the view models.
     */
    public void onCreate() {
    }

    public void initViewModel() {
    }

    public void initData() {
    }

    /**
     * Runs on every resume.
     */
    public void onResumed() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResumed runs after super.onResume on every resume, including the first.
        onResumed();
    }

    public final V getViewBinding() {
        return this.viewBinding;
    }

    public final V getBinding() {
        return this.viewBinding;
    }

    public final AppComponent getAppComponent() {
        // Casts the Application to MiraIptvApplication; any other application class throws
        // ClassCastException here.
        return ((MiraIptvApplication) getApplication()).getComponent();
    }

    public final LifecycleOwner getLifecycleOwner() {
        return this;
    }

    public final Advertisement getAdvertisement() {
        return this.advertisement;
    }

    public final void setAdvertisement(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    public final CastHelper getCastManager() {
        return this.castManager;
    }

    /**
     * Sets where the banner goes; null leaves it to the screen's own container.
     */
    public final void initAds(android.widget.RelativeLayout container) {
        this.adsContainer = container;
    }

    public final void initAds() {
        initAds(null);
    }

    /**
     * Runs once the screen went on after its ad set-up.
     */
    public void onProceedAfterAd() {
    }

    /**
     * Plays the video on the cast device when a cast session is on.
     */
    public final boolean loadCastMedia(int mediaType, com.syteto.data.model.MiraVideoModel model) {
        // False without a cast helper or a model; otherwise the helper's own result is returned.
        return this.castManager != null && model != null && this.castManager.loadMedia(mediaType, model);
    }

    /**
     * How the app names itself to the servers it plays from.
     */
    public final String getUserAgent(String url) {
        // Built from the app name, its version name and the device's Android release, in the form
        // name/version (Linux; Android release).
        return getString(R.string.app_name) + "/" + common.AppInfo.INSTANCE.getVersionName(this)
                + " (Linux; Android " + Build.VERSION.RELEASE + ")";
    }

    public final Drawable getBackDrawable() {
        return this.navigationIcon;
    }

    /**
     * A running request shows the progress dialog; an ended one takes it away.
     */
    public void handleResponse(AppResponse response, DialogManager dialogManager) {
        // State 0 counts as a running request; every other state dismisses the dialog.
        if (response.getState() == 0) {
            DialogManager.showLoading$default(dialogManager, 0, null, 3, null);
        } else {
            dialogManager.dismissProgressDialog();
        }
    }

    /**
     * The user's first package is stored: the consent step of the ad network, after which the
     * full-screen ads start loading. (No consent form of an ad network is served here.)
     */
    public void requestConsent() {
        // Nothing starts unless an Advertisement was set through setAdvertisement.
        if (this.advertisement != null) {
            this.advertisement.start();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys get default handling. A back key is always consumed, tried in turn by the
        // BackHandler, the PageController, and then the fallback or the two-press exit.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (backHandler != null && backHandler.isBackHandled()) {
            return true;
        }
        if (handleBackPress()) {
            return true;
        }
        // With exit disabled, a back key that nothing consumed never finishes the activity from
        // here.
        if (!backExitEnabled) {
            onBackKeyFallback();
            return true;
        }
        handleDoubleBackExit();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button only does the page-controller step of back; when no page is
        // popped it returns false and the activity stays.
        return item.getItemId() == android.R.id.home ? handleBackPress() : super.onOptionsItemSelected(item);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The page controller writes its state into the same bundle, after the framework's own
        // state.
        if (pageController != null) {
            pageController.saveState(outState);
        }
    }

    //========= actionbar

    public final void setSubtitle(String subTitle) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subTitle);
        }
    }

    public final void setTitleRes(int titleId) {
        String title = getResources().getString(titleId);
        setTitle(title);
    }

    public final void setTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * The title on the layout's toolbar (myToolbar), also where it is not the action bar.
     */
    public final void setToolbarTitle(String title) {
        Toolbar toolbar = findViewById(R.id.myToolbar);
        if (getSupportActionBar() != null) {
            // The CharSequence cast selects the framework's setTitle, not this class's
            // setTitle(String).
            setTitle((CharSequence) title);
        } else if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    public final void setActionBarColor(int color) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    public final void resetElevation() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0.0f);
        }
    }

    public final void setBackExitEnabled(boolean backExitEnabled) {
        this.backExitEnabled = backExitEnabled;
    }

    public final void setPageController(PageController pageController) {
        this.pageController = pageController;
    }

    public final void setBackHandler(BackHandler backHandler) {
        this.backHandler = backHandler;
    }

    // 配置窗口WindowInsets
    public final void applyWindowInsets(boolean isDarkTheme, boolean isNavigationBarDark) {
        try {
            if (BuildFlags.instance.isModernApi()) {
                // Content draws under the system bars. isDarkTheme true sets
                // APPEARANCE_LIGHT_STATUS_BARS (dark icons for a light bar) and false clears it;
                // the mask limits the change to that one bit.
                WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
                if (isDarkTheme) {
                    WindowInsetsController windowInsetsController = getWindow().getInsetsController();
                    if (windowInsetsController != null) {
                        windowInsetsController.setSystemBarsAppearance(
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        );
                    }
                } else {
                    WindowInsetsController windowInsetsController = getWindow().getInsetsController();
                    if (windowInsetsController != null) {
                        windowInsetsController.setSystemBarsAppearance(
                                0,
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        );
                    }
                }
            } else {
                // On the legacy path setSystemUiVisibility replaces all flags, so the
                // light-status-bar flag is present only when chosen here.
                if (isDarkTheme && BuildFlags.instance.supportsLightStatusBar()) {
                    getWindow().getDecorView()
                            .setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    getWindow().getDecorView()
                            .setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }

                // The light-navigation-bar flag is ORed onto the flags just set, so this step must
                // come after them.
                if (BuildFlags.instance.supportsLightNavigationBar() && isNavigationBarDark) {
                    getWindow().getDecorView()
                            .setSystemUiVisibility(
                                    getWindow().getDecorView().getSystemUiVisibility() |
                                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes myToolbar the action bar when the layout has one; otherwise does nothing. A negative
     * toolbarColor keeps the theme background, and a negative textColor uses
     * icon_action_bar_color. isDarkTheme true also turns on the home-as-up button; setupActionBar
     * passes -1, true, -1.
     */
    public final void setUpCustomizeActionBar(int toolbarColor, boolean isDarkTheme, int textColor) {
        Toolbar toolbar = findViewById(R.id.myToolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (toolbarColor >= 0) {
                setActionBarColor(toolbarColor);
            }

            Drawable overflowIcon = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_more_vert_white_24dp);
            int colorText = ContextCompat.getColor(this, R.color.icon_action_bar_color);
            toolbar.setTitleTextColor(textColor < 0 ? colorText : textColor);
            if (overflowIcon != null) {
                toolbar.setOverflowIcon(overflowIcon);
            }
            if (isDarkTheme) {
                // setup home (back icon)
                setUpActionBarHome();
            }
        }
    }

    //================= toast alert

    /**
     * resId 可直接传递对应 String.res
     */
    public final void showToast(Integer resId, String message, boolean isLong) {
        // A non-null resId wins and message is ignored; showMessage(int), for example, passes an
        // empty message that is never shown.
        String msg = resId != null ? getString(resId) : message;
        int duration = isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(this, msg, duration);
        // Only on legacy API is the toast's own view restyled with the app's background, text
        // colour and small_margin padding.
        if (!BuildFlags.instance.isModernApi()) {
            toast.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.toast_bg_color));
            TextView messageView = toast.getView().findViewById(android.R.id.message);
            int padding = getResources().getDimensionPixelOffset(R.dimen.small_margin);
            messageView.setPadding(padding, padding, padding, padding);
            messageView.setTextColor(ContextCompat.getColor(this, R.color.toast_text_color));
        }
        toast.show();
    }

    public final void showMessage(int resId) {
        showToast(resId, "", false);
    }

    public final void showMessage(Integer resId, String message) {
        showToast(resId, message, false);
    }

    public final void showMessage(Integer resId, String message, boolean isLong) {
        showToast(resId, message, isLong);
    }

    // Bits 1, 2 and 4 of mask give no resource, no text and a short toast.
    public static void showMessage$default(BaseActivity<?> activity, Integer resId, String message, boolean isLong, int mask, Object marker) {
        activity.showToast((mask & 1) != 0 ? null : resId, (mask & 2) != 0 ? "" : message, (mask & 4) == 0 && isLong);
    }
}

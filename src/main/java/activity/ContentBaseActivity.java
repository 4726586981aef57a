/*
 * Turns a subclass's TabAdapter into a tabbed screen on top of AdBaseScreen. initView builds the
 * adapter through createTabAdapter and hooks the pager, and from then on every page change,
 * whether by swipe or by setCurrentTab, goes through the overridable selectTab. The pager is
 * always reached through tabAdapter, so the tab methods depend on initScreen having run first. Ads
 * find their container through getAdContainer. handleResult turns one AppResult into exactly one
 * of three callbacks, followed by an optional finish.
 */
package activity;

import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.syteto.base.entity.AppResult;

import java.util.ArrayList;

import app.ads.AdBaseScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import page.TabAdapter;

/**
 * A screen of tabs in a pager, with ads: it builds the tabs (createTabAdapter) when the view is set
 * up, tells the tab that is selected, and places the banner in the container initAds names, else
 * in its snackbar container.
 */
public abstract class ContentBaseActivity<B extends ViewDataBinding> extends AdBaseScreen<B> {
    /**
     * getTabFragments hands out this same list, so additions made through it are seen here.
     */
    public final ArrayList<Fragment> tabFragments = new ArrayList<>();
    public TabAdapter tabAdapter;

    public abstract TabAdapter createTabAdapter();

    /**
     * Where messages and the banner show; null when the screen shows no banner.
     */
    public abstract RelativeLayout getSnackbarContainer();

    @Override
    public void initView() {
        super.initView();
        // Runs after the base set-up, so createTabAdapter sees a screen whose AdBaseScreen
        // initialisation is complete.
        initScreen();
    }

    public void initScreen() {
        this.tabAdapter = createTabAdapter();
        // getViewPager reads the adapter created on the line above; swapping these two lines would
        // dereference a null tabAdapter.
        getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipes reach selectTab too, so a subclass that overrides it hears every page
                // change. ViewPager returns early when asked for the page it already shows, so the
                // setCurrentItem inside selectTab does not fire this listener again.
                selectTab(position);
            }
        });
    }

    public final ArrayList<Fragment> getTabFragments() {
        return this.tabFragments;
    }

    public final ViewPager getViewPager() {
        // Requires initScreen to have set tabAdapter; getCurrentPage is the only tab method here
        // that checks for it.
        return this.tabAdapter.viewPager;
    }

    /**
     * The index of the tab shown, -1 before the tabs exist.
     */
    public final int getCurrentPage() {
        return this.tabAdapter == null ? -1 : getViewPager().getCurrentItem();
    }

    public final void setCurrentTab(int index) {
        // Negative indexes, such as the -1 that getCurrentPage reports before the tabs exist, are
        // ignored.
        if (index >= 0) {
            selectTab(index);
        }
    }

    public void selectTab(int index) {
        getViewPager().setCurrentItem(index);
    }

    // Bit 1 of mask: the banner goes into the snackbar container.
    public static void initAds$default(ContentBaseActivity<?> activity, RelativeLayout container, int mask, Object marker) {
        // Bits other than 1 are ignored, so mask 0 passes container through unchanged.
        activity.initAds((mask & 1) != 0 ? null : container);
    }

    @Override
    public RelativeLayout getAdContainer() {
        return this.adsContainer != null ? this.adsContainer : getSnackbarContainer();
    }

    // Bits 8 and 16 of mask leave out the empty and the finished callbacks.
    public static <T> void handleResult$default(ContentBaseActivity<?> activity, AppResult<T> result, Function1<? super T, Unit> onSuccess,
                                                Function1<? super String, Unit> onError, Function0<Unit> onEmpty, Function0<Unit> onFinished,
                                                int mask, Object marker) {
        // For example, mask 24 (8|16) passes both onEmpty and onFinished as null, so an empty
        // answer is then reported through onError.
        activity.handleResult(result, onSuccess, onError, (mask & 8) != 0 ? null : onEmpty, (mask & 16) != 0 ? null : onFinished);
    }

    /**
     * Hands a single-item answer on: its item to onSuccess; an answer without an item to onEmpty
     * when given, else as an error; a failed one's message (null when it has none) to onError.
     */
    public final <T> void handleResult(AppResult<T> result, Function1<? super T, Unit> onSuccess, Function1<? super String, Unit> onError,
                                       Function0<Unit> onEmpty, Function0<Unit> onFinished) {
        if (result != null && result.isResultOnlineOk() && result.isNotEmpty()) {
            onSuccess.invoke(result.firstModel());
        } else if (result != null && result.isResultOnlineOk() && onEmpty != null) {
            onEmpty.invoke();
        } else {
            // onSuccess and onError are invoked without a null check, so both must be non-null. An
            // answer that is ok but empty, with no onEmpty, also lands here with its message.
            onError.invoke(result == null ? null : result.getMsg());
        }
        // Runs after whichever branch above ran, failures included.
        if (onFinished != null) {
            onFinished.invoke();
        }
    }
}

/*
 * Checks what surrounds the content: push start-up, the banner and interstitial ads, click
 * counting per kind of entity, the rating prompt and the drawer's outside links. Ads come into
 * play only once the bundle flag is set in shared preferences, which startWithAds does before the
 * main activity is built. Activities are built through Robolectric, and results are read from its
 * shadows: the latest dialog, the next started intent and the main looper's clock. Click counts
 * and the flag are read straight from the preference storage in the app's graph.
 */
package com.pelravo.iptv.player.ui;

import static com.pelravo.iptv.player.ui.AppDriver.graph;
import static com.pelravo.iptv.player.ui.AppDriver.settle;
import static com.pelravo.iptv.player.ui.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import com.facebook.ads.AdView;
import com.onesignal.OneSignal;
import com.pelravo.iptv.player.R;
import com.pelravo.iptv.player.ui.main.MiraMainActivity;
import com.pelravo.iptv.player.ui.pkg.MiraAddPackageActivity;
import com.syteto.data.model.MiraGenreModel;
import com.syteto.data.model.MiraVideoModel;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.fakes.RoboMenuItem;

import rating.RatingDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsAndPromptsTest {

    /**
     * The flag is set before build, so the activity sees a package and sets up its ads during
     * setup.
     */
    private static MiraMainActivity startWithAds() {
        graph().sharedPrefStorageProvider.get().setHaveBundle(true);
        return Robolectric.buildActivity(MiraMainActivity.class).setup().get();
    }

    @Test
    public void pushStartsWithTheAppsIdAndTheBannerIsAskedForOnceAPackageIsStored() throws Exception {
        MiraAddPackageActivity add = Robolectric.buildActivity(MiraAddPackageActivity.class).setup().get();
        // The pending start parameters are private, so they are reached by reflection. The method
        // is static and takes no arguments, so it is invoked with a null target.
        java.lang.reflect.Method pending = OneSignal.class.getDeclaredMethod("getDelayedInitParams");   // push waits for its remote settings
        pending.setAccessible(true);
        Object params = pending.invoke(null);
        // getAppId is looked up on the runtime class of whatever object came back.
        java.lang.reflect.Method appId = params.getClass().getDeclaredMethod("getAppId");
        appId.setAccessible(true);
        // The id handed to the push library must equal the string resource.
        assertEquals(add.getString(R.string.one_signal_id), appId.invoke(params));
        assertEquals(0, add.getViewBinding().layoutAds.getChildCount());                  // no package yet: no banner

        // With the flag set, a second activity instance adds an ad view to the banner container.
        graph().sharedPrefStorageProvider.get().setHaveBundle(true);
        MiraAddPackageActivity withPackage = Robolectric.buildActivity(MiraAddPackageActivity.class).setup().get();
        // settle gives the ad setup half a second of looper and background time. No condition is
        // awaited.
        settle();
        assertTrue(withPackage.getViewBinding().layoutAds.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, withPackage.getViewBinding().layoutAds.getVisibility());  // shown only once an ad loads
    }

    @Test
    public void everyNthClickOfAKindGoesThroughTheInterstitialAndStillOpens() throws Exception {
        MiraMainActivity main = startWithAds();
        // A video entity built with only an id and a name; its other fields are null, zero or
        // false.
        MiraVideoModel video = new MiraVideoModel(1, "Hero", null, null, null, null, null, 0, false, false, null, null);
        // Four clicks on the same kind. Each click must push exactly one page, so after click n
        // the page count is n.
        for (int click = 1; click <= 4; click++) {
            main.openBaseEntity(video);
            // Copied into an effectively final local so the lambda can read it.
            int pages = click;
            if (click == 4) {                                                   // the 4th waits for the ad's error or timeout
                // Moves the looper clock 100 ms past the interstitial timeout, so the held open
                // can go ahead.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(main.getAdvertisement().getInterstitialTimeout() + 100));
            }
            waitFor(() -> main.getPageController().getPageCount() == pages);
        }
        assertEquals(4, main.getPageController().getPageCount());
        View window = main.getWindow().getDecorView();                          // no banner has loaded: the page still shows
        // Measures and lays out the whole window at a 360 by 640 phone size, so view heights
        // become real.
        window.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 360, 640);
        // A positive height means the opened page was laid out inside the window.
        assertTrue(main.getPageController().getCurrentFragment().getView().getHeight() > 0);
        // The video click counter in preferences equals the four clicks. read takes a Kotlin class
        // object, made here from Integer.
        assertEquals(4, (int) graph().sharedPrefStorageProvider.get().read("video_click", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Integer.class)));
        // A genre is another kind with its own counter, which starts at 1 rather than continuing
        // the video count.
        main.openBaseEntity(new MiraGenreModel(3, "Drama"));
        waitFor(() -> main.getPageController().getPageCount() == 5);
        assertEquals(1, (int) graph().sharedPrefStorageProvider.get().read("genre_click", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Integer.class)));

        boolean[] opened = {false};                                             // a kind with no click rule opens at once
        // An anonymous entity of no known kind. The callback returns Unit and must have run before
        // onEntityClick returns, since the check that follows does not wait.
        main.onEntityClick(new com.syteto.base.entity.BaseEntity() {
            public long getId() { return 1; }
            public void setId(long id) { }
            public String getName() { return "Other"; }
            public void setName(String name) { }
        }, graph().sharedPrefStorageProvider.get(), () -> { opened[0] = true; return kotlin.Unit.INSTANCE; });
        assertTrue(opened[0]);
    }

    @Test
    public void theRatingPromptAsksUntilAnsweredAndSendsFeedback() throws Exception {
        // Building the main activity shows the rating prompt, because nothing has been answered
        // yet.
        MiraMainActivity main = Robolectric.buildActivity(MiraMainActivity.class).setup().get();
        RatingDialog prompt = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        ((RatingBar) prompt.findViewById(R.id.dialog_rating_rating_bar)).setRating(2f);
        // The bar is set first, and onRated is then called by hand with the same value, in place
        // of a touch.
        prompt.onRated(2f);                                                          // a low rating asks what to improve
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.dialog_rating_feedback).getVisibility());
        ((android.widget.EditText) prompt.findViewById(R.id.dialog_rating_feedback)).setText("More channels");
        // Submitting starts a chooser whose wrapped mail intent carries the typed text, and it
        // closes the prompt.
        prompt.findViewById(R.id.dialog_rating_button_feedback_submit).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals("More channels", mail.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(prompt.isShowing());

        Robolectric.buildActivity(MiraMainActivity.class).setup();                  // answered: not asked again
        // The latest dialog is still the old prompt, so the second activity showed none.
        assertTrue(ShadowDialog.getLatestDialog() == prompt);
    }

    @Test
    public void theDrawerItemsOpenMailPagesAndTheAppShare() throws Exception {
        MiraMainActivity main = Robolectric.buildActivity(MiraMainActivity.class).setup().get();
        // Each drawer item is passed as a bare RoboMenuItem carrying only its id, and the result
        // is read from the next started intent.
        main.onDrawerMenuItem(new RoboMenuItem(R.id.action_feedback));
        // Feedback goes through a chooser that wraps a SENDTO intent.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(main).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        main.onDrawerMenuItem(new RoboMenuItem(R.id.action_privacy_policy));
        // The policy, terms and website items open their URL resources as the intent data.
        assertEquals(main.getString(R.string.url_policy), shadowOf(main).getNextStartedActivity().getDataString());
        main.onDrawerMenuItem(new RoboMenuItem(R.id.action_term_of_conditional));
        assertEquals(main.getString(R.string.url_tos), shadowOf(main).getNextStartedActivity().getDataString());
        main.onDrawerMenuItem(new RoboMenuItem(R.id.action_visit_website));
        assertEquals(main.getString(R.string.url_website), shadowOf(main).getNextStartedActivity().getDataString());
        // The store page address built from the package name; the rate item opens it and the share
        // text includes it.
        String store = "https://play.google.com/store/apps/details?id=" + main.getPackageName();
        main.onDrawerMenuItem(new RoboMenuItem(R.id.action_rate_me));
        assertEquals(store, shadowOf(main).getNextStartedActivity().getDataString());
        main.onDrawerMenuItem(new RoboMenuItem(R.id.action_share));
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text is the formatted resource filled with the app name and that store link.
        assertEquals(main.getString(R.string.info_share_app, main.getString(R.string.app_name), store), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}

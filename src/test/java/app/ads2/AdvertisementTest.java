/*
 * Robolectric tests of Advertisement's fallback paths while the device reports internet but no ad
 * ever arrives. An interstitial and showAd must each run their continuation exactly once, and a
 * rewarded ad that never loads must end in "closed" without a reward. A subclass that stubs the
 * network checks that only the network's reward callback pays, even when the listener is set after
 * loading began. Every callback appends a string to events, and each test compares that sequence.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Under Robolectric Facebook Audience Network loads no ad and calls no listener back: every ad
 * path must go on by its own timeout or at once, and no reward is ever given by itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdvertisementTest {
    private Activity activity;
    /**
     * JUnit creates a new instance for each test, so every test starts with an empty log.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Records each RewardListener callback as a string that includes its flag, such as "result
     * true".
     */
    private final RewardListener screen = new RewardListener() {
        @Override
        public void onRewardLoaded() {
            events.add("loaded");
        }

        @Override
        public void onRewardResult(boolean isRewarded) {
            events.add("result " + isRewarded);
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }

        @Override
        public void onAdStateChanged(boolean isShowing) {
            events.add("showing " + isShowing);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // online, so that the ads are asked for rather than skipped
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The INTERNET capability is attached to the shadow's active network, so a lookup through
        // getNetworkCapabilities(getActiveNetwork()) reports internet.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
    }

    private Advertisement facebook() {
        // The same Facebook-backed Advertisement is built for each of the first three tests.
        return Advertisement.create(activity, "fb", "banner", "interstitial", "native", 0, 0, null);
    }

    /**
     * Returns a continuation in the shape the ad API takes: it logs the event and returns Unit.
     */
    private Function0<Unit> record(String event) {
        return () -> {
            events.add(event);
            return Unit.INSTANCE;
        };
    }

    @Test
    public void interstitialOnClickGoesOnOnceWhenNoAdLoads() {
        Advertisement ads = facebook();
        ads.showInterstitial(record("opened"));

        // by the ad's error or, at the latest, by the timeout; and only once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ads.getInterstitialTimeout() + 100));
        assertEquals(List.of("opened"), events);
    }

    @Test
    public void showAdPlaysAtOnceWhenNoAdIsLoaded() {
        Advertisement ads = facebook();
        ads.start();
        // No looper idling happens before the assertion, so with nothing loaded the continuation
        // must run synchronously inside showAd.
        ads.showAd(record("played"));
        assertEquals(List.of("played"), events);
    }

    @Test
    public void rewardedAdThatNeverLoadsPaysNothing() {
        Advertisement ads = facebook();
        ads.initRewardAd("reward");
        ads.setRewardListener(screen);

        assertFalse(ads.isRewardLoaded());
        ads.showRewardAd(screen);
        // Thirty fake seconds lets any timeout or delayed callback fire before the log is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The last event, not the only one, must be "closed", so earlier state events are allowed.
        assertEquals("closed", events.get(events.size() - 1));
        assertFalse(events.toString(), events.contains("result true"));
        assertFalse(events.toString(), events.contains("showing true"));
    }

    @Test
    public void onlyTheRewardCallbackPays() {
        RewardedTestAds ads = new RewardedTestAds(activity);
        ads.initRewardAd("reward");
        ads.setRewardListener(screen); // set after the load started, as the player screen does

        // Simulates the network finishing its load by calling the wrapper that loadRewardedVideo
        // built. It is non-null here only because initRewardAd triggers that load.
        ads.network.onRewardLoaded();
        ads.showRewardAd(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The stubbed showRewardedVideo does nothing, so after "showing true" no result has
        // arrived yet.
        assertEquals(List.of("loaded", "showing true"), events);

        ads.network.onRewardResult(true);
        // The reward callback alone produces "result true", followed at once by "showing false",
        // with no looper idling needed.
        assertEquals(List.of("loaded", "showing true", "result true", "showing false"), events);
    }

    /**
     * A network whose rewarded ad is loaded and closed only when the test says so.
     */
    private static final class RewardedTestAds extends Advertisement {
        /**
         * Holds the wrapper built in loadRewardedVideo, which the test calls directly to play the
         * network's part.
         */
        RewardListener network;
        boolean loaded;

        RewardedTestAds(Activity activity) {
            super(activity, "banner", "interstitial", null, null, null);
        }

        @Override
        public void loadRewardedVideo(RewardListener rewardListener) {
            // Each callback updates loaded before forwarding, so isRewardedReady follows exactly
            // what the test has signalled.
            network = new RewardListener() {
                @Override
                public void onRewardLoaded() {
                    loaded = true;
                    rewardListener.onRewardLoaded();
                }

                @Override
                public void onRewardResult(boolean isRewarded) {
                    loaded = false;
                    rewardListener.onRewardResult(isRewarded);
                }
            };
        }

        @Override
        public boolean isRewardedReady() {
            return loaded;
        }

        /**
         * Showing and the other ad entry points below do nothing, so every event comes either from
         * the test's calls on network or from Advertisement itself.
         */
        @Override
        public void showRewardedVideo(RewardListener listener) {
        }

        @Override
        public void loadBannerAd(ViewGroup container, boolean shouldLoad, Function0<Unit> onAdLoaded) {
        }

        @Override
        public void loadRectangleAd(ViewGroup container, boolean shouldLoad, Function0<Unit> onAdLoaded) {
        }

        @Override
        public void showInterstitialAd(boolean shouldShow, Function0<Unit> onAdDismissed) {
        }

        @Override
        public void loadLoopInterstitial() {
        }

        @Override
        public void showLoopInterstitialAd(Function0<Unit> onAdDismissed) {
        }
    }
}

package app.ads2;

/**
 * What a screen hears of its ads: the rewarded ad's life (loaded, played to the end, closed with
 * or without the reward, failed) and whether an ad covers the screen. Every callback is optional.
 */
public interface RewardListener {

    /**
     * A rewarded ad has loaded and can be shown.
     */
    default void onRewardLoaded() {
    }

    /**
     * An ad is ready; called together with onRewardLoaded.
     */
    default void onAdReady() {
    }

    /**
     * The rewarded video has played to its end; onRewardResult(true) follows when it closes.
     */
    default void onRewardedVideoCompleted() {
    }

    /**
     * The rewarded ad has closed; isRewarded tells whether its video ran to the end, which is
     * the only case in which the reward is given.
     */
    default void onRewardResult(boolean isRewarded) {
    }

    /**
     * No rewarded ad will show: it failed to load, or none was there when it was to be shown.
     */
    default void onAdClosed() {
    }

    /**
     * An ad starts covering the screen (true) or has gone (false).
     */
    default void onAdStateChanged(boolean isShowing) {
    }
}

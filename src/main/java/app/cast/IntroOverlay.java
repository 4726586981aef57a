/*
 * Defines an overlay that can be shown and removed, plus a Builder that collects the activity, the
 * action view of a menu item, colors, text and a dismiss listener. build() records a usage event
 * and then returns one of two implementations, chosen by Platform.isModernPlatform(). Each
 * implementation receives the Builder and reads its settings through the getters.
 */
package app.cast;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.RecentlyNonNull;

import app.cast.ui.CastUsageTracker;
import app.cast.ui.MiniControllerView;
import app.cast.ui.ModernIntroOverlay;
import app.cast.ui.UsageEvent;
import platform.Platform;

public interface IntroOverlay {
    void show();

    void remove();

    class Builder {

        public int backgroundColor;

        public float radius;

        /**
         * Only the activity and view are final. They are fixed at construction, while every other
         * setting can change until build().
         */
        public final Activity activity;

        public final View view;

        public DismissListener dismissListener;

        public String subtitle;

        public String title;

        public boolean singleUse;

        public Builder(@RecentlyNonNull Activity activity, @RecentlyNonNull MenuItem menuItem) {
            this.activity = com.google.android.gms.common.internal.i_2.j(activity);
            // The view comes from the menu item's action view. Android returns null when the item
            // has none.
            view = com.google.android.gms.common.internal.i_2.j(menuItem).getActionView();
        }

        @RecentlyNonNull
        public IntroOverlay build() {
            // The usage event is recorded every time build() is called, even if show() is never
            // called on the result.
            CastUsageTracker.record(UsageEvent.INSTRUCTIONS_VIEW);
            // On a modern platform the Builder goes to ModernIntroOverlay. Otherwise
            // MiniControllerView gets it, with null and the subtitle text appearance id.
            if(Platform.isModernPlatform()) {
                return new ModernIntroOverlay(this);
            }
            return new MiniControllerView(this, null, OverlayStyleIds.subtitleTextAppearance);
        }

        @RecentlyNonNull
        public IntroOverlay.Builder setDismissListener(@RecentlyNonNull DismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        @RecentlyNonNull
        public IntroOverlay.Builder setBackgroundColor(final int colorInt) {
            // The argument is a color resource id, not a color value. It is resolved through the
            // activity's resources when this is called, and an unknown id throws at that point.
            backgroundColor = activity.getResources().getColor(colorInt);
            return this;
        }

        @RecentlyNonNull
        public IntroOverlay.Builder setSingleUse() {
            singleUse = true;
            return this;
        }

        @RecentlyNonNull
        public IntroOverlay.Builder setTitle(@RecentlyNonNull String title) {
            this.title = title;
            return this;
        }

        public final float getRadius() {
            return radius;
        }

        public final int getBackgroundColor() {
            return backgroundColor;
        }

        @RecentlyNonNull
        public final Activity getActivity() {
            return activity;
        }

        @RecentlyNonNull
        public final View getView() {
            return view;
        }

        @RecentlyNonNull
        public final DismissListener getDismissListener() {
            return dismissListener;
        }

        @RecentlyNonNull
        public final String getSubtitle() {
            return subtitle;
        }

        @RecentlyNonNull
        public final String getTitle() {
            return title;
        }

        public final boolean isSingleUse() {
            return singleUse;
        }
    }

    interface DismissListener {
        void onDismissed();
    }

}

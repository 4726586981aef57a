/*
 * Drives the real launch path. MiraSplashActivity starts, the test waits until it starts another
 * activity, and it checks that the app's own Application is running and that the next screen is
 * MiraMainActivity. The main screen is then built from that exact intent, and the test checks its
 * tabs, bottom navigation, drawer and add action.
 */
package com.pelravo.iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.core.view.GravityCompat;

import com.pelravo.iptv.player.ui.main.MiraMainActivity;
import com.pelravo.iptv.player.ui.pkg.MiraAddPackageActivity;
import com.pelravo.iptv.player.ui.splash.MiraSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Runs the main looper and sleeps 20 ms up to 100 times, about two real seconds, so work that
     * finishes on another thread and posts back can land. If time runs out it returns quietly, and
     * the assertion that follows fails.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theLauncherOpensTheMainScreenOnThePackagesTab() throws Exception {
        ActivityController<MiraSplashActivity> splash = Robolectric.buildActivity(MiraSplashActivity.class).setup();
        idleUntil(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        assertTrue(splash.get().getApplication() instanceof MiraIptvApplication);
        Intent next = shadowOf(splash.get()).peekNextStartedActivity();
        assertEquals(MiraMainActivity.class.getName(), next.getComponent().getClassName());

        MiraMainActivity main = Robolectric.buildActivity(MiraMainActivity.class, next).setup().get();
        // Idling runs the work the main screen posted during setup before its views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.getTabFragments().size());                       // no home tab on a first start
        assertFalse(main.getViewBinding().contentMain.bottomNav.getMenu().findItem(R.id.action_home).isVisible());
        assertEquals(R.id.action_package, main.getViewBinding().contentMain.bottomNav.getSelectedItemId());

        // Passing false opens the drawer without animation. The idle that follows runs its posted
        // state changes.
        main.getViewBinding().drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getViewBinding().drawerLayout.isDrawerOpen(GravityCompat.START));

        shadowOf(main).clickMenuItem(R.id.action_add);
        // getNextStartedActivity removes the intent it returns, unlike the peek used for the
        // splash.
        assertEquals(MiraAddPackageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Finds the launcher activity by querying the package manager, then follows the app through at
 * most five screens. Each screen is built from the intent the previous one started. The test polls
 * up to 150 rounds of looper idling and 20 ms sleeps for the next started intent, then prints the
 * screen's class, title and visible texts. The chain ends when a screen starts nothing within that
 * wait.
 */
package com.pelravo.iptv.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start on its host here, Robolectric: the manifest's launcher activity with the app's
 * own Application, then each screen it opens, printed with its title and the texts it shows.
 * It only starts the app (README: the start command); the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.pelravo.iptv.player");
        // get(0) takes the first match and throws if the manifest declares no launcher activity.
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo.name;
        Intent next = new Intent().setClassName("com.pelravo.iptv.player", launcher);
        // The limit of five stops the chain even if screens keep opening one another.
        for (int screen = 0; screen < 5 && next != null; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // next is cleared, so the poll below waits only for an intent this screen starts.
            next = null;
            for (int i = 0; i < 150 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                // getNextStartedActivity removes the intent it returns, so each intent is seen
                // once.
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    // The sleep happens only while nothing has started, which gives other threads
                    // time to post to the main looper.
                    Thread.sleep(20);
                }
            }
            print(activity);
        }
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("SCREEN " + activity.getClass().getSimpleName() + " | title: " + activity.getTitle());
        System.out.println("  shows: " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        // isShown also checks the ancestors, so a hidden view skips its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, and the rest are collected depth-first in view-tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

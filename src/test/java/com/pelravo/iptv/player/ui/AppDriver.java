/*
 * Gathers the static helpers that the screen tests share, so every test waits for and reads app
 * state in the same way. graph reaches the app's dependency graph, from which tests take the
 * repository and the preference storage. waitFor, settle and waitForToast pump the main looper
 * while real time passes, offMain runs database calls on a worker thread, and row lays a list out
 * so that its rows exist.
 */
package com.pelravo.iptv.player.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelravo.iptv.player.MiraIptvApplication;

import java.util.function.BooleanSupplier;

import di.DaggerAppComponent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Drives the app as a user would under Robolectric: waits for the app's background work, reads rows. */
public final class AppDriver {
    private AppDriver() {
    }

    public static DaggerAppComponent graph() {
        // Casts to the generated component class so its provider fields can be reached. The cast
        // fails unless the running application is MiraIptvApplication.
        return (DaggerAppComponent) ((MiraIptvApplication) RuntimeEnvironment.getApplication()).getComponent();
    }

    /** Lets the main looper and the app's background threads run until the condition holds (at most 5 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked first, so the loop ends at once if it already holds. The loop
        // runs at most 250 rounds of 20 ms and never fails by itself, so callers must assert
        // afterwards.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle delivers whatever was posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app run for half a second, for work that is expected not to change anything. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Runs the call off the main thread, as the app's database calls must. */
    public static <T> T offMain(java.util.concurrent.Callable<T> call) throws Exception {
        java.util.concurrent.ExecutorService thread = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            // get blocks until the call ends and rethrows its failure wrapped in an
            // ExecutionException.
            return thread.submit(call).get();
        } finally {
            // A new executor is made for every call and shut down here, so no worker thread
            // outlives the call.
            thread.shutdown();
        }
    }

    public static void waitForToast(String text) throws InterruptedException {
        // Only the latest toast's text is compared, so an earlier toast with the same text also
        // satisfies the wait.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lays the list out and returns the row view at the adapter position. */
    public static View row(RecyclerView list, int position) {
        // An exact 1080 by 1920 measure makes the list create its visible rows. A position outside
        // that area has no holder and gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}

/*
 * Adapts a PendingTask to an AsyncFuture by returning a settable zo at once and forwarding the
 * task's completion to it.
 */
package ads.measurement;

import com.google.android.gms.internal.ads.zo;
import tasks.PendingTask;

public final class FutureConverter {
    public static <V> AsyncFuture<V> toFuture(PendingTask<V> future) {
        zo<V> settable = zo.F();
        future.addCompletionListener(FutureExecutors.defaultExecutor(), new TaskCompletionForwarder(settable));
        return settable;
    }
}

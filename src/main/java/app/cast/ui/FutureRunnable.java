/*
 * Runnable holding an owning FutureBase and the listenable future that relates to it.
 */
package app.cast.ui;

import futures.ListenableFuture;

public final class FutureRunnable<V> implements Runnable {
    public FutureBase<V> owner;
    public ListenableFuture<? extends V> future;

    @Override 
    public final void run() {
        throw null;
    }
}

/*
 * Implements a future's atomic updates by locking the future object itself. Each compare-and-set
 * reads the current listeners, value or waiters through FutureBase and installs the new one only
 * if the current reference is the expected one. Because all three methods lock the same monitor,
 * they exclude one another on a given future. setNext and setThread write the waiter's fields
 * directly, without any lock.
 */
package app.cast.ui;

public final class FutureAtomicHelper extends AtomicHelper {
    public FutureAtomicHelper(FutureBase.Helper helper) {
        super(null);
    }

    @Override 
    public final boolean compareAndSetListeners(FutureBase<?> futureBase, Listener listener, Listener listener2) {
        synchronized (futureBase) {
            // The comparison uses reference identity, so an equal but distinct listener object
            // makes the swap fail and return false.
            if (FutureBase.getListeners(futureBase) != listener) {
                return false;
            }
            FutureBase.setListeners(futureBase, listener2);
            return true;
        }
    }

    @Override 
    public final boolean compareAndSetValue(FutureBase<?> futureBase, Object obj, Object obj2) {
        synchronized (futureBase) {
            // Identity check again: the value is replaced only when the stored reference is
            // exactly obj, null included.
            if (FutureBase.getValue(futureBase) != obj) {
                return false;
            }
            FutureBase.setValue(futureBase, obj2);
            return true;
        }
    }

    @Override 
    public final boolean compareAndSetWaiters(FutureBase<?> futureBase, Waiter waiter, Waiter waiter2) {
        synchronized (futureBase) {
            if (FutureBase.getWaiters(futureBase) != waiter) {
                return false;
            }
            FutureBase.setWaiters(futureBase, waiter2);
            return true;
        }
    }

    @Override 
    public final void setNext(Waiter waiter, Waiter waiter2) {
        waiter.next = waiter2;
    }

    @Override 
    public final void setThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }
}

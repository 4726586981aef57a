/*
 * Wraps a provider so that its first result is computed once and then returned to every caller.
 * provider() avoids wrapping a wrapper. get() does an unlocked volatile read, then re-checks under
 * the lock before calling the wrapped provider. reentrantCheck rejects a recursive call that
 * stored a different value.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

// Caches the first value of the wrapped provider using double-checked locking.
public final class DoubleCheck<T> implements Provider<T> {
    /**
     * Sentinel that no provider can return, so even a null result counts as initialized.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> provider;

    public DoubleCheck(Provider<T> provider) {
        this.provider = provider;
    }

    public static <P extends Provider<T>, T> Provider<T> provider(P p) {
        Preconditions.checkNotNull(p);
        // An existing DoubleCheck is returned as is, so wrapping twice adds no second cache or
        // lock.
        return p instanceof DoubleCheck ? (DoubleCheck<T>) p : new DoubleCheck<>(p);
    }

    public static Object reentrantCheck(Object currentInstance, Object newInstance) {
        boolean alreadySet = currentInstance != UNINITIALIZED;
        // The wrapped provider may reach this get() again recursively and store a value first; the
        // outer call then accepts only that same object.
        if (alreadySet && currentInstance != newInstance) {
            StringBuilder sb = new StringBuilder();
            sb.append("Scoped provider was invoked recursively returning different results: ");
            sb.append(currentInstance);
            sb.append(" & ");
            sb.append(newInstance);
            sb.append(". This is likely due to a circular dependency.");
            throw new IllegalStateException(sb.toString());
        }
        return newInstance;
    }

    @Override
    public T get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                // Re-read under the lock because another thread may have stored the value after
                // the unlocked read.
                result = this.instance;
                if (result == uninitialized) {
                    result = this.provider.get();
                    this.instance = reentrantCheck(this.instance, result);
                    // Later calls see the stored instance and never reach the provider again, so
                    // its reference is dropped.
                    this.provider = null;
                }
            }
        }
        return (T) result;
    }
}

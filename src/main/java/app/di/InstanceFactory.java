/*
 * Factory whose get() always returns the value it was built with; create() rejects null with a
 * message, while the public constructor does not check.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstanceFactory<T> implements Factory<T> {
    static {
        new InstanceFactory<>(null);
    }

    public final T instance;

    public InstanceFactory(T t) {
        instance = t;
    }

    public static <T> Factory<T> create(T t) {
        return new InstanceFactory<>(Preconditions.checkNotNull(t, "instance cannot be null"));
    }

    @Override
    public T get() {
        return this.instance;
    }
}

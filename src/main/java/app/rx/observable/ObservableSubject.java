/*
 * Same-type stream over a null-checked upstream that also implements Consumer for its element
 * type.
 */
package app.rx.observable;

import functions.Consumer;

import reactive.Stream;

public final class ObservableSubject<T> extends UpstreamObservable<T, T> implements Consumer<T> {

    public ObservableSubject(Stream<T> source) {
        super(source);
    }

    @Override
    public void accept(T value) {
    }
}

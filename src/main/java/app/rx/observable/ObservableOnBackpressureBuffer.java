/*
 * Same-type stream over an upstream. The constructor takes buffer and overflow settings but
 * forwards only the source.
 */
package app.rx.observable;

import functions.Action;

import reactive.Stream;

public final class ObservableOnBackpressureBuffer<T> extends UpstreamObservable<T, T> {

    public ObservableOnBackpressureBuffer(Stream<T> source, int bufferSize, boolean unbounded, boolean delayError, Action onOverflow) {
        super(source);
    }
}

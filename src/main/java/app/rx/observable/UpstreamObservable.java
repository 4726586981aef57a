package app.rx.observable;

import helpers.NullChecks;

import reactive.Stream;

/**
 * Subclasses pass their upstream through here so it is checked for null.
 */
public abstract class UpstreamObservable<T, R> extends Stream<R> {

    public UpstreamObservable(Stream<T> source) {
        // The upstream is only validated here; it is not kept.
        Stream<T> checkedSource = NullChecks.requireNonNull(source, "source is null");
    }
}

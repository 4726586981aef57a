/*
 * Same-type stream whose constructor passes its upstream to UpstreamObservable's null check.
 */
package app.rx.observable;

import reactive.Stream;

public final class ObservableDelegate<T> extends UpstreamObservable<T, T> {

    public ObservableDelegate(Stream<T> source) {
        super(source);
    }
}

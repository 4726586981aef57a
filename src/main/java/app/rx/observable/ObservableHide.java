/*
 * Same-type stream whose constructor sends its upstream through UpstreamObservable's null check.
 */
package app.rx.observable;

import reactive.Stream;

public final class ObservableHide<T> extends UpstreamObservable<T, T> {

    public ObservableHide(Stream<T> source) {
        super(source);
    }
}

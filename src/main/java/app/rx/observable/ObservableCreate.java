/*
 * Stream subtype built from a StreamSource, with no members of its own.
 */
package app.rx.observable;

import reactive.Stream;
import reactive.StreamSource;

public final class ObservableCreate<T> extends Stream<T> {

    public ObservableCreate(StreamSource<T> source) {}
}

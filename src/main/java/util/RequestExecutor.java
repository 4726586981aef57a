/*
 * Wraps a Kotlin Function0 in Observable.fromCallable. The work runs once per subscription on the
 * subscriber's scheduler, and anything it throws arrives as onError.
 */
package util;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;

/**
 * Turns a blocking piece of work into a stream that runs it when subscribed. The work must not
 * return null.
 */
public final class RequestExecutor {
    public static final RequestExecutor INSTANCE = new RequestExecutor();

    private RequestExecutor() {
    }

    public final <T> Observable<T> execute(Function0<T> work) {
        // In RxJava 2, a null return reaches the subscriber as an onError with a
        // NullPointerException.
        return Observable.fromCallable(work::invoke);
    }
}

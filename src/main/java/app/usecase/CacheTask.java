/*
 * Base for use cases whose work is a side effect. execute checks the input for null, runs the
 * subclass refresh through RequestExecutor, and then emits the single CacheResult instance held in
 * the cache field. The same object is emitted on every call, whatever refresh did.
 */
package app.usecase;

import domain.CacheParam;
import domain.CacheResult;
import domain.UseCase;
import kotlin.jvm.functions.Function0;
import util.RequestExecutor;

public abstract class CacheTask extends UseCase<CacheParam, CacheResult> {
    public final CacheResult cache = new CacheResult();

    public abstract void refresh();

    @Override
    public io.reactivex.Observable<CacheResult> execute(CacheParam input) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "input");
        return RequestExecutor.INSTANCE.execute(new Function0<CacheResult>() {
            @Override
            public CacheResult invoke() {
                refresh();
                return cache;
            }
        });
    }
}

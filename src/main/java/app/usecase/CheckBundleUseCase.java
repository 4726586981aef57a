/*
 * Looks up a package by the input URI in the database, with the lookup run through
 * RequestExecutor, and reports as a Long whether a package was found.
 */
package app.usecase;

import domain.UriInput;
import domain.UseCase;
import database.IptvRepository;
import kotlin.jvm.functions.Function0;
import util.RequestExecutor;

import javax.inject.Inject;

public final class CheckBundleUseCase extends UseCase<UriInput, Long> {
    public final IptvRepository dbRepository;

    @Inject
    public CheckBundleUseCase(IptvRepository dbRepository) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dbRepository, "dbRepository");
        this.dbRepository = dbRepository;
    }

    @Override
    public io.reactivex.Observable<Long> execute(UriInput input) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "input");
        return RequestExecutor.INSTANCE.execute(new Function0<Long>() {
            @Override
            public Long invoke() {
                String uri = input.getUri();
                Object existed = dbRepository.findPackage(uri);
                // A found package yields -1 and a missing one yields -3, so a URI that was already
                // imported returns -1. No other value is returned.
                return existed != null ? Long.valueOf(-1L) : Long.valueOf(-3L);
            }
        });
    }
}

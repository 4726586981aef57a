package app.usecase;

import domain.UseCase;
import database.IptvRepository;
import kotlin.jvm.functions.Function0;
import util.RequestExecutor;

import javax.inject.Inject;

/**
 * Deletes a package: its row and every M3U entry stored under its id.
 */
public final class DeleteBundleContentUseCase extends UseCase<BundleUriRequest, Integer> {
    public final IptvRepository dbRepository;

    @Inject
    public DeleteBundleContentUseCase(IptvRepository dbRepository) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dbRepository, "dbRepository");
        this.dbRepository = dbRepository;
    }

    @Override
    public io.reactivex.Observable<Integer> execute(BundleUriRequest input) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "input");
        return RequestExecutor.INSTANCE.execute(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                // The row and its entries are counted before deleting, because a count taken
                // afterwards would not show whether anything was removed.
                int numItems = dbRepository.countByBundle(input.getBundleId());
                dbRepository.deleteBundle(input.getBundleId());
                // Returns 2 if the row or its entries existed, else 0. The delete runs either way.
                return numItems > 0 ? 2 : 0;
            }
        });
    }
}

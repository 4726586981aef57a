/*
 * Fetches a package model for the input URI from BundleRepository. That repository's Observable is
 * returned unchanged, and no RequestExecutor wrapping or URI check happens here, so an empty URI
 * is passed straight through.
 */
package app.usecase;

import com.syteto.base.entity.AppResult;
import com.syteto.data.model.MiraIPTVPackageModel;

import domain.UriInput;
import domain.UseCase;
import bundle.BundleRepository;

import javax.inject.Inject;

public final class FetchPackageUseCase extends UseCase<UriInput, AppResult<MiraIPTVPackageModel>> {
    public final BundleRepository bundleRepository;

    @Inject
    public FetchPackageUseCase(BundleRepository bundleRepository) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundleRepository, "bundleRepos");
        this.bundleRepository = bundleRepository;
    }

    @Override
    public io.reactivex.Observable<AppResult<MiraIPTVPackageModel>> execute(UriInput input) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "input");
        return this.bundleRepository.fetchBundle(input.getUri());
    }
}

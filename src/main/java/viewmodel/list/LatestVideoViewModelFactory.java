/*
 * Dagger factory for LatestVideoViewModel, built from a provider of the remote video paging use
 * case and a provider of the favorite use case. get takes one value from each and passes them to
 * newInstance, which calls the injected constructor.
 */
package viewmodel.list;

import app.remote.MiraApiRepository;
import app.usecase.FavoriteUseCase;
import app.usecase.PageModelUseCase;
import com.syteto.data.model.MiraVideoModel;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LatestVideoViewModelFactory implements Factory<LatestVideoViewModel> {

    /**
     * Same provider type as the featured-video factory's, so the two factories differ only in
     * which view model they build.
     */
    public final Provider<PageModelUseCase<MiraVideoModel, MiraApiRepository>> pageModelUseCaseProvider;

    public final Provider<FavoriteUseCase> favoriteUseCaseProvider;

    public LatestVideoViewModelFactory(Provider<PageModelUseCase<MiraVideoModel,
            MiraApiRepository>> pageModelUseCaseProvider,
                                       Provider<FavoriteUseCase> favoriteUseCaseProvider) {
        this.pageModelUseCaseProvider = pageModelUseCaseProvider;
        this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    }

    public static LatestVideoViewModelFactory create(Provider<PageModelUseCase<MiraVideoModel,
            MiraApiRepository>> pageModelUseCaseProvider,
                                                     Provider<FavoriteUseCase> favoriteUseCaseProvider) {
        return new LatestVideoViewModelFactory(pageModelUseCaseProvider, favoriteUseCaseProvider);
    }

    public static LatestVideoViewModel newInstance(PageModelUseCase<MiraVideoModel, MiraApiRepository> pageModelUseCase, FavoriteUseCase favoriteUseCase) {
        return new LatestVideoViewModel(pageModelUseCase,favoriteUseCase);
    }

    @Override
    public LatestVideoViewModel get() {
        // Each call yields a new view model, with the paging use case first and the favorite use
        // case second.
        return newInstance(pageModelUseCaseProvider.get(), favoriteUseCaseProvider.get());
    }
}

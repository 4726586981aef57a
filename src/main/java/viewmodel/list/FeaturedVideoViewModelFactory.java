/*
 * Dagger factory for FeaturedVideoViewModel that holds two providers, one for the remote paging
 * use case and one for the favorite use case. get draws one value from each and passes them to
 * newInstance in that order, which matches the constructor's parameter order.
 */
package viewmodel.list;

import app.remote.MiraApiRepository;
import app.usecase.FavoriteUseCase;
import app.usecase.PageModelUseCase;
import com.syteto.data.model.MiraVideoModel;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturedVideoViewModelFactory implements Factory<FeaturedVideoViewModel> {

    public final Provider<PageModelUseCase<MiraVideoModel, MiraApiRepository>> pageModelUseCaseProvider;

    public final Provider<FavoriteUseCase> favoriteUseCaseProvider;

    public FeaturedVideoViewModelFactory(Provider<PageModelUseCase<MiraVideoModel,
            MiraApiRepository>> pageModelUseCaseProvider, Provider<FavoriteUseCase> favoriteUseCaseProvider) {
        this.pageModelUseCaseProvider = pageModelUseCaseProvider;
        this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    }

    public static FeaturedVideoViewModelFactory create(Provider<PageModelUseCase<MiraVideoModel, MiraApiRepository>> pageModelUseCaseProvider,
                                                       Provider<FavoriteUseCase> favoriteUseCaseProvider) {
        // create is the static entry point and only stores the providers.
        return new FeaturedVideoViewModelFactory(pageModelUseCaseProvider, favoriteUseCaseProvider);
    }

    public static FeaturedVideoViewModel newInstance(PageModelUseCase<MiraVideoModel, MiraApiRepository> pageModelUseCase, FavoriteUseCase favoriteUseCase) {
        return new FeaturedVideoViewModel(pageModelUseCase,favoriteUseCase);
    }

    @Override
    public FeaturedVideoViewModel get() {
        // Both providers are queried on each call, so every get yields a new view model built from
        // whatever the providers return at that moment.
        return newInstance(pageModelUseCaseProvider.get(), favoriteUseCaseProvider.get());
    }
}

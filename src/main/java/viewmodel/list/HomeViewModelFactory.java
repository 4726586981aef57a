/*
 * Dagger factory for HomeViewModel: it keeps a provider of the home paging use case and a provider
 * of the favorite use case, and get feeds one value from each to newInstance.
 */
package viewmodel.list;

import app.remote.MiraApiRepository;
import app.usecase.FavoriteUseCase;
import app.usecase.PageModelUseCase;
import com.syteto.data.model.MiraHomeModel;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModelFactory implements Factory<HomeViewModel> {

    /**
     * Supplies the use case that pages MiraHomeModel items from the remote repository.
     */
    public final Provider<PageModelUseCase<MiraHomeModel, MiraApiRepository>> homeUseCaseProvider;

    public final Provider<FavoriteUseCase> favoriteUseCaseProvider;

    public HomeViewModelFactory(Provider<PageModelUseCase<MiraHomeModel,
            MiraApiRepository>> homeUseCaseProvider,
                                Provider<FavoriteUseCase> favoriteUseCaseProvider) {
        this.homeUseCaseProvider = homeUseCaseProvider;
        this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    }

    public static HomeViewModelFactory create(Provider<PageModelUseCase<MiraHomeModel,
            MiraApiRepository>> homeUseCaseProvider, Provider<FavoriteUseCase> favoriteUseCaseProvider) {
        return new HomeViewModelFactory(homeUseCaseProvider,favoriteUseCaseProvider);
    }

    public static HomeViewModel newInstance(PageModelUseCase<MiraHomeModel,
            MiraApiRepository> homeUseCase, FavoriteUseCase favoriteUseCase) {
        return new HomeViewModel(homeUseCase, favoriteUseCase);
    }

    @Override
    public HomeViewModel get() {
        // A new view model is built on every call, with the home use case first, as the
        // constructor expects.
        return newInstance(homeUseCaseProvider.get(), favoriteUseCaseProvider.get());
    }
}

/*
 * Dagger factory for FavoriteViewModel: get takes a FavoriteUseCase from the stored provider and
 * hands it to newInstance, which calls the injected constructor.
 */
package viewmodel.list;

import app.usecase.FavoriteUseCase;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteViewModelFactory implements Factory<FavoriteViewModel> {

    public final Provider<FavoriteUseCase> favoriteUseCaseProvider;

    public FavoriteViewModelFactory(Provider<FavoriteUseCase> favoriteUseCaseProvider) {
        this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    }

    public static FavoriteViewModelFactory create(Provider<FavoriteUseCase> favoriteUseCaseProvider) {
        return new FavoriteViewModelFactory(favoriteUseCaseProvider);
    }

    /**
     * Static path for building the view model without going through a provider.
     */
    public static FavoriteViewModel newInstance(FavoriteUseCase favoriteUseCase) {
        return new FavoriteViewModel(favoriteUseCase);
    }

    @Override
    public FavoriteViewModel get() {
        // Builds a new view model on every call.
        return newInstance(favoriteUseCaseProvider.get());
    }
}

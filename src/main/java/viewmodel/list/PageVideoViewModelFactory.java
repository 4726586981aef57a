/*
 * Dagger factory for PageVideoViewModel. Its get() asks one provider for a paged video use case
 * over MiraApiRepository and another for a FavoriteUseCase, then hands both to newInstance, so
 * each call yields a new view model.
 */
package viewmodel.list;

import app.remote.MiraApiRepository;
import app.usecase.FavoriteUseCase;
import app.usecase.PageModelUseCase;
import com.syteto.data.model.MiraVideoModel;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageVideoViewModelFactory implements Factory<PageVideoViewModel> {
    public final Provider<PageModelUseCase<MiraVideoModel, MiraApiRepository>> pageUseCaseProvider;
    public final Provider<FavoriteUseCase> favoriteUseCaseProvider;

    /**
     * Stores the providers only; no use case is created until get() runs.
     */
    public PageVideoViewModelFactory(Provider<PageModelUseCase<MiraVideoModel, MiraApiRepository>> pageUseCaseProvider, Provider<FavoriteUseCase> favoriteUseCaseProvider) {
        this.pageUseCaseProvider = pageUseCaseProvider;
        this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    }

    @Override
    public PageVideoViewModel get() {
        return newInstance(this.pageUseCaseProvider.get(), this.favoriteUseCaseProvider.get());
    }

    public static PageVideoViewModelFactory create(Provider<PageModelUseCase<MiraVideoModel, MiraApiRepository>> pageUseCase, Provider<FavoriteUseCase> favoriteUseCase) {
        return new PageVideoViewModelFactory(pageUseCase, favoriteUseCase);
    }

    /**
     * Builds directly from instances already in hand, taking the page use case first and the
     * favorite use case second.
     */
    public static PageVideoViewModel newInstance(PageModelUseCase<MiraVideoModel, MiraApiRepository> pageUseCase, FavoriteUseCase favoriteUseCase) {
        return new PageVideoViewModel(pageUseCase, favoriteUseCase);
    }
}

/*
 * Dagger factory that asks its provider for a paged season use case over MiraApiRepository on each
 * get() call and wraps it in a new SeasonListViewModel.
 */
package viewmodel.list;

import app.remote.MiraApiRepository;
import app.usecase.PageModelUseCase;
import com.syteto.data.model.MiraSeasonModel;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeasonListViewModelFactory implements Factory<SeasonListViewModel> {
    public final Provider<PageModelUseCase<MiraSeasonModel, MiraApiRepository>> pageUseCaseProvider;

    public SeasonListViewModelFactory(Provider<PageModelUseCase<MiraSeasonModel, MiraApiRepository>> pageUseCaseProvider) {
        this.pageUseCaseProvider = pageUseCaseProvider;
    }

    @Override
    public SeasonListViewModel get() {
        // Creates a fresh view model per call; the provider decides whether the use case is
        // shared.
        return newInstance(this.pageUseCaseProvider.get());
    }

    public static SeasonListViewModelFactory create(Provider<PageModelUseCase<MiraSeasonModel, MiraApiRepository>> pageUseCase) {
        return new SeasonListViewModelFactory(pageUseCase);
    }

    /**
     * Constructs the view model directly from a use case already in hand.
     */
    public static SeasonListViewModel newInstance(PageModelUseCase<MiraSeasonModel, MiraApiRepository> pageUseCase) {
        return new SeasonListViewModel(pageUseCase);
    }
}

/*
 * Dagger factory that asks its provider for a paged series use case over MiraApiRepository on each
 * get() call and wraps it in a new SeriesListViewModel.
 */
package viewmodel.list;

import app.remote.MiraApiRepository;
import app.usecase.PageModelUseCase;
import com.syteto.data.model.MiraSeriesModel;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeriesListViewModelFactory implements Factory<SeriesListViewModel> {
    public final Provider<PageModelUseCase<MiraSeriesModel, MiraApiRepository>> pageUseCaseProvider;

    public SeriesListViewModelFactory(Provider<PageModelUseCase<MiraSeriesModel, MiraApiRepository>> pageUseCaseProvider) {
        this.pageUseCaseProvider = pageUseCaseProvider;
    }

    @Override
    public SeriesListViewModel get() {
        // Each call builds a new view model; whether the use case instance is also new depends on
        // the provider.
        return newInstance(this.pageUseCaseProvider.get());
    }

    public static SeriesListViewModelFactory create(Provider<PageModelUseCase<MiraSeriesModel, MiraApiRepository>> pageUseCase) {
        return new SeriesListViewModelFactory(pageUseCase);
    }

    /**
     * Builds the view model from an instance already in hand, skipping the provider.
     */
    public static SeriesListViewModel newInstance(PageModelUseCase<MiraSeriesModel, MiraApiRepository> pageUseCase) {
        return new SeriesListViewModel(pageUseCase);
    }
}

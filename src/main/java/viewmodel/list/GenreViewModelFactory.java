/*
 * Dagger factory for GenreViewModel: it stores a provider of the genre paging use case, and get
 * passes one value from it to newInstance.
 */
package viewmodel.list;

import app.remote.MiraApiRepository;
import app.usecase.PageModelUseCase;
import com.syteto.data.model.MiraGenreModel;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenreViewModelFactory implements Factory<GenreViewModel> {

    public final Provider<PageModelUseCase<MiraGenreModel, MiraApiRepository>> pageModelUseCaseProvider;

    public GenreViewModelFactory(Provider<PageModelUseCase<MiraGenreModel,
            MiraApiRepository>> pageModelUseCaseProvider) {
        this.pageModelUseCaseProvider = pageModelUseCaseProvider;
    }

    public static GenreViewModelFactory create(Provider<PageModelUseCase<MiraGenreModel, MiraApiRepository>> pageModelUseCaseProvider) {
        // Wraps the provider in a new factory; no view model is built yet.
        return new GenreViewModelFactory(pageModelUseCaseProvider);
    }

    public static GenreViewModel newInstance(PageModelUseCase<MiraGenreModel, MiraApiRepository> pageModelUseCase) {
        return new GenreViewModel(pageModelUseCase);
    }

    @Override
    public GenreViewModel get() {
        // Every call creates a separate view model instance.
        return newInstance(pageModelUseCaseProvider.get());
    }
}

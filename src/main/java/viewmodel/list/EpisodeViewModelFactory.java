/*
 * Builds EpisodeViewModel instances through Dagger's Factory contract. The factory keeps a
 * provider of the paging use case, and each get call pulls a use case from it and passes it to
 * newInstance.
 */
package viewmodel.list;

import app.remote.MiraApiRepository;
import app.usecase.PageModelUseCase;
import com.syteto.data.model.MiraEpisodeModel;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodeViewModelFactory implements Factory<EpisodeViewModel> {

    public final Provider<PageModelUseCase<MiraEpisodeModel, MiraApiRepository>> pageModelUseCaseProvider;

    public EpisodeViewModelFactory(Provider<PageModelUseCase<MiraEpisodeModel,
            MiraApiRepository>> pageModelUseCaseProvider) {
        this.pageModelUseCaseProvider = pageModelUseCaseProvider;
    }

    public static EpisodeViewModelFactory create(Provider<PageModelUseCase<MiraEpisodeModel, MiraApiRepository>> pageModelUseCaseProvider) {
        return new EpisodeViewModelFactory(pageModelUseCaseProvider);
    }

    public static EpisodeViewModel newInstance(PageModelUseCase<MiraEpisodeModel, MiraApiRepository> pageModelUseCase) {
        return new EpisodeViewModel(pageModelUseCase);
    }

    @Override
    public EpisodeViewModel get() {
        // Each call constructs a new view model, and the provider is queried again every time.
        return newInstance(pageModelUseCaseProvider.get());
    }
}

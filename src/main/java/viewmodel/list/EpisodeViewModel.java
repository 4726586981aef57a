package viewmodel.list;

import app.remote.MiraApiRepository;
import app.usecase.PageModelUseCase;
import com.syteto.base.entity.AppResult;
import com.syteto.data.model.MiraEpisodeModel;
import model.PagingParams;

import javax.inject.Inject;

/**
 * Paged list of episodes fetched from the remote repository, filtered by a season id.
 */
public final class EpisodeViewModel extends PageViewModel<MiraEpisodeModel, MiraApiRepository> {

    public PagingParams params;
    @Inject
    public EpisodeViewModel(PageModelUseCase<MiraEpisodeModel, MiraApiRepository>
                                    pageModelUserCase) {
        super(pageModelUserCase);
        // fetchPage casts its input to PagingInput. Assigning any other PagingParams type to params
        // makes loading throw ClassCastException.
        params = new PagingInput();
    }


    @Override
    public PagingParams getInput() {
        return params;
    }


    @Override
    public io.reactivex.Observable<AppResult<MiraEpisodeModel>> fetchPage(MiraApiRepository repository, PagingParams input) {
        // The season id goes first, followed by page, page size and keyword.
        return repository.fetchEpisodes( ((PagingInput) input).getSeasonId(),
                input.getOffset(), input.getLimit(), input.getQuery());
    }
}

/*
 * Lists genres from the remote repository through the shared paging machinery.
 */
package viewmodel.list;

import app.remote.MiraApiRepository;
import app.usecase.PageModelUseCase;
import com.syteto.base.entity.AppResult;
import com.syteto.data.model.MiraGenreModel;
import model.PagingParams;

import javax.inject.Inject;

public final class GenreViewModel extends PageViewModel<MiraGenreModel, MiraApiRepository> {

    @Inject
    public GenreViewModel(PageModelUseCase<MiraGenreModel, MiraApiRepository>
                                          pageModelUserCase) {
        super(pageModelUserCase);
    }

    @Override
    public io.reactivex.Observable<AppResult<MiraGenreModel>> fetchPage(MiraApiRepository repository, PagingParams input) {
        // The input is ignored: offset, limit and query are not sent, so every page request makes
        // the same argument-less repository call.
        return repository.fetchGenres();
    }
}

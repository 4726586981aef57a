/*
 * Pages the remote repository's latest movies, inheriting favorite handling and the default
 * PageParams input from BasePageViewModel.
 */
package viewmodel.list;

import app.remote.MiraApiRepository;
import app.usecase.FavoriteUseCase;
import app.usecase.PageModelUseCase;
import com.syteto.base.entity.AppResult;
import com.syteto.data.model.MiraVideoModel;
import model.PagingParams;

import javax.inject.Inject;

public final class LatestVideoViewModel extends BasePageViewModel<MiraApiRepository> {

    @Inject
    public LatestVideoViewModel(PageModelUseCase<MiraVideoModel, MiraApiRepository> pageModelUserCase, FavoriteUseCase favoriteUserCase) {
        super(pageModelUserCase, favoriteUserCase);
    }

    @Override
    public io.reactivex.Observable<AppResult<MiraVideoModel>> fetchPage(MiraApiRepository repository, PagingParams input) {
        // Offset, limit and query are forwarded unchanged from the input passed in.
        return repository.fetchMovies(input.getOffset(), input.getLimit(), input.getQuery());
    }
}

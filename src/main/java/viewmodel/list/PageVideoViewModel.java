/*
 * Supplies the fetch step of the base paged list. For each page, it passes the paging parameters'
 * offset, limit and query to the repository's recent-movies call and returns that stream
 * unchanged. All other behaviour comes from BasePageViewModel, built from the two use cases given
 * here.
 */
package viewmodel.list;

import com.syteto.base.entity.AppResult;
import com.syteto.data.model.MiraVideoModel;

import app.remote.MiraApiRepository;
import app.usecase.FavoriteUseCase;
import app.usecase.PageModelUseCase;
import io.reactivex.Observable;
import model.PagingParams;

/**
 * The "new release" list: the server's most recent movies.
 */
public final class PageVideoViewModel extends BasePageViewModel<MiraApiRepository> {

    public PageVideoViewModel(PageModelUseCase<MiraVideoModel, MiraApiRepository> pageModelUseCase, FavoriteUseCase favoriteUseCase) {
        super(pageModelUseCase, favoriteUseCase);
    }

    @Override
    public Observable<AppResult<MiraVideoModel>> fetchPage(MiraApiRepository repository, PagingParams input) {
        return repository.fetchRecentMovies(input.getOffset(), input.getLimit(), input.getQuery());
    }
}

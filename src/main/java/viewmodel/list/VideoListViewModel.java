/*
 * Pages through the videos of one genre. The use case and a FavoriteUseCase go to
 * BasePageViewModel, and fetchPage maps paging params onto fetchMoviesOfGenre.
 */
package viewmodel.list;

import app.remote.MiraApiRepository;
import app.usecase.FavoriteUseCase;
import app.usecase.PageModelUseCase;
import com.syteto.base.entity.AppResult;
import com.syteto.data.model.MiraVideoModel;
import io.reactivex.Observable;
import model.PagingParams;

import javax.inject.Inject;

public final class VideoListViewModel extends BasePageViewModel<MiraApiRepository> {
    @Inject
    public VideoListViewModel(PageModelUseCase<MiraVideoModel, MiraApiRepository> pageModelUseCase, FavoriteUseCase favoriteUseCase) {
        super(pageModelUseCase, favoriteUseCase);
    }

    @Override
    public Observable<AppResult<MiraVideoModel>> fetchPage(MiraApiRepository miraApiRepository, PagingParams pagingParams) {
        // The category id from PageParams is sent as the genre; params of any other type throw
        // ClassCastException.
        return miraApiRepository.fetchMoviesOfGenre(((PageParams) pagingParams).getCategoryId(), pagingParams.getOffset(), pagingParams.getLimit(), pagingParams.getQuery());
    }
}

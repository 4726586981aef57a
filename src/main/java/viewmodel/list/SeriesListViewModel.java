/*
 * Pages through the series list by passing offset, limit and query from the base class's paging
 * params to fetchSeries, with no category filter.
 */
package viewmodel.list;

import app.remote.MiraApiRepository;
import app.usecase.PageModelUseCase;
import com.syteto.base.entity.AppResult;
import com.syteto.data.model.MiraSeriesModel;
import io.reactivex.Observable;
import model.PagingParams;

import javax.inject.Inject;

public final class SeriesListViewModel extends PageViewModel<MiraSeriesModel, MiraApiRepository> {
    @Inject
    public SeriesListViewModel(PageModelUseCase<MiraSeriesModel, MiraApiRepository> pageModelUseCase) {
        super(pageModelUseCase);
    }

    @Override
    public Observable<AppResult<MiraSeriesModel>> fetchPage(MiraApiRepository miraApiRepository, PagingParams pagingParams) {
        // Only offset, limit and query are read, so any PagingParams subtype works here.
        return miraApiRepository.fetchSeries(pagingParams.getOffset(), pagingParams.getLimit(), pagingParams.getQuery());
    }
}

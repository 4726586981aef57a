/*
 * Pages through the seasons of one category by mapping paging params to fetchSeasons, using its
 * own ListParams in place of the base input.
 */
package viewmodel.list;

import app.remote.MiraApiRepository;
import app.usecase.PageModelUseCase;
import com.syteto.base.entity.AppResult;
import com.syteto.data.model.MiraSeasonModel;
import io.reactivex.Observable;
import model.PagingParams;

import javax.inject.Inject;

public final class SeasonListViewModel extends PageViewModel<MiraSeasonModel, MiraApiRepository> {
    /**
     * getInput returns this object, so refresh, loadPage and setConfig all change it.
     */
    public PagingParams seasonInput = new ListParams(0, 0, null, 0, 15, null);

    @Override
    public PagingParams getInput() {
        return this.seasonInput;
    }

    @Inject
    public SeasonListViewModel(PageModelUseCase<MiraSeasonModel, MiraApiRepository> pageModelUseCase) {
        super(pageModelUseCase);
    }

    @Override
    public Observable<AppResult<MiraSeasonModel>> fetchPage(MiraApiRepository miraApiRepository, PagingParams pagingParams) {
        // Params of any type other than ListParams throw ClassCastException here.
        return miraApiRepository.fetchSeasons(((ListParams) pagingParams).getCategoryId(), pagingParams.getOffset(), pagingParams.getLimit(), pagingParams.getQuery());
    }
}

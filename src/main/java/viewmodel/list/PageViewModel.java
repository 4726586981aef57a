/*
 * Base for paged list view models. A subclass supplies fetchPage, and the constructor registers a
 * callback so the use case calls fetchPage with its repository and the current paging params.
 * setConfig copies the page limits in, refresh restarts at offset 0, and loadPage moves to a given
 * offset; both run the use case with resultState, which wraps the result and response holders.
 * canLoadMore needs setConfig to have run first, because it reads config.
 */
package viewmodel.list;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import app.usecase.PageModelUseCase;
import com.syteto.base.entity.AppResponse;
import com.syteto.base.entity.AppResult;
import fragment.config.FragmentConfigModel;
import io.reactivex.Observable;
import callback.FilterState;
import livedata.PagedState;
import model.PagingParams;
import repository.ModelRepository;

public abstract class PageViewModel<T, R extends ModelRepository> extends ViewModel {
    public FragmentConfigModel config;
    public FilterState<T> filter;
    public final PageModelUseCase<T, R> pageUseCase;
    public PagingParams input;
    public int maxPage;
    public MutableLiveData<AppResult<T>> resultLiveData;
    public MutableLiveData<AppResponse> responseLiveData;
    public final PagedState<T> resultState;

    /**
     * The constructor never calls getInput. This matters because subclasses such as
     * SeasonListViewModel override it to return a field that is only assigned after this
     * constructor returns.
     */
    public PageViewModel(PageModelUseCase<T, R> pageUseCase) {
        this.pageUseCase = pageUseCase;
        this.resultLiveData = new MutableLiveData();
        this.responseLiveData = new MutableLiveData();
        this.resultState = new PagedState<>(this.resultLiveData, this.responseLiveData);
        this.maxPage = 10;
        // Starting request parameters; setConfig later replaces the limit with the configured page
        // size.
        this.input = new PagingParams(0, 21, null, 5, null);
        this.pageUseCase.setFetcher(new PageModelUseCase.PageCallback<T, R>() {
            @Override
            public Observable<AppResult<T>> fetch(R repository, PagingParams pagingParams) {
                // Dispatches to the subclass override at fetch time.
                return PageViewModel.this.fetchPage(repository, pagingParams);
            }
        });
    }

    public PagingParams getInput() {
        return this.input;
    }

    public final MutableLiveData<AppResult<T>> getResultLiveData() {
        return this.resultLiveData;
    }

    public final MutableLiveData<AppResponse> getResponseLiveData() {
        return this.responseLiveData;
    }

    public abstract Observable<AppResult<T>> fetchPage(R repository, PagingParams pagingParams);

    /**
     * True after loadPage with a positive offset; refresh resets it to false.
     */
    public final boolean isPaged() {
        return getInput().getOffset() > 0;
    }

    public final FragmentConfigModel getConfig() {
        return this.config;
    }

    public final void setConfig(FragmentConfigModel fragmentConfigModel) {
        this.config = fragmentConfigModel;
        this.maxPage = fragmentConfigModel.getMaxPage();
        getInput().setLimit(fragmentConfigModel.getNumberItemPerPage());
        this.pageUseCase.setConfig(fragmentConfigModel);
    }

    public final void setFilter(FilterState<T> filterState) {
        this.filter = filterState;
        this.pageUseCase.setFilter(filterState);
    }

    public boolean canLoadMore(AppResult<T> appResult, int itemCount) {
        return canLoadMore(appResult.getResultSize(), itemCount);
    }

    // More pages load while the page limit (0 = none) is not reached and the last result filled a page.
    public final boolean canLoadMore(int resultSize, int itemCount) {
        // Example with 21 per page and maxPage 10: 42 items shown plus a full result of 21 gives
        // floor(63 / 21) = 3, which is below 10, so the result is true. A result of 15 fails the
        // full-page check and returns false.
        int floor = (int) Math.floor((float) (itemCount + resultSize) / this.config.getNumberItemPerPage());
        // A negative maxPage makes both sides false, so no more pages load.
        if (this.maxPage > 0 && floor < this.maxPage || this.maxPage == 0) {
            if (resultSize >= this.config.getNumberItemPerPage()) {
                return true;
            }
        }
        return false;
    }

    public final void refresh(boolean useCache, boolean forceRefresh, String query) {
        this.pageUseCase.setUseCache(useCache);
        this.pageUseCase.setForceRefresh(forceRefresh);
        getInput().setOffset(0);
        getInput().setQuery(query);
        this.pageUseCase.execute(getInput(), this.resultState);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.pageUseCase.dispose();
    }

    public final void loadPage(int offset) {
        getInput().setOffset(offset);
        this.pageUseCase.execute(getInput(), this.resultState);
    }
}

/*
 * Pages the videos of one category from the IPTV repository and also loads the list of group
 * names, on top of the favorite handling from BasePageViewModel. getInput returns groupParams, so
 * paging and fetchGroups read the same category, offset, limit, query and name. Group results go
 * to groupResult, and clearing the view model disposes the group use case after the superclass
 * cleanup.
 */
package viewmodel.list;

import app.usecase.FavoriteUseCase;
import app.usecase.GroupUseCase;
import app.usecase.PageModelUseCase;
import com.syteto.base.entity.AppResult;
import com.syteto.data.model.MiraVideoModel;
import livedata.MergedLiveData;
import model.PagingParams;
import database.IptvRepository;
import util.RequestExecutor;

import java.util.ArrayList;

import javax.inject.Inject;

public class GroupViewModel extends BasePageViewModel<IptvRepository> {
    public final GroupUseCase groupUseCase;
    public PagingParams groupParams;
    public final MergedLiveData<ArrayList<String>> groupResult;
    public androidx.lifecycle.MutableLiveData<ArrayList<String>> groupLiveData;

    @Inject
    public GroupViewModel(GroupUseCase groupUserCase,
                          PageModelUseCase<MiraVideoModel, IptvRepository> pageUserCase, FavoriteUseCase favoriteUserCase) {
        super(pageUserCase, favoriteUserCase);
        this.groupUseCase = groupUserCase;
        // This replaces the base class's default input through getInput, with category 0. Both
        // fetchPage and fetchGroups cast it to FilterPagingInput, so it must stay that type.
        groupParams = new FilterPagingInput(0L);
        groupLiveData = new androidx.lifecycle.MutableLiveData<>();
        // Passing getResponseLiveData builds the group result over the same response live data
        // that the paging flow exposes.
        groupResult = new MergedLiveData<>(groupLiveData, getResponseLiveData());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        groupUseCase.dispose();
    }

    public final androidx.lifecycle.MutableLiveData<ArrayList<String>> getGroupLiveData() {
        return groupLiveData;
    }

    @Override
    public PagingParams getInput() {
        return groupParams;
    }

    @Override
    public io.reactivex.Observable<AppResult<MiraVideoModel>> fetchPage(IptvRepository repository, PagingParams input) {
        // The repository call runs inside the lambda, so the input is cast and read when the
        // executor runs the task, not when fetchPage returns.
        return RequestExecutor.INSTANCE.execute(() -> {
            FilterPagingInput filterInput = ((FilterPagingInput) input);
            return repository.fetchGroupVideos(filterInput.getCategoryId(),
                    filterInput.getOffset(), filterInput.getLimit(), filterInput.getQuery(), filterInput.getCategoryName());
        });
    }

    public final void fetchGroups() {
        groupUseCase.execute(((FilterPagingInput) getInput()), groupResult);
    }
}

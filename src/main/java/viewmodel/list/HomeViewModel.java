/*
 * Pages the home feed from the remote repository, twelve entries per request, and adds the same
 * favorite operations as BasePageViewModel while paging home models rather than videos. Favorite
 * toggles reuse one VideoItemState and send results to favoriteResult, which is built over
 * videoLiveData.
 */
package viewmodel.list;

import app.remote.MiraApiRepository;
import app.usecase.FavoriteUseCase;
import app.usecase.PageModelUseCase;
import app.usecase.VideoItemState;
import com.syteto.base.entity.AppResult;
import com.syteto.data.model.MiraHomeModel;
import com.syteto.data.model.MiraVideoModel;
import livedata.MergedLiveData;
import model.PagingParams;

import java.util.ArrayList;

import javax.inject.Inject;

public final class HomeViewModel extends PageViewModel<MiraHomeModel, MiraApiRepository> {

    public final FavoriteUseCase favoriteUseCase;
    public androidx.lifecycle.MutableLiveData<MiraVideoModel> videoLiveData;
    public final MergedLiveData<MiraVideoModel> favoriteResult;
    public final VideoItemState favoriteParams;

    @Inject
    public HomeViewModel(PageModelUseCase<MiraHomeModel, MiraApiRepository> pageModelUserCase, FavoriteUseCase favoriteUserCase) {
        super(pageModelUserCase);
        this.favoriteUseCase = favoriteUserCase;
        videoLiveData = new androidx.lifecycle.MutableLiveData<>();
        favoriteParams = new VideoItemState();
        favoriteResult = new MergedLiveData<>(videoLiveData);
        // the home feed is requested 12 items at a time
        getInput().setLimit(12);
    }

    @Override
    public io.reactivex.Observable<AppResult<MiraHomeModel>> fetchPage(MiraApiRepository repository, PagingParams input) {
        // Only offset and limit are sent; a query set on the input has no effect here.
        return repository.fetchHome(input.getOffset(), input.getLimit());
    }

    public androidx.lifecycle.MutableLiveData<MiraVideoModel> getVideoLiveData() {
        return videoLiveData;
    }

    /**
     * Overwrites the shared request's video and flag before executing, so the request reflects
     * only the latest call.
     */
    public void toggleFavorite(MiraVideoModel model, boolean selected) {
        favoriteParams.setVideo(model);
        favoriteParams.setSelected(selected);
        favoriteUseCase.execute(favoriteParams, favoriteResult);
    }

    /**
     * The index comes entirely from the favorite use case for the given list, server id and flag.
     */
    public int findFavoriteIndex(ArrayList<MiraVideoModel> videos, Long serverItemId, boolean favoriteFlag) {
        return favoriteUseCase.indexOf(videos, serverItemId, favoriteFlag);
    }

    public void syncFavorites(ArrayList<MiraVideoModel> videos) {
        favoriteUseCase.sync(videos);
    }
}

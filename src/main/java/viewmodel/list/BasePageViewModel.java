/*
 * Holds the favorite-toggling state that video list view models share, and gives them a PageParams
 * input by default. toggleFavorite fills one reused VideoItemState and hands it to the favorite
 * use case along with favoriteResult. findFavoriteIndex and syncFavorites delegate straight to
 * that same use case.
 */
package viewmodel.list;

import app.usecase.FavoriteUseCase;
import app.usecase.PageModelUseCase;
import app.usecase.VideoItemState;
import com.syteto.data.model.MiraVideoModel;
import livedata.MergedLiveData;
import repository.ModelRepository;
import model.PagingParams;

import java.util.ArrayList;

/**
 * Base for paged video lists that can also mark videos as favorites. Subclasses supply only
 * fetchPage; input and favorite handling live here.
 */
public abstract class BasePageViewModel<R extends ModelRepository>
        extends PageViewModel<MiraVideoModel, R> {

    public androidx.lifecycle.MutableLiveData<MiraVideoModel> videoLiveData;
    public final MergedLiveData<MiraVideoModel> favoriteResult;
    public final FavoriteUseCase favoriteUseCase;
    /**
     * One request object reused by every toggleFavorite call; each call overwrites its video and
     * selected flag before executing.
     */
    public final VideoItemState favoriteParams;
    public PagingParams pagingParams;

    public BasePageViewModel(PageModelUseCase<MiraVideoModel, R> pageModelUserCase, FavoriteUseCase favoriteUserCase) {
        super(pageModelUserCase);
        this.favoriteUseCase = favoriteUserCase;
        favoriteParams = new VideoItemState();
        videoLiveData = new androidx.lifecycle.MutableLiveData<>();
        // Built over videoLiveData, which getVideoLiveData exposes; favorite calls pass this
        // wrapper to the use case as their result target.
        favoriteResult = new MergedLiveData<>(videoLiveData);
        pagingParams = new PageParams();
    }

    @Override
    public PagingParams getInput() {
        return pagingParams;
    }

    public final androidx.lifecycle.MutableLiveData<MiraVideoModel> getVideoLiveData() {
        return videoLiveData;
    }

    public final void toggleFavorite(MiraVideoModel model, boolean selected) {
        favoriteParams.setVideo(model);
        favoriteParams.setSelected(selected);
        favoriteUseCase.execute(favoriteParams, favoriteResult);
    }

    /**
     * Returns whatever index the favorite use case computes for the given list, server id and
     * flag.
     */
    public final int findFavoriteIndex(ArrayList<MiraVideoModel> videos, Long serverItemId, boolean favoriteFlag) {
        return favoriteUseCase.indexOf(videos, serverItemId, favoriteFlag);
    }

    public final void syncFavorites(ArrayList<MiraVideoModel> videos) {
        favoriteUseCase.sync(videos);
    }
}

/*
 * Standalone view model that only toggles a video's favorite state, sending the outcome to
 * favoriteResult, a wrapper built over favoriteLiveData. Clearing the view model disposes the
 * favorite use case.
 */
package viewmodel.list;

import androidx.lifecycle.ViewModel;
import app.usecase.FavoriteUseCase;
import app.usecase.VideoItemState;
import com.syteto.data.model.MiraVideoModel;
import livedata.MergedLiveData;

import javax.inject.Inject;

public final class FavoriteViewModel extends ViewModel {

    public final FavoriteUseCase favoriteUseCase;
    public androidx.lifecycle.MutableLiveData<MiraVideoModel> favoriteLiveData;
    public final MergedLiveData<MiraVideoModel> favoriteResult;
    public final VideoItemState favoriteParams;

    @Inject
    public FavoriteViewModel(FavoriteUseCase favoriteUserCase) {
        this.favoriteUseCase = favoriteUserCase;
        this.favoriteLiveData = new androidx.lifecycle.MutableLiveData<>();
        favoriteResult = new MergedLiveData<>(favoriteLiveData);
        // Reused by every toggleFavorite call, which overwrites its video and selected flag each
        // time.
        favoriteParams = new VideoItemState();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposal runs after the superclass cleanup, when the view model is being cleared.
        favoriteUseCase.dispose();
    }

    public androidx.lifecycle.MutableLiveData<MiraVideoModel> getFavoriteLiveData() {
        return favoriteLiveData;
    }

    public void toggleFavorite(MiraVideoModel model, boolean selected) {
        favoriteParams.setVideo(model);
        favoriteParams.setSelected(selected);
        favoriteUseCase.execute(favoriteParams, favoriteResult);
    }
}

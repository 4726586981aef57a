/*
 * Runs a link request for a MiraLinkModel and an M3U cache reset through two use cases, each with
 * its own MergedLiveData result target. linkResult is built over linkLiveData and cacheResult over
 * cacheStatusLiveData, and both also take the single responseLiveData. Clearing the view model
 * disposes both use cases after the superclass cleanup.
 */
package viewmodel.list;

import androidx.lifecycle.ViewModel;
import app.usecase.ClearM3uCacheTask;
import app.usecase.FetchLinkUseCase;
import app.usecase.LinkRequest;
import com.syteto.base.entity.AppResponse;
import com.syteto.base.entity.AppResult;
import com.syteto.data.model.MiraLinkModel;
import livedata.MergedLiveData;
import domain.CacheParam;
import domain.CacheResult;

import javax.inject.Inject;

public final class LinkViewModel extends ViewModel {
    public final FetchLinkUseCase resolveLinkUseCase;
    public final ClearM3uCacheTask resetCacheUseCase;
    public androidx.lifecycle.MutableLiveData<AppResult<MiraLinkModel>> linkLiveData;
    public androidx.lifecycle.MutableLiveData<CacheResult> cacheStatusLiveData;
    public androidx.lifecycle.MutableLiveData<AppResponse> responseLiveData;
    public final MergedLiveData<AppResult<MiraLinkModel>> linkResult;
    public final MergedLiveData<CacheResult> cacheResult;
    /**
     * Reused by every resolveLink call, which replaces its link before executing.
     */
    public LinkRequest linkParams;

    /**
     * No method of this class changes it, so every resetCache call sends the same request object.
     */
    public CacheParam cacheRequest;

    @Inject
    public LinkViewModel(FetchLinkUseCase resolveLinkUserCase, ClearM3uCacheTask resetCacheUserCase) {
        this.resolveLinkUseCase = resolveLinkUserCase;
        this.resetCacheUseCase = resetCacheUserCase;
        linkParams = new LinkRequest();
        cacheRequest = new CacheParam();
        linkLiveData = new androidx.lifecycle.MutableLiveData<>();
        cacheStatusLiveData = new androidx.lifecycle.MutableLiveData<>();
        responseLiveData = new androidx.lifecycle.MutableLiveData<>();
        linkResult = new MergedLiveData<>(linkLiveData, responseLiveData);
        cacheResult = new MergedLiveData<>(cacheStatusLiveData, responseLiveData);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        resolveLinkUseCase.dispose();
        resetCacheUseCase.dispose();
    }

    public androidx.lifecycle.MutableLiveData<CacheResult> getCacheStatusLiveData() {
        return cacheStatusLiveData;
    }

    public androidx.lifecycle.MutableLiveData<AppResponse> getResponseLiveData() {
        return responseLiveData;
    }

    public androidx.lifecycle.MutableLiveData<AppResult<MiraLinkModel>> getLinkLiveData() {
        return linkLiveData;
    }

    public void resetCache() {
        // Takes no input from the caller; the request is the object set up in the constructor.
        resetCacheUseCase.execute(cacheRequest, cacheResult);
    }

    public void resolveLink(MiraLinkModel linkModel) {
        // The link is set on the shared request before execute so that the use case reads the
        // current model.
        linkParams.setLink(linkModel);
        resolveLinkUseCase.execute(linkParams, linkResult);
    }
}

/*
 * Runs a cache reset through CacheResetTask when initCache is called. It passes its CacheParam and
 * cacheState, a MergedLiveData built over the cacheResult and response holders that observers read
 * through the getters.
 */
package viewmodel.list;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import app.usecase.CacheResetTask;
import com.syteto.base.entity.AppResponse;
import livedata.MergedLiveData;
import domain.CacheParam;
import domain.CacheResult;

import javax.inject.Inject;

public final class InitCacheViewModel extends ViewModel {
    /**
     * Created once here and passed unchanged on every initCache call.
     */
    public CacheParam cacheParam;
    public final CacheResetTask initCacheUseCase;
    public final MergedLiveData<CacheResult> cacheState;
    public MutableLiveData<CacheResult> cacheResult;
    public MutableLiveData<AppResponse> response;

    @Inject
    public InitCacheViewModel(CacheResetTask initCacheUseCase) {
        this.initCacheUseCase = initCacheUseCase;
        this.cacheParam = new CacheParam();
        this.response = new MutableLiveData();
        this.cacheResult = new MutableLiveData();
        // Both holders must exist before this line, since the merged state is built from them.
        this.cacheState = new MergedLiveData<>(this.cacheResult, this.response);
    }

    public final MutableLiveData<CacheResult> getCacheResult() {
        return this.cacheResult;
    }

    public final MutableLiveData<AppResponse> getResponse() {
        return this.response;
    }

    public final void initCache() {
        this.initCacheUseCase.execute(this.cacheParam, this.cacheState);
    }
}

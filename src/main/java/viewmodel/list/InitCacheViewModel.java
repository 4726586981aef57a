package viewmodel.list;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r_2;
import app.usecase.CacheResetTask;
import com.syteto.base.entity.AppResponse;
import livedata.MergedLiveData;
import model.CacheParam;
import model.CacheResult;

import javax.inject.Inject;

/**
 * Runs the cache reset task. Results arrive in cacheResult and responses in response, and
 * cacheState is built from both.
 */
public final class InitCacheViewModel extends ViewModel {
    public CacheParam cacheParam;
    public final CacheResetTask initCacheUseCase;
    public final MergedLiveData<CacheResult> cacheState;
    public r_2<CacheResult> cacheResult;
    public r_2<AppResponse> response;

    @Inject
    public InitCacheViewModel(CacheResetTask initCacheUseCase) {
        this.initCacheUseCase = initCacheUseCase;
        this.cacheParam = new CacheParam();
        this.response = new r_2();
        this.cacheResult = new r_2();
        this.cacheState = new MergedLiveData<>(this.cacheResult, this.response);
    }

    public final r_2<CacheResult> getCacheResult() {
        return this.cacheResult;
    }

    public final r_2<AppResponse> getResponse() {
        return this.response;
    }

    /**
     * The same CacheParam instance is passed on every call.
     */
    public final void initCache() {
        this.initCacheUseCase.execute(this.cacheParam, this.cacheState);
    }
}

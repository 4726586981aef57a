/*
 * Lists IPTV packages from the IPTV repository and lets the caller delete a bundle or reload it
 * from a URI. Paging wraps the repository's package list in a successful AppResult on the request
 * executor. Delete and reload share one BundleUriRequest, and clearing the view model disposes the
 * delete use case after the superclass cleanup.
 */
package viewmodel.list;

import app.usecase.BundleUriRequest;
import app.usecase.DeleteBundleContentUseCase;
import app.usecase.PageModelUseCase;
import app.usecase.SaveM3uUseCase;
import com.syteto.base.entity.AppResponse;
import com.syteto.base.entity.AppResult;
import com.syteto.data.model.MiraIPTVPackageModel;
import livedata.MergedLiveData;
import model.PagingParams;
import database.IptvRepository;
import util.RequestExecutor;

import java.net.HttpURLConnection;

import javax.inject.Inject;

public final class IptvPackageViewModel extends PageViewModel<MiraIPTVPackageModel, IptvRepository> {
    public final DeleteBundleContentUseCase deleteBundleUseCase;

    public final SaveM3uUseCase reloadM3uUseCase;
    public androidx.lifecycle.MutableLiveData<AppResponse> bundleResponseLiveData;
    
    /**
     * Shared by deleteBundle and reloadM3u; because a delete overwrites only the id, the request
     * keeps whatever uri an earlier reload stored.
     */
    public BundleUriRequest bundleParams;

    public androidx.lifecycle.MutableLiveData<Integer> bundleStatusLiveData;

    public final MergedLiveData<Integer> bundleStatusResult;

    @Inject
    public IptvPackageViewModel(DeleteBundleContentUseCase deleteBundle,
                                SaveM3uUseCase reloadM3uBundle,
                                PageModelUseCase<MiraIPTVPackageModel, IptvRepository> pageModelUserCase) {
        super(pageModelUserCase);
        this.deleteBundleUseCase = deleteBundle;
        this.reloadM3uUseCase = reloadM3uBundle;
        bundleParams = new BundleUriRequest();
        bundleResponseLiveData = new androidx.lifecycle.MutableLiveData<>();
        bundleStatusLiveData = new androidx.lifecycle.MutableLiveData<>();
        // Delete and reload both report through bundleStatusResult, which is built over
        // bundleStatusLiveData and bundleResponseLiveData.
        bundleStatusResult = new MergedLiveData<>(bundleStatusLiveData, bundleResponseLiveData);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        deleteBundleUseCase.dispose();
    }

    public void deleteBundle(long bundleId){
        bundleParams.setBundleId(bundleId);
        deleteBundleUseCase.execute(bundleParams, bundleStatusResult);
    }

    public androidx.lifecycle.MutableLiveData<AppResponse> getBundleResponseLiveData() {
        return bundleResponseLiveData;
    }

    public androidx.lifecycle.MutableLiveData<Integer> getBundleStatusLiveData() {
        return bundleStatusLiveData;
    }

    /**
     * The input is not used, so every page request returns the full package list from the
     * repository.
     */
    @Override
    public io.reactivex.Observable<AppResult<MiraIPTVPackageModel>> fetchPage(IptvRepository repository, PagingParams input) {
        // wraps the repository's packages in a successful result
        return RequestExecutor.INSTANCE.execute(() ->  {
            // Built with status HTTP_OK (200) and the other two constructor arguments null; the
            // data and message are set just after.
            AppResult<MiraIPTVPackageModel> result = new AppResult<>(HttpURLConnection.HTTP_OK, null, null);
            // This runs inside the lambda, so the repository is read when the executor runs the
            // task, not when fetchPage is called. An exception from fetchPackages leaves the
            // lambda.
            result.setDatas( repository.fetchPackages());
            result.setMsg("Success");
            return result;
        });
    }

    public void reloadM3u(long bundleId, String uri){
        // Both the id and the uri are written before execute, so the use case sees the pair from
        // this call.
        bundleParams.setBundleId(bundleId);
        bundleParams.setUri(uri);
        reloadM3uUseCase.execute(bundleParams, bundleStatusResult);
    }
}

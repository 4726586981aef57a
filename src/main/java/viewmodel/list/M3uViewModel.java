/*
 * Backs the M3U playlist screens: validating a uri, loading a saved list, checking a bundle, and
 * saving a bundle or a home bundle. Each action passes its input and a state wrapper to one use
 * case. Every wrapper pairs its own result holder with the single shared response holder, so
 * responses from all actions reach the same observer. The three uri actions reuse one UriInput and
 * overwrite its uri before each execute call, and onCleared disposes all five use cases.
 */
package viewmodel.list;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import app.usecase.BundleImportRequest;
import app.usecase.CheckBundleUseCase;
import app.usecase.FetchPackageUseCase;
import app.usecase.LoadM3uUseCase;
import app.usecase.SaveBundleUseCase;
import app.usecase.SaveHomeBundleUseCase;
import com.syteto.base.entity.AppResponse;
import com.syteto.base.entity.AppResult;
import com.syteto.data.model.MiraIPTVPackageModel;
import com.syteto.data.repository.database.model.MiraDBM3uModel;
import livedata.MergedLiveData;
import livedata.PagedState;
import domain.UriInput;

import java.util.ArrayList;

import javax.inject.Inject;

public final class M3uViewModel extends ViewModel {
    public final SaveHomeBundleUseCase addUseCase;
    public final MergedLiveData<Long> addHomeBundleState;
    public final SaveBundleUseCase addM3uUseCase;
    public final MergedLiveData<Long> addM3uState;
    public MutableLiveData<Long> addM3uId;
    public MutableLiveData<Long> addHomeBundleId;
    public final CheckBundleUseCase checkUseCase;
    public final MergedLiveData<ArrayList<MiraDBM3uModel>> m3uListState;
    public final LoadM3uUseCase m3uUseCase;
    /**
     * One shared instance; validateM3u, loadM3u and checkBundle each replace its uri just before
     * handing it to a use case.
     */
    public UriInput uriInput;
    public final PagedState<MiraIPTVPackageModel> validatorState;
    public final FetchPackageUseCase validatorUseCase;
    public MutableLiveData<AppResult<MiraIPTVPackageModel>> m3uPackage;
    public MutableLiveData<ArrayList<MiraDBM3uModel>> m3uList;
    public MutableLiveData<AppResponse> response;

    @Inject
    public M3uViewModel(CheckBundleUseCase checkUseCase,
                        FetchPackageUseCase validatorUseCase,
                        LoadM3uUseCase m3uUseCase,
                        SaveBundleUseCase addM3uUseCase,
                        SaveHomeBundleUseCase addUseCase) {
        this.checkUseCase = checkUseCase;
        this.validatorUseCase = validatorUseCase;
        this.m3uUseCase = m3uUseCase;
        this.addM3uUseCase = addM3uUseCase;
        this.addUseCase = addUseCase;
        this.uriInput = new UriInput("");
        this.response = new MutableLiveData();
        this.m3uPackage = new MutableLiveData();
        this.m3uList = new MutableLiveData();
        this.addHomeBundleId = new MutableLiveData();
        this.addM3uId = new MutableLiveData();
        // The validation result is an AppResult and goes through a PagedState, while the other
        // three actions use MergedLiveData.
        this.validatorState = new PagedState<>(this.m3uPackage, this.response);
        this.m3uListState = new MergedLiveData<>(this.m3uList, this.response);
        // addHomeBundleState serves both checkBundle and addHomeBundle; addM3uState serves only
        // addM3u.
        this.addHomeBundleState = new MergedLiveData<>(this.addHomeBundleId, this.response);
        this.addM3uState = new MergedLiveData<>(this.addM3uId, this.response);
    }

    public final MutableLiveData<AppResult<MiraIPTVPackageModel>> getM3uPackage() {
        return this.m3uPackage;
    }

    public final MutableLiveData<ArrayList<MiraDBM3uModel>> getM3uList() {
        return this.m3uList;
    }

    public final MutableLiveData<AppResponse> getResponse() {
        return this.response;
    }

    public final MutableLiveData<Long> getAddHomeBundleId() {
        return this.addHomeBundleId;
    }

    public final MutableLiveData<Long> getAddM3uId() {
        return this.addM3uId;
    }

    public final void validateM3u(String uri) {
        this.uriInput.setUri(uri);
        // The uri is set first so the use case receives the new value.
        this.validatorUseCase.execute(this.uriInput, this.validatorState);
    }

    public final void loadM3u(String uri) {
        this.uriInput.setUri(uri);
        // Passes m3uListState, which wraps m3uList and the shared response holder.
        this.m3uUseCase.execute(this.uriInput, this.m3uListState);
    }

    /**
     * Shares addHomeBundleState with addHomeBundle, so check and add results come through the same
     * state and addHomeBundleId holder.
     */
    public final void checkBundle(String uri) {
        this.uriInput.setUri(uri);
        this.checkUseCase.execute(this.uriInput, this.addHomeBundleState);
    }

    public final void addHomeBundle(BundleImportRequest bundleImportRequest) {
        // Takes a full import request rather than a uri, so uriInput is left as it was.
        this.addUseCase.execute(bundleImportRequest, this.addHomeBundleState);
    }

    public final void addM3u(BundleImportRequest bundleImportRequest) {
        // Uses the same request type as addHomeBundle but a different use case and its own state
        // wrapper over addM3uId.
        this.addM3uUseCase.execute(bundleImportRequest, this.addM3uState);
    }

    @Override
    public void onCleared() {
        // Calls dispose on each of the five use cases once the view model is cleared.
        super.onCleared();
        this.addUseCase.dispose();
        this.checkUseCase.dispose();
        this.validatorUseCase.dispose();
        this.m3uUseCase.dispose();
        this.addM3uUseCase.dispose();
    }
}

/*
 * Screen for adding a bundle from a URL. Submitting validates the input, fills the shared
 * m3uPackage and asks the view model to check the bundle. LiveData observers then continue the
 * chain: a good check adds a home bundle, and code -3 from that step starts playlist loading or
 * validation. A non-empty playlist is saved with addM3u. importRequest wraps the same m3uPackage
 * object, so fields set on m3uPackage are seen by every request. clearFormFields resets this state
 * after each outcome.
 */
package com.pelravo.iptv.player.ui.pkg;

import android.content.Intent;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import com.syteto.data.model.MiraIPTVPackageModel;
import com.syteto.data.repository.database.model.MiraDBM3uModel;
import com.syteto.data.repository.database.model.MiraDBPackageModel;
import com.pelravo.iptv.player.R;
import com.pelravo.iptv.player.ui.main.MiraMainActivity;

import app.ads.AdBaseScreen;
import app.databinding.AddPackageBaseBinding;
import app.usecase.BundleImportRequest;
import app.dialog.DialogManager;
import viewmodel.list.M3uViewModel;
import di.MainComponent;
import prefs.SharedPrefStorage;
import factory.ViewModelFactory;
import util.NetworkUtil;
import util.HtmlFormatter;
import common.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public final class MiraAddPackageActivity extends AdBaseScreen<AddPackageBaseBinding> {
    @Inject
    public MainComponent mainComponent;
    @Inject
    public M3uViewModel viewModel;
    @Inject
    public ViewModelFactory viewModelFactory;
    @Inject
    public DialogManager dialogManager;
    @Inject
    public SharedPrefStorage sharePrefStorage;
    /**
     * One instance reused across submissions; clearFormFields resets it rather than replacing it.
     */
    public final MiraDBPackageModel m3uPackage = new MiraDBPackageModel();
    public final BundleImportRequest importRequest = new BundleImportRequest(m3uPackage);
    /**
     * Package returned by the bundle check. The add-bundle observer treats a positive id as
     * success only while this is non-null.
     */
    public MiraIPTVPackageModel result;
    @Override
    public void initViewModel() {
        super.initViewModel();
        // The view model from the provider replaces the injected one.
        viewModel = new ViewModelProvider(this,viewModelFactory).get(M3uViewModel.class);
        viewModel.getResponse().observe(this,it->handleResponse(it,getDialogManager()));
        // With a positive id and a stored result, the first-ever bundle sets the flag and requests
        // consent, then the result is stored and the form is cleared. handleAddPackageResult
        // always runs afterwards, and for a positive id it shows nothing more.
        viewModel.getAddHomeBundleId().observe(this,id->{
            //Add bundle success
            if(id != null && id > 0 && result != null){
                if(!sharePrefStorage.isHaveBundle()){
                    sharePrefStorage.setHaveBundle(true);
                    requestConsent();
                }
                //Save data
                sharePrefStorage.insertOrVerify(result);
                showMessage(R.string.info_save_bundle_success);
                clearFormFields();
            }
            handleAddPackageResult(id);
        });
        viewModel.getM3uPackage().observe(this,it->{
            AppLogger.INSTANCE.log("MIRADTODO_IPTV","check bundle=========>>msg="+(it==null?null:it.getMsg())+"===>status="+(it==null?null:it.getStatus()));
            // Any failed, empty or model-less response is reported as save error -2.
            if(it != null && it.isResultOnlineOk() && it.isNotEmpty() && it.firstModel() != null){
                result = it.firstModel();
                if(result != null){
                    // The returned model takes the URI the user submitted.
                    result.setUri(m3uPackage.getUri());
                }
                // These fields go into m3uPackage, the object importRequest was built with, before
                // addHomeBundle runs.
                m3uPackage.setApiKey(result.getApiKey());
                m3uPackage.setSha1(result.getSha1());
                m3uPackage.setVersionCode(result.getVersionCode());
                viewModel.addHomeBundle(importRequest);
            }else{
                handleAddM3uPackageError(-2L);
            }
        });
        viewModel.getAddM3uId().observe(this,id->{
            if(id != null && id > 0){
                showMessage(R.string.info_save_bundle_success);
            }else{
                showMessage(R.string.info_save_bundle_error);
            }
            clearFormFields();
        });
        viewModel.getM3uList().observe(this,list->{
            if(list != null && !list.isEmpty()){
                // Entries are attached to the shared request and then saved. A null or empty list
                // ends the flow with an error and a cleared form.
                importRequest.setM3uList(list);
                viewModel.addM3u(importRequest);
            }else{
                showMessage(R.string.info_save_bundle_error);
                clearFormFields();
            }
        });
    }

    /**
     * Code -3 continues the import using the URL field again (trimmed only): a playlist flag of 1
     * loads the playlist, and anything else validates the URL. Every other code goes to the error
     * handler.
     */
    public final void handleAddPackageResult(long resCode){
        if(resCode == -3){
            String url = getViewBinding().edUri.getText() != null ? getViewBinding().edUri.getText().toString().trim():"";
            if(m3uPackage.isM3u() == 1){
                viewModel.loadM3u(url);
            }else{
                viewModel.validateM3u(url);
            }
        }else
            handleAddM3uPackageError(resCode);
    }

    /**
     * -1 means the bundle already exists and -2 means a save error. Any other code, including
     * positive ids, returns without a message.
     */
    public final void handleAddM3uPackageError(long errorCode){
        int idError = R.string.info_save_bundle_error;
        if(errorCode == -1){
            idError = R.string.info_bundle_existed;
        }else if(errorCode == -2){
            idError = R.string.info_save_bundle_error;
        }else {
            return;
        }
        showMessage(idError);
    }

    @Override
    public void initView(){
        // The component is built and injected before super.initView, so injected fields are set
        // when the base setup runs.
        mainComponent = getAppComponent().mainComponentBuilder().activity(this).build();
        mainComponent.inject(this);
        super.initView();
        initAppBar();
        getViewBinding().btnAdd.setOnClickListener(v->onSubmitForm());
    }

    @Override
    public AddPackageBaseBinding createViewBinding(){
        return AddPackageBaseBinding.inflate(getLayoutInflater());
    }

    @Override
    public RelativeLayout getAdContainer() {
        // Ads are shown only after the user has saved at least one bundle; otherwise no container
        // is given.
        if(sharePrefStorage.isHaveBundle()){
            return getViewBinding().layoutAds;
        }
        return null;
    }

    public final void initAppBar(){
        setToolbar();
        setActionBarUp(0,true);
        setTitleRes(R.string.title_add_bundle);
    }

    public final void clearFormFields(){
        getViewBinding().edUri.setText("");
        getViewBinding().edName.setText("");
        m3uPackage.resetData();
        // The list is emptied in place before the reference is dropped. Setting result to null
        // stops a later add-bundle id from being taken as success.
        ArrayList<MiraDBM3uModel> list = importRequest.getM3uList();
        if(list != null)
            list.clear();
        importRequest.setM3uList(null);
        result = null;
    }

    /**
     * Checks run in this order, each stopping with a message: empty URL, invalid URL, non-empty
     * normalized URL without ".m3u", then no network. Only then is the package filled and checked.
     */
    public final void onSubmitForm(){
        NetworkUtil networkUtil = NetworkUtil.INSTANCE;
        networkUtil.hideKeyboard(this,getViewBinding().edName);
        networkUtil.hideKeyboard(this,getViewBinding().edUri);
        String uri = getViewBinding().edUri.getText() != null ? getViewBinding().edUri.getText().toString().trim():"";
        String name = getViewBinding().edName.getText() != null ? getViewBinding().edName.getText().toString().trim():"";
        boolean isEmptyUri = uri.length() == 0;
        if(isEmptyUri){
            String field = getString(R.string.title_bundle_url);
            String message = String.format(getString(R.string.format_empty_field), field);
            showMessage(null,message);
            return;
        }
        //Validation url or path file
        HtmlFormatter formatter = HtmlFormatter.INSTANCE;
        if(!formatter.isValidUrl(uri)){
            showMessage(R.string.info_invalid_url_m3u);
            return;
        }
        String normalizedUri = formatter.normalizeUrl(uri);
        if(normalizedUri == null){
            normalizedUri = "";
        }
        boolean isOk = normalizedUri.length() > 0;
        if(isOk && !normalizedUri.toLowerCase(Locale.ROOT).contains(".m3u")){
            showMessage(R.string.info_invalid_url_m3u);
            return;
        }
        if(!networkUtil.isNetworkAvailable(this)){
            showMessage(R.string.info_lose_internet);
            return;
        }
        // Any non-empty normalized URI reaching here contains ".m3u", so isM3u is false only when
        // normalization gave null or empty.
        boolean isM3u = normalizedUri.toLowerCase(Locale.ROOT).contains(".m3u");
        m3uPackage.setM3u(isM3u?1:0);
        m3uPackage.setName(name);
        if(isM3u){
            m3uPackage.setUri(uri);
        }else{
            // A server's address is kept with the scheme it was looked up with, and ends in "/" so
            // that the artwork paths the server gives can follow it.
            String path = uri.endsWith("/") ? uri : uri + "/";
            m3uPackage.setUri(path);
        }
        // With no name entered, the text before the first dot of the normalized URI is used, so
        // "abc.m3u" gives "abc". Otherwise the stored URI is used.
        if(name.length() == 0){
            if(normalizedUri.length() > 0){
                List<String> list = Arrays.asList(normalizedUri.split("\\."));
                m3uPackage.setName(list.get(0));
            }else{
                m3uPackage.setName(m3uPackage.getUri());
            }
        }
        AppLogger.INSTANCE.log("MIRADTODO_IPTV","====>start check bundle="+m3uPackage);
        // The answer arrives in the getM3uPackage observer.
        viewModel.checkBundle(m3uPackage.getUri());
    }

    @Override
    public boolean onSupportNavigateUp(){
        // Opens the main screen explicitly instead of popping the back stack, then closes this
        // one.
        startActivity(new Intent(this, MiraMainActivity.class));
        finish();
        return true;
    }

    public final void setMainComponent(MainComponent mainComponent){
        this.mainComponent = mainComponent;
    }

    public final void setViewModel(M3uViewModel viewModel){
        this.viewModel = viewModel;
    }

    public final DialogManager getDialogManager(){
        return dialogManager;
    }

    public final MainComponent getMainComponent(){
        return mainComponent;
    }

    public final SharedPrefStorage getSharePrefStorage(){
        return sharePrefStorage;
    }

    public final ViewModelFactory getViewModelFactory(){
        return viewModelFactory;
    }

    public final M3uViewModel getViewModel(){
        return viewModel;
    }
}

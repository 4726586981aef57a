/*
 * Injects the activity's fields in initView, then in initViewModel gets InitCacheViewModel from
 * the injected factory, observes its response and starts the cache work. The first response with a
 * state other than 0 opens the main screen and finishes this one.
 */
package com.pelravo.iptv.player.ui.splash;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.pelravo.iptv.player.ui.main.MiraMainActivity;

import app.databinding.SplashActivityBaseBinding;
import app.dialog.DialogManager;
import di.MainComponent;
import factory.ViewModelFactory;
import prefs.SharedPrefStorage;
import ui.base.BaseActivity;
import viewmodel.list.InitCacheViewModel;

/**
 * The launcher: resets the caches and reads what is stored (InitCacheViewModel), then opens the
 * main screen.
 */
public final class MiraSplashActivity extends BaseActivity<SplashActivityBaseBinding> {
    public DialogManager dialogManager;
    public MainComponent mainComponent;
    public SharedPrefStorage sharedPrefStorage;
    public ViewModelFactory viewModelFactory;

    @Override
    public SplashActivityBaseBinding createViewBinding() {
        return SplashActivityBaseBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        // This injection is the only place viewModelFactory gets set, so it has to run before
        // initViewModel asks the provider for the view model.
        getAppComponent().mainComponentBuilder().activity(this).build().inject(this);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        InitCacheViewModel viewModel = new ViewModelProvider(this, this.viewModelFactory).get(InitCacheViewModel.class);
        // The main screen opens once the reset has ended, whether or not it could read the store.
        viewModel.getResponse().observe(this, response -> {
            if (response.getState() != 0) {
                openMain();
            }
        });
        viewModel.initCache();
    }

    private void openMain() {
        startActivity(new Intent(this, MiraMainActivity.class));
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish();
    }
}

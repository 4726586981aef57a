package app.splash.inject;

import com.pelravo.iptv.player.ui.splash.MiraSplashActivity;

import di.MainComponent;

import app.dialog.DialogManager;

import prefs.SharedPrefStorage;

import factory.ViewModelFactory;

/**
 * Each method writes one dependency straight into a field of the activity, replacing any earlier
 * value. None checks for null, and the fields must be set before the activity reads them.
 */
public final class SplashActivityInjector {
    public static void injectDialogManager(MiraSplashActivity activity, DialogManager dialogManager) {
        activity.dialogManager = dialogManager;
    }

    public static void injectSplashPresenter(MiraSplashActivity activity, MainComponent splashPresenter) {
        activity.splashPresenter = splashPresenter;
    }

    public static void injectSplashRepository(MiraSplashActivity activity, SharedPrefStorage sharedPrefStorage) {
        activity.sharedPrefStorage = sharedPrefStorage;
    }

    public static void injectSplashRouter(MiraSplashActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}

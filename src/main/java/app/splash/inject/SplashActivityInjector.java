/*
 * Assigns the splash activity's injected fields from provided instances, so a dependency injection
 * graph can fill dialogManager, mainComponent, sharedPrefStorage and viewModelFactory. Each method
 * only writes its field and checks nothing.
 */
package app.splash.inject;

import com.pelravo.iptv.player.ui.splash.MiraSplashActivity;

import di.MainComponent;

import app.dialog.DialogManager;

import prefs.SharedPrefStorage;

import factory.ViewModelFactory;

public final class SplashActivityInjector {
    public static void injectDialogManager(MiraSplashActivity activity, DialogManager dialogManager) {
        activity.dialogManager = dialogManager;
    }

    public static void injectMainComponent(MiraSplashActivity activity, MainComponent mainComponent) {
        activity.mainComponent = mainComponent;
    }

    public static void injectSharedPrefStorage(MiraSplashActivity activity, SharedPrefStorage sharedPrefStorage) {
        activity.sharedPrefStorage = sharedPrefStorage;
    }

    public static void injectViewModelFactory(MiraSplashActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}

package com.pelravo.iptv.player;

import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OneSignal;

import di.AppComponent;
import di.DaggerAppComponent;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * The main Application class.
 * It creates and owns the {@link AppComponent}.
 */
public class MiraIptvApplication extends Application {

	public final Lazy<AppComponent> component = LazyKt.lazy(
			new Function0<AppComponent>() {
				@Override
				public AppComponent invoke() {
					return createComponent();
				}
			}
	);

	/**
	 * @return The Application's main {@link AppComponent}, created on first use.
	 */
	public final AppComponent getComponent() {
		return component.getValue();
	}

	/**
	 * Creates and returns the {@link AppComponent}.
	 *
	 * @return The {@link AppComponent} instance.
	 */
	public AppComponent createComponent() {
		// Every call builds a new component. Reach the shared one through getComponent instead of
		// calling this again.
		return DaggerAppComponent.factory()
				.create(getApplicationContext());
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Logging
		OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

		// onesignal
		OneSignal.initWithContext(this);
		// The app id is set after initWithContext has received the context.
		OneSignal.setAppId(getString(R.string.one_signal_id));

		// facebook initialization
		if (!AudienceNetworkAds.isInitialized(this)) {
			// The guard keeps a second pass in the same process from initializing the SDK again.
			AudienceNetworkAds
					.buildInitSettings(this)
					.withInitListener(result -> onAudienceNetworkInit(result))
					.initialize();
		}

		fg.a_2.a(this);
	}

	// The initialization result is ignored.
	public static final void onAudienceNetworkInit(AudienceNetworkAds.InitResult result) {
	}

}

/*
 * Registers the MoPub banner provider at most once for each personalization setting. It sets the
 * SDK log level by build type, initializes the SDK with the proxy ad unit and applies consent once
 * initialization ends. It then maps the MoPub banner configuration to its factory, its view
 * classes and its package. Callers use the static register, which stores the proxy before
 * delegating to the shared instance.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.app.Application;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.advertising.provider.AdUnitBase;
import com.zenrolio.foundation.android.advertising.provider.IAdProvider;
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.HtmlBannerWebView;

import org.jetbrains.annotations.NotNull;

import java.util.logging.Level;

public final class MoPubAdProvider implements IAdProvider
{
	public static final IAdProvider instance = new MoPubAdProvider();

	@NotNull
	public static String adUnitProxy = "";

	public static void register(
		@NotNull Application application,
		boolean usePersonalizedAds,
		@NotNull String adUnitProxy
	) {
		// This must come before registerProvider, because SDK initialization reads this static
		// field rather than a parameter.
		MoPubAdProvider.adUnitProxy = adUnitProxy;
		instance.registerProvider(application, usePersonalizedAds);
	}

	@Override
	public void registerProvider(
		@NotNull Application application,
		final boolean usePersonalizedAds
	) {
		// The check is keyed by configuration class and personalization flag. A repeat call with
		// the same flag returns before any log level, SDK or mapping work.
		if (ProviderRegistry.isRegistered(MoPubBannerAdUnitConfiguration.class, usePersonalizedAds))
			return;

		if (PlatformSpecific.getInstance().isDebug())
			MoPubLog.setSdkHandlerLevel(Level.ALL);
		else
			MoPubLog.setSdkHandlerLevel(Level.WARNING);

		MoPub.initializeSdk(
			ApplicationDelegateBase.instance.getApplicationContext(),
			new SdkConfiguration.Builder(adUnitProxy).build(),
			new SdkInitializationListener() {
				@Override
				public void onInitializationFinished() {
					// Consent is only set inside this callback, so the personal information
					// manager is fetched after the SDK reports that initialization has finished.
					MoPubLog.d("Configure consent with usePersonalizedAds: " + usePersonalizedAds);
					PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
					if (usePersonalizedAds) {
						personalInfoManager.grantConsent();
					} else {
						personalInfoManager.revokeConsent();
					}
				}
			}
		);
		AdUnitConfiguration.registerProvider(MoPubBannerAdUnitConfiguration.class, MoPubAdUnitFactory.class);
		// The wrapper and the SDK's HTML banner web view are both mapped to the MoPub
		// configuration. Either view type can then be traced back to this provider.
		AdUnitBase.registerAdViewMapping(MoPubBannerAdUnitConfiguration.class, MoPubAdWrapper.class);
		AdUnitBase.registerAdViewMapping(MoPubBannerAdUnitConfiguration.class, HtmlBannerWebView.class);
		// Classes under the com.mopub package prefix are associated with the MoPub configuration.
		ProviderRegistry.registerPackages(MoPubBannerAdUnitConfiguration.class, new String[] {"com.mopub"});
	}

	public static final String TAG = "MoPubAdProvider";
}

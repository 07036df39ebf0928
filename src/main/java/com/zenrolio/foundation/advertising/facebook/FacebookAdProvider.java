/*
 * Registers the Facebook banner provider with the advertising framework by linking its
 * configuration class to FacebookAdUnitFactory, to the SDK AdView type and to the SDK package
 * name. Test device ids are held statically and are passed to the SDK only in debug mode, when
 * initTestDevices is called.
 */
package com.zenrolio.foundation.advertising.facebook;

import android.app.Application;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.FacebookBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.provider.AdUnitBase;
import com.zenrolio.foundation.android.advertising.provider.IAdProvider;
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;

public final class FacebookAdProvider implements IAdProvider {
	/**
	 * Read when initTestDevices runs; if it is null, test-device setup is skipped.
	 */
	public static String testDevices[];
	
	public static void setTestDevices(String testDevices[]) {
		FacebookAdProvider.testDevices = testDevices;
	}
	
	public static void register(Application application, boolean disableProvider) {
		instance.registerProvider(application, disableProvider);
	}
	
	public static void initTestDevices() {
		if (testDevices != null && PlatformSpecific.getInstance().isDebugMode()) {
			for (String testDevice : testDevices) {
				AdSettings.addTestDevice(testDevice);
			}
		}
	}
	
	public static final IAdProvider instance = new FacebookAdProvider();
	
	@Override
	public void registerProvider(Application application, boolean disableProvider) {
		// When ProviderRegistry.isRegistered returns true for this class and flag, the three
		// registrations below are skipped.
		if (ProviderRegistry.isRegistered(FacebookBannerAdUnitConfiguration.class, disableProvider)) {
			return;
		}

		AdUnitConfiguration.registerProvider(FacebookBannerAdUnitConfiguration.class, FacebookAdUnitFactory.class);
		AdUnitBase.registerAdViewMapping(FacebookBannerAdUnitConfiguration.class, AdView.class);
		ProviderRegistry.registerPackages(FacebookBannerAdUnitConfiguration.class, new String[] { "com.facebook.ads" });
	}
}

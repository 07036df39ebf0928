/*
 * Turns ad-provider status updates into usage-analytics events, naming each one interstitial or
 * poststitial from a flag fixed at construction. onStatusUpdate routes each status type through
 * the two static logInterstitialProviderEvent overloads. Both overloads share getEventName and
 * fetch the usage logger from the platform singleton on every call, so they work without a
 * listener instance.
 */
package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.android.analytics.event.AdsAnalyticsEvent;
import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;

public class LoggingAdStatusListener implements AdStatusListener {

	private final boolean isPoststitial;

	public LoggingAdStatusListener(boolean isPoststitial) {
		this.isPoststitial = isPoststitial;
	}

	@Override
	public void onStatusUpdate(String providerName, AdStatus adStatus) {
		AdStatus.Type type = adStatus.getType();
		// Switching on a null enum would throw a NullPointerException, so updates without a type
		// are dropped here.
		if (type == null) {
			return;
		}
		switch (type) {
			case RECEIVED:
				// logs with the provider, then falls through to the plain event as well
				logInterstitialProviderEvent(type, isPoststitial, providerName);
			// REQUESTING and FAILED each log only the plain event; every other type reaches
			// default and logs nothing.
			case REQUESTING:
			case FAILED:
				logInterstitialProviderEvent(type, isPoststitial);
			default:
				break;
		}
	}
	
	public static void logInterstitialProviderEvent(AdStatus.Type adStatusType, boolean isPoststitial) {
		String eventName = getEventName(adStatusType, isPoststitial);
		getUsageLogger().logEvent(new AdsAnalyticsEvent(eventName));
	}
	
	public static void logInterstitialProviderEvent(AdStatus.Type adStatusType, boolean isPoststitial, String providerName) {
		String eventName = getEventName(adStatusType, isPoststitial);
		getUsageLogger().logEvent(new AdsAnalyticsEvent(eventName, new Param<String>("provider", providerName)));
	}

	private static String getEventName(AdStatus.Type adStatusType, boolean isPoststitial) {
		// For example, FAILED with isPoststitial true gives "PoststitialAdsFail". The Unknown
		// names are reached only when a caller passes another type straight to the static methods,
		// and a null type throws here.
		switch (adStatusType) {
			case REQUESTING:
				return isPoststitial ? "PoststitialAdsRequest" : "InterstitialAdsRequest";
			case RECEIVED:
				return isPoststitial ? "PoststitialAdsLoad" : "InterstitialAdsLoad";
			case FAILED:
				return isPoststitial ? "PoststitialAdsFail" : "InterstitialAdsFail";
			default:
				return isPoststitial ? "PoststitialUnknown" : "InterstitialUnknown";
		}
	}

	private static UsageLogger getUsageLogger() {
		return PlatformSpecific.getInstance().getUsageLogger();
	}


}

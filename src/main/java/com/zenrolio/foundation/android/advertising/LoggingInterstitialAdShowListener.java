/*
 * Reports the display and dismissal of an interstitial or poststitial ad as usage events tagged
 * with the provider and a caller-given context string, and writes info log lines for display,
 * error and dismiss. onDisplay stores the start time that onDismiss subtracts to bucket how long
 * the ad was shown. The two must therefore run in that order on the same instance for the time
 * range to mean anything.
 */
package com.zenrolio.foundation.android.advertising;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import androidx.core.app.a_2;

import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;
import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent;
import com.zenrolio.foundation.analytics.AnalyticsUtils;
import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;

public class LoggingInterstitialAdShowListener implements OnAdShowListener {

	public final boolean isPoststitial;
	public long startTime;
	public boolean enabled;
	public final UsageLogger usageLogger;
	public final ApplicationDelegateBase applicationDelegate;
	public final String context;
	public static final Log log = LogFactory.createLog("LoggingInterstitialAdShowListener", LogLevel.Info);
	
	public LoggingInterstitialAdShowListener(String context, boolean isPoststitial) {
		this.context = context;
		this.usageLogger = PlatformSpecific.getCurrent().getUsageLogger();
		this.isPoststitial = isPoststitial;
		this.applicationDelegate = ApplicationDelegateBase.getInstance();
	}

	@Override
	public final void onDisplay(AdInfo info) {
		// %08X prints the AdInfo hash as eight uppercase hex digits, so 255 becomes 000000FF. This
		// lets the display, error and dismiss lines for one ad be matched.
		log.infoWithArgs("Displaying interstitial '%s' (%08X)", context, info.hashCode());
		
		startTime = System.currentTimeMillis();
		
		String eventName = isPoststitial ? "PoststitialAdsDisplay" : "InterstitialAdsDisplay";
		AnalyticsEvent event = new AnalyticsEvent(eventName, 
				new Param<String>("provider", info.getName()),
				new Param<String>("context", context));
		usageLogger.logEvent(event);
		
		// If music is already playing, onDisplay ends here and nothing is scheduled. If the audio
		// lookup throws, the exception is logged and the delayed task is still scheduled.
		try {
			AudioManager audioManager = (AudioManager)applicationDelegate.getSystemService(Context.AUDIO_SERVICE);
			if (audioManager.isMusicActive()) {
				return;
			}
		} catch (Exception e) {
			usageLogger.logException(e);
		}
		
		// no music playing: run the follow-up check after a one second delay
		new Handler().postDelayed(new a_2(this, 23), 1000L);
	}
	
	@Override
	public final void onError(String message, AdInfo info) {
		log.infoWithArgs("Error in interstitial '%s' (%08X)", context, info.hashCode());
	}

	@Override
	public final void onDismiss(AdInfo info) {
		log.infoWithArgs("Dismissed interstitial '%s' (%08X)", context, info.hashCode());

		// For example, a display at 10000 ms and a dismiss at 13500 ms give a displayTime of 3500,
		// which AnalyticsUtils turns into the timeRange label. The enabled parameter reports
		// whatever the field holds at dismissal.
		long displayTime = System.currentTimeMillis()- startTime;
		String eventName = isPoststitial ? "PoststitialAdsDismiss" : "InterstitialAdsDismiss";
		AnalyticsEvent event = new AnalyticsEvent(eventName, 
				new Param<String>("provider", info.getName()),
				new Param<String>("context", context),
				new Param<String>("timeRange", AnalyticsUtils.getCommonRangeLabel(displayTime)),
				new Param<Boolean>("enabled", enabled));
		usageLogger.logEvent(event);
	}

}

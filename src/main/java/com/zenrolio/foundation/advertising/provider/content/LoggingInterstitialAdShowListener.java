/*
 * Records one interstitial showing as analytics events and log lines. Constructing a listener
 * immediately logs a Start event for its context name. Each later callback logs two events: a
 * generic Interstitial event with a Status, and an InterstitialProvider event that adds the
 * provider name and whether the ad had expired. The static factory methods build these events so
 * the same shapes can be created elsewhere, and the nested classes fix the event names and
 * parameter keys.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent;
import com.zenrolio.foundation.analytics.IUsageLogger;
import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;

public class LoggingInterstitialAdShowListener implements OnAdShowListener
{
	public static final Log log;
	/**
	 * Usage logger taken from the platform singleton at construction; every event from this
	 * listener goes through it.
	 */
	public final IUsageLogger logger;
	public final String contextName;

	static
	{
		log = LogFactory.createLog("LoggingInterstitialAdShowListener");
	}

	/**
	 * The Start event is sent here, so creating the listener counts as starting an interstitial
	 * even if no display callback ever follows.
	 */
	public LoggingInterstitialAdShowListener(final String contextName)
	{
		this.logger = PlatformSpecific.getInstance().getUsageLogger();
		this.contextName = contextName;
		this.logger.logEvent(createInterstitialStart(this.contextName));
	}

	public static AnalyticsEvent createInterstitialDismissed(final String s)
	{
		return new InterstitialEvent("Dismissed", s);
	}

	public static AnalyticsEvent createInterstitialDisplayed(final String s)
	{
		return new InterstitialEvent("Displayed", s);
	}

	public static AnalyticsEvent createInterstitialFailed(final String s)
	{
		return new InterstitialEvent("Failed", s);
	}

	public static AnalyticsEvent createInterstitialProviderDismissed(final String s, final String s2, final boolean b)
	{
		return new InterstitialProviderEvent(s, "Dismissed", s2, b);
	}

	public static AnalyticsEvent createInterstitialProviderDisplayed(final String s, final String s2, final boolean b)
	{
		return new InterstitialProviderEvent(s, "Displayed", s2, b);
	}

	public static AnalyticsEvent createInterstitialProviderFailed(final String s, final String s2, final boolean b)
	{
		return new InterstitialProviderEvent(s, "Failed", s2, b);
	}

	public static AnalyticsEvent createInterstitialStart(final String s)
	{
		return new StartInterstitialEvent(s);
	}

	@Override
	public void onDismiss(final AdInfo adInfo)
	{
		this.logger.logEvent(createInterstitialDismissed(this.contextName));
		this.logger.logEvent(createInterstitialProviderDismissed(adInfo.getName(), this.contextName, adInfo.isExpired()));
		// %08X prints the ad info's hash as eight upper-case hex digits, e.g. a hash of 255 gives
		// 000000FF, so log lines for the same ad can be matched.
		LoggingInterstitialAdShowListener.log.infoWithArgs("Dismissed interstitial '%s' (%08X)", new Object[] { this.contextName, adInfo.hashCode() });
	}

	@Override
	public void onDisplay(final AdInfo adInfo)
	{
		this.logger.logEvent(createInterstitialDisplayed(this.contextName));
		this.logger.logEvent(createInterstitialProviderDisplayed(adInfo.getName(), this.contextName, adInfo.isExpired()));
		LoggingInterstitialAdShowListener.log.infoWithArgs("Displaying interstitial '%s' (%08X)", new Object[] { this.contextName, adInfo.hashCode() });
	}

	@Override
	public void onError(final String s, final AdInfo adInfo)
	{
		this.logger.logEvent(createInterstitialFailed(s));
		this.logger.logEvent(createInterstitialProviderFailed(adInfo.getName(), this.contextName, adInfo.isExpired()));
		LoggingInterstitialAdShowListener.log.infoWithArgs("Error in interstitial '%s' (%08X)", new Object[] { this.contextName, adInfo.hashCode() });
	}

	public static class InterstitialEvent extends AnalyticsEvent
	{
		public InterstitialEvent(final String s, final String s2)
		{
			// Event named Interstitial with two string params: the first argument becomes Status
			// and the second becomes Context.
			super("Interstitial", new Param[] { new Param("Status", s), new Param("Context", s2) });
		}
	}

	public static class InterstitialProviderEvent extends AnalyticsEvent
	{
		public InterstitialProviderEvent(final String s, final String s2, final String s3, final boolean b)
		{
			// Expired is sent as a boolean param, while Provider, Status and Context are strings.
			super("InterstitialProvider", new Param[] { new Param("Provider", s), new Param("Status", s2), new Param("Context", s3), new Param("Expired", b) });
		}
	}

	public static class StartInterstitialEvent extends InterstitialEvent
	{
		public StartInterstitialEvent(final String s)
		{
			// A start is simply an Interstitial event whose Status is Start.
			super("Start", s);
		}
	}
}

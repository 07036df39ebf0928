/*
 * Builds analytics events for header bidding under three event names, and every event carries a
 * Provider parameter. Failed bids go through the static factory, which prefixes the interval text
 * with "Failed: ".
 */
package com.zenrolio.foundation.android.advertising.provider.mediation;

import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent;
import com.zenrolio.foundation.android.analytics.event.Param;

public class BidEvent
{
	public static AnalyticsEvent createFailedEvent(String provider, String interval)
	{
		// For example, the interval "2s" is logged as the Interval "Failed: 2s".
		return new BidUseEvent(provider, "Failed: " + interval);
	}

	public static class BidUseEvent extends AnalyticsEvent
	{
		/**
		 * The constructor is private, so only code in BidEvent, here createFailedEvent, can build
		 * one.
		 */
		private BidUseEvent(String provider, String interval)
		{
			super("HeaderBiddingAd",
				new Param<String>("Provider", provider),
				new Param<String>("Interval", interval));
		}
	}

	public static class BidLifecycleTimedEvent extends AnalyticsEvent
	{
		public BidLifecycleTimedEvent(String provider, String status)
		{
			// The status value is logged under the Interval key, not under Status.
			super("HeaderBiddingTimed",
				new Param<String>("Provider", provider),
				new Param<String>("Interval", status));
		}
	}

	public static class BidLifecycleEvent extends AnalyticsEvent
	{
		public BidLifecycleEvent(String provider, String status)
		{
			super("HeaderBidding",
				new Param<String>("Provider", provider),
				new Param<String>("Status", status));
		}

		/**
		 * Adds a Time parameter; the two-argument form sends only Provider and Status.
		 */
		public BidLifecycleEvent(String provider, String status, long time)
		{
			super("HeaderBidding",
				new Param<String>("Provider", provider),
				new Param<String>("Status", status),
				new Param<Long>("Time", time));
		}
	}
}

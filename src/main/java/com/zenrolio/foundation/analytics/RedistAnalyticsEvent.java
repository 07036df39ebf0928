/*
 * Intermediate event type between AnalyticsEvent and AdsAnalyticsEvent, adding nothing to the name
 * and parameters.
 */
package com.zenrolio.foundation.analytics;

public class RedistAnalyticsEvent extends AnalyticsEvent
{
    public RedistAnalyticsEvent(String eventName, Param<?>... params)
    {
        super(eventName, params);
    }
}

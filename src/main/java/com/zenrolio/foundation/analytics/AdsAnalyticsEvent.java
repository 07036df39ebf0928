/*
 * Ad-related analytics event that adds nothing to its parent's name and parameters.
 */
package com.zenrolio.foundation.analytics;

public class AdsAnalyticsEvent extends RedistAnalyticsEvent
{
    public AdsAnalyticsEvent(String eventName, Param<?>... params)
    {
        super(eventName, params);
    }
}

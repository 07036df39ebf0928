/*
 * Base for usage loggers that drop any event that fails a filter. logEvent checks every filter and
 * hands the events that pass to the subclass's sendEvent, while the other logging calls do nothing
 * unless overridden.
 */
package com.zenrolio.foundation.analytics;

import support.LoggerSupport;

import java.util.ArrayList;

public abstract class FilteredUsageLogger implements UsageLogger
{
    public static final LoggerSupport sharedInstance = new LoggerSupport();

    /**
     * A raw list whose elements are each cast to AnalyticsEventFilter when an event is logged, so
     * anything else added here throws ClassCastException at that point. While the list is empty,
     * every event is sent.
     */
    public final ArrayList filters = new ArrayList();

    @Override
    public final void logEvent(AnalyticsEvent event)
    {
        // The event is sent only if every filter accepts it
        for (Object filter : filters)
        {
            if (!((AnalyticsEventFilter)filter).matches(event))
            {
                return;
            }
        }
        sendEvent(event);
    }

    public abstract void sendEvent(AnalyticsEvent event);

    @Override
    public void logExceptionWithMessage(String action, Throwable exception)
    {
    }

    @Override
    public void setCustomDimension(String dimensionName, String dimensionValue)
    {
    }

    @Override
    public void logSessionState(String state)
    {
    }

    @Override
    public void logException(Throwable exception)
    {
    }

    @Override
    public void logUserActivity(String action)
    {
    }
}

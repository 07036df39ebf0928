/*
 * A predicate on analytics events; FilteredUsageLogger sends an event only when every filter
 * matches it.
 */
package com.zenrolio.foundation.analytics;

public interface AnalyticsEventFilter
{
    boolean matches(AnalyticsEvent event);
}

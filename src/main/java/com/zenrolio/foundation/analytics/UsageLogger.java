/*
 * Contract for reporting usage data: analytics events, exceptions with or without an action
 * message, custom dimensions, session state and user activity text.
 */
package com.zenrolio.foundation.analytics;

public interface UsageLogger
{
    void logEvent(AnalyticsEvent event);
    void logExceptionWithMessage(String action, Throwable exception);
    void setCustomDimension(String dimensionName, String dimensionValue);
    void logSessionState(String state);
    void logException(Throwable exception);
    void logUserActivity(String description);
}

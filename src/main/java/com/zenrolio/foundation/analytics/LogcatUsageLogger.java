/*
 * Usage logger that writes everything to a debug-level log named "DefaultUsageLogger". Events
 * still pass through the inherited filters first, and exceptions also have their stack traces
 * printed.
 */
package com.zenrolio.foundation.analytics;

import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;

public class LogcatUsageLogger extends FilteredUsageLogger
{
    public final Log log;

    public LogcatUsageLogger()
    {
        log = LogFactory.createLog("DefaultUsageLogger", LogLevel.Debug);
    }

    @Override
    public final void sendEvent(AnalyticsEvent event)
    {
        // The output reads "LogEvent: " followed by the event's toString, for example "LogEvent:
        // Event: name [p1]".
        log.debugWithArgs("%s: %s", "LogEvent", event);
    }

    @Override
    public final void logExceptionWithMessage(String action, Throwable exception)
    {
        String error = StringHelper.describeException(exception);
        log.errorWithArgs("%s: %s", action, error);
        // The error line holds only the action and the described exception, while the full stack
        // trace goes separately to standard error.
        exception.printStackTrace();
    }

    @Override
    public final void setCustomDimension(String dimensionName, String dimensionValue)
    {
        log.debugWithArgs("Custom dimension: %s=%s", dimensionName, dimensionValue);
    }

    @Override
    public final void logSessionState(String state)
    {
        // Logged as "LogSessionState: Task=" followed by the state.
        log.debugWithArgs("LogSessionState: %s=%s", "Task", state);
    }

    @Override
    public final void logException(Throwable exception)
    {
        exception.printStackTrace();
    }

    @Override
    public final void logUserActivity(String description)
    {
        log.debugWithArgs("Log user activity: %s", description);
    }
}

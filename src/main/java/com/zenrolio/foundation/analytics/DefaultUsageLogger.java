/*
 * A usage logger that writes everything to a debug-level diagnostic log or standard error rather
 * than sending it anywhere; every override is final, so subclasses cannot change this output.
 */
package com.zenrolio.foundation.analytics;

import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;

public class DefaultUsageLogger extends FilteredUsageLogger {

	public final Log log = LogFactory.createLog("DefaultUsageLogger", LogLevel.Debug);

	@Override
	public final void logSessionState(Object state, String stateName) {
		log.debugWithArgs("LogSessionState: %s=%s", stateName, state);
	}

	@Override
	public final void logError(String guid, Throwable exception) {
		// Errors are written twice: once through the log with the guid and the formatted stack
		// trace, and again by printStackTrace.
		String stackTrace = StringHelper.getStackTrace(exception);
		log.errorWithArgs("%s: %s", guid, stackTrace);
		exception.printStackTrace();
	}

	@Override
	public final void logException(Throwable exception) {
		exception.printStackTrace();
	}

	@Override
	public final void logUserActivity(String subActivityName) {
		log.debugWithArgs("Log user activity: %s", subActivityName);
	}

	@Override
	public final void sendEvent(AnalyticsEvent loggerEvent) {
		log.debugWithArgs("%s: %s", "LogEvent", loggerEvent);
	}

}

/*
 * Forwards at most one message per throttle window to the wrapped logger and drops the rest with a
 * warning.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import com.zenrolio.foundation.android.advertising.diagnostics.adloggers.AdLogger;
import com.zenrolio.foundation.datetime.Duration;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;

public class ThrottledAdLogger implements AdLogger {
    public static final Log log = LogFactory.createLog(ThrottledAdLogger.class.getSimpleName(), LogLevel.Info);

    public final AdLogger delegate;
    public final int throttleSeconds;
    public long lastLogTime;

    public ThrottledAdLogger(AdLogger delegate, int throttleSeconds) {
        this.delegate = delegate;
        this.throttleSeconds = throttleSeconds;
    }

    @Override
    public final void logMessage(Category category, String content, int rootCause) {
        long now = Duration.uptimeMillis();

        // The window is in milliseconds: with 300 seconds and a message forwarded at 1000000 ms,
        // one at 1200000 is dropped and one at 1300000 is forwarded. lastLogTime starts at 0, so
        // the first message passes once the clock reaches the window.
        if (now - this.lastLogTime >= this.throttleSeconds * 1000) {
            this.delegate.logMessage(category, content, rootCause);
            // Only forwarded messages move the window; dropped ones do not extend it.
            this.lastLogTime = now;
        } else {
            log.warnWithArgs("Discarding ad log message: %s: %s: %s", category, null, content);
        }
    }
}

package com.zenrolio.foundation.analytics;

/**
 * Makes the application's usage logger; AsyncLogger calls it once, off the main thread.
 */
public interface ApplicationLoggerFactory {

    IUsageLogger create();
}

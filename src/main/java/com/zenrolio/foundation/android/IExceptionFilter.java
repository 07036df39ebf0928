package com.zenrolio.foundation.android;

/**
 * Claims exceptions that the application survives: the exception handler asks each filter in turn
 * and keeps the main thread running when one names the exception's source.
 */
public interface IExceptionFilter {

    /**
     * The source (for example an ad network's package) that the exception comes from, or null when
     * this filter does not claim it.
     */
    String getExceptionSource(Throwable exception);
}

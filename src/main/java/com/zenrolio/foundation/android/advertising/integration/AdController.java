/*
 * Base holder for the state an ad controller shares with its helpers: the execution context it
 * schedules on, its log, an optional ready listener and the time it was created.
 */
package com.zenrolio.foundation.android.advertising.integration;

import com.zenrolio.foundation.advertising.IExecutionContext;
import com.zenrolio.foundation.advertising.provider.content.AdReadyListener;
import com.zenrolio.foundation.advertising.provider.content.ContentAdUnit;
import com.zenrolio.foundation.android.time.MonotonicTime;
import com.zenrolio.foundation.diagnostics.Log;

public abstract class AdController< T extends ContentAdUnit >
{
    public final long  createdTime;
    public final IExecutionContext executionContext;
    public final Log   log;
    public AdReadyListener readyListener;

    public AdController(IExecutionContext executionContext, Log log)
    {
        this.executionContext = executionContext;
        // Monotonic milliseconds, so differences against later monotonic readings are not affected
        // by wall-clock adjustments.
        this.createdTime      = MonotonicTime.getMonotonicMillis();
        this.log              = log;
    }
}

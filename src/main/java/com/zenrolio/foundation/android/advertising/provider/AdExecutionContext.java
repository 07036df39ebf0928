/*
 * Adapts a parent execution context to the ad scheduling interface while holding it only through a
 * weak reference, so this object does not keep the parent alive. Each call looks up the parent
 * again. Once the parent has been collected, an error with a stack trace is logged and a no-op
 * context is used instead, so cancel and schedule requests are dropped.
 */
package com.zenrolio.foundation.android.advertising.provider;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.IExecutionContext;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;

import java.lang.ref.WeakReference;

public class AdExecutionContext implements IAdExecutionContext
{

    public static final Log LOG = LogFactory.createLog("AdExecutionContext");
    /**
     * Weak so that the parent can be garbage collected even while ad code still holds this
     * context.
     */
    public final WeakReference<IExecutionContext> parentExecutionContextReference;

    public AdExecutionContext(IExecutionContext parentExecutionContext)
    {
        parentExecutionContextReference = new WeakReference<>(parentExecutionContext);
    }


    public final IExecutionContext getExecutionContext()
    {
        IExecutionContext executionContext = parentExecutionContextReference.get();
        if (executionContext == null) {
            LOG.errorWithStackTrace("Got request for execution context for expired object!  Will ignore action.");
            // no-op context so that actions on an expired owner are silently dropped
            executionContext = new IExecutionContext() {

                @Override
                public final void cancelAction(Runnable runnable) {}
                @Override
                public final void invoke(Runnable runnable) {}
                @Override
                public final void invokeDelayed(Runnable runnable, int delayMs) {}
            };
        }

        return executionContext;
    }

    @Override
    public final void cancelAction(Runnable action) {
        getExecutionContext().cancelAction(action);
    }
    @Override
    public final void scheduleOnUiThread(Runnable action) {
        // The immediate variant maps to invoke. The delayed variant below passes delayMs unchanged
        // to invokeDelayed.
        getExecutionContext().invoke(action);
    }
    @Override
    public final void scheduleOnUiThread(Runnable action, int delayMs) {
        getExecutionContext().invokeDelayed(action, delayMs);
    }
}

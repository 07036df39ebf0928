/*
 * Registers the Android implementations of platform services in the container on top of the base
 * registrations, and reports whether the running app is debuggable, computing that once and
 * caching it.
 */
package com.zenrolio.foundation.android.platformmanagement;

import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.general.tasks.basics.IExecutionContext;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;
import com.zenrolio.foundation.servicesmanagement.ManagedContainer;
import com.zenrolio.foundation.taskmanagement.IAsyncTaskQueue;
import com.zenrolio.foundation.taskmanagement.IIdleServiceFactory;
import com.zenrolio.foundation.taskmanagement.ITaskFactory;
import com.zenrolio.foundation.taskmanagement.IdleAsyncTaskQueue;

public class AndroidPlatformSpecific extends PlatformSpecific {

    /**
     * Null until isDebuggable first runs; afterwards it holds the cached answer.
     */
    public Boolean debuggable;

    @Override
    public final void register(ManagedContainer container) {
        super.register(container);
        // IExecutionContext is forwarded to this registration, so both resolve through
        // AndroidMainThreadExecutionContext, which must be constructed on the main thread.
        container.register(AndroidExecutionContext.class).implementedBy(AndroidMainThreadExecutionContext.class);
        container.register(IExecutionContext.class).forwardTo(AndroidExecutionContext.class);
        container.register(IAsyncTaskQueue.class).implementedBy(IdleAsyncTaskQueue.class);
        container.register(ITaskFactory.class).implementedBy(AndroidTaskFactory.class);
        container.register(IIdleServiceFactory.class).implementedBy(AndroidIdleServiceFactory.class);
        container.register(ApplicationSettings.class).implementedBy(AndroidApplicationSettings.class);
    }

    public final boolean isDebuggable() {
        // Example: flags of 6 gives 6 & 2 = 2, so debuggable; flags of 4 gives 0, so not
        // debuggable.
        if (debuggable == null) {
            // ApplicationInfo.FLAG_DEBUGGABLE
            debuggable = (ApplicationDelegateBase.getInstance().getApplicationInfo().flags & 2) != 0;
        }

        return debuggable;
    }
}

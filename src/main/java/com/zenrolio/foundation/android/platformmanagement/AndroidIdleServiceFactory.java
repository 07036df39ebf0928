/*
 * Creates idle services that run on the message queue of the thread that constructed the factory.
 * Each service wraps an IIdleHandler and is registered immediately, so the queue calls it whenever
 * it runs out of messages. The handler's processIdle result decides whether it keeps being called.
 */
package com.zenrolio.foundation.android.platformmanagement;

import android.os.Looper;
import android.os.MessageQueue;

import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;
import com.zenrolio.foundation.taskmanagement.IIdleHandler;
import com.zenrolio.foundation.taskmanagement.IIdleService;
import com.zenrolio.foundation.taskmanagement.IIdleServiceFactory;

public class AndroidIdleServiceFactory implements IIdleServiceFactory {

    public static final Log log = LogFactory.createLog("AndroidIdleServiceFactory", LogLevel.Info);

    private final MessageQueue queue;

    public AndroidIdleServiceFactory() {
        queue = Looper.myQueue();
    }

    @Override
    public final IIdleService createIdleService(IIdleHandler handler) {
        IdleService service = new IdleService(handler);
        queue.addIdleHandler(service);
        return service;
    }

    public class IdleService implements IIdleService, MessageQueue.IdleHandler
    {
        public final IIdleHandler handler;

        public IdleService(IIdleHandler handler) {
            this.handler = handler;
        }

        @Override
        public final boolean queueIdle() {
            log.debugWithArgs("Running idle service '%s'", handler.getName());

            // True keeps this service registered for the next idle period; false makes the queue
            // drop it.
            return handler.processIdle();
        }
    }
}

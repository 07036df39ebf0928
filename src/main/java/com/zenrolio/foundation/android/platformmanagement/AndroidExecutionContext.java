/*
 * Runs actions on one thread's message queue. post and invokeDelayed go through a Handler on the
 * given looper, while runWhenIdle registers a one-shot idle handler on the given queue. Each idle
 * action is tagged with the version current when it is queued, and it is skipped if the version
 * has changed by the time the queue goes idle.
 */
package com.zenrolio.foundation.android.platformmanagement;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import com.zenrolio.foundation.general.tasks.basics.IExecutionContext;

import system.Action;

/**
 * Execution context for a message queue on a specific thread.
 */
public class AndroidExecutionContext implements IExecutionContext {

    public final Handler handler;
    public int version;
    public final MessageQueue messageQueue;

    public AndroidExecutionContext(Looper looper, MessageQueue messageQueue) {
        this.messageQueue = messageQueue;
        handler = new Handler(looper);
        version = 1;
    }

    @Override
    public final void post(Action action) {
        handler.post(action);
    }

    public final void runWhenIdle(final Action action) {
        messageQueue.addIdleHandler(new MessageQueue.IdleHandler() {
            // The action runs only if the version has not changed since it was queued.
            public final int generation = AndroidExecutionContext.this.version;


            @Override
            public final boolean queueIdle() {
                if (AndroidExecutionContext.this.version == generation)
                    action.Invoke();

                // Returning false unregisters this handler after one call, whether or not the
                // action ran; removeCallbacks in cancelAction does not reach it.
                return false;
            }
        });
    }

    @Override
    public final void cancelAction(Action action) {
        handler.removeCallbacks(action);
    }

    @Override
    public final void invokeDelayed(Action action, int timeout) {
        this.handler.postDelayed(action, timeout);
    }

}

/*
 * Runs actions on the Android main thread through a Handler bound to the main looper, either at
 * once or after a delay, and can cancel actions that are still pending.
 */
package com.zenrolio.foundation.android.platformmanagement;

import android.os.Handler;
import android.os.Looper;

import com.zenrolio.foundation.advertising.IExecutionContext;

import unnamed.ConsumeAndLogHelper;

public class MainThreadExecutionContext implements IExecutionContext {

    public final Handler handler;

    public MainThreadExecutionContext() {
        Looper looper = Looper.myLooper();
        // Construction on any other thread, or on a thread without a looper, is refused; throw
        // null ensures the constructor cannot finish with handler unassigned.
        if (looper != null && Looper.myLooper() == Looper.getMainLooper()) {
            handler = new Handler(looper);
        } else {
            ConsumeAndLogHelper.throwUnsupported("Must be constructed on main thread!");
            throw null;
        }
    }

    @Override
    public final void cancelAction(Runnable action) {
        // Removes only pending posts of this same Runnable instance; an action that is already
        // running is not stopped.
        handler.removeCallbacks(action);
    }

    @Override
    public final void invoke(Runnable action) {
        handler.post(action);
    }

    @Override
    public final void invokeDelayed(Runnable action, int delayMilliseconds) {
        // The delay is measured from the moment of posting.
        handler.postDelayed(action, delayMilliseconds);
    }
}

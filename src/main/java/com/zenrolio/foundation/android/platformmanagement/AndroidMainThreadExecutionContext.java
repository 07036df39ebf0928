/*
 * Execution context bound to the looper and queue of the calling thread; constructing it anywhere
 * but the main thread throws.
 */
package com.zenrolio.foundation.android.platformmanagement;

import android.os.Looper;

public class AndroidMainThreadExecutionContext extends AndroidExecutionContext {

    public AndroidMainThreadExecutionContext() {
        super(Looper.myLooper(), Looper.myQueue());

        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new UnsupportedOperationException("Must be constructed on main thread!");
        }
    }
}

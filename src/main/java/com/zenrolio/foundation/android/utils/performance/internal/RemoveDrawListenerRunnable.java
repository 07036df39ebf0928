/*
 * Detaches a FirstDrawHelper$1$1 draw listener from the tree observer of the window's decor view
 * when run.
 */
package com.zenrolio.foundation.android.utils.performance.internal;

import android.view.Window;

public final class RemoveDrawListenerRunnable implements Runnable {

    public final FirstDrawHelper$1$1 listener;

    public final Window window;

    public RemoveDrawListenerRunnable(FirstDrawHelper$1$1 firstDrawHelper$1$1, Window window) {
        this.listener = firstDrawHelper$1$1;
        this.window = window;
    }

    @Override
    public final void run() {
        Window window = this.window;
        // Calls on a ViewTreeObserver that is no longer alive throw IllegalStateException, so a
        // dead observer is left alone.
        if (window.getDecorView().getViewTreeObserver().isAlive()) {
            window.getDecorView().getViewTreeObserver().removeOnDrawListener(this.listener);
        }
    }
}

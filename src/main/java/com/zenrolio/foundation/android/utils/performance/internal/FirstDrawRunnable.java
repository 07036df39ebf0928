/*
 * Runnable with two modes, chosen by kind, that hooks a window's first draw. Kind 0, built by the
 * window constructor, takes the decor view and builds a kind 1 runnable for it. It runs that
 * runnable at once if the decor is attached and its tree observer is alive; otherwise it hands it
 * to a FirstDrawHelper$2 attach listener. Kind 1 adds a FirstDrawHelper$1$1 draw listener, built
 * from callback and window, to the view's tree observer.
 */
package com.zenrolio.foundation.android.utils.performance.internal;

import android.view.View;
import android.view.Window;

import unnamed.StaticDispatchRunnable;

public final class FirstDrawRunnable implements Runnable {

    /**
     * 0 means target is the FirstDrawHelper$1 owner; 1 means target is the View to observe.
     */
    public final int kind;

    public final Window window;

    public final Object target;

    public final StaticDispatchRunnable callback;

    public FirstDrawRunnable(FirstDrawHelper$1 owner, View view, StaticDispatchRunnable staticDispatchRunnable, Window window) {
        this.kind = 1;
        this.target = view;
        this.callback = staticDispatchRunnable;
        this.window = window;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                FirstDrawHelper$1 firstDrawHelper = (FirstDrawHelper$1)target;
                Window window = this.window;
                View decorView = window.getDecorView();
                StaticDispatchRunnable staticDispatchRunnable = callback;
                FirstDrawRunnable firstDrawRunnable = new FirstDrawRunnable(firstDrawHelper, decorView, staticDispatchRunnable, window);
                if (decorView.getViewTreeObserver().isAlive() && decorView.isAttachedToWindow()) {
                    firstDrawRunnable.run();
                } else {
                    decorView.addOnAttachStateChangeListener(new FirstDrawHelper$2(decorView, firstDrawRunnable));
                }
                return;
            }
            default: {
                View view = (View)target;
                view.getViewTreeObserver().addOnDrawListener(new FirstDrawHelper$1$1(callback, window));
            }
        }
    }

    public FirstDrawRunnable(FirstDrawHelper$1 owner, Window window, StaticDispatchRunnable staticDispatchRunnable) {
        this.kind = 0;
        this.target = owner;
        this.window = window;
        this.callback = staticDispatchRunnable;
    }
}

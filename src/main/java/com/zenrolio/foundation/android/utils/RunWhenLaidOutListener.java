/*
 * One-shot global layout listener that, once the view has positive width and height, unregisters
 * itself and runs the action. Until then it asks for another layout pass.
 */
package com.zenrolio.foundation.android.utils;

import android.view.View;
import android.view.ViewTreeObserver;


class RunWhenLaidOutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Runnable action;
    public final View view;

    public RunWhenLaidOutListener(View view, Runnable action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void onGlobalLayout() {
        if (this.view.getWidth() > 0 && this.view.getHeight() > 0) {
            // Removed before running, so the action runs once even if it causes another layout.
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            this.action.run();
            return;
        }
        // Not laid out yet: ask for another layout pass
        this.view.requestLayout();
    }
}

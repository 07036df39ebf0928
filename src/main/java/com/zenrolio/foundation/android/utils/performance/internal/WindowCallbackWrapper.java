/*
 * Window.Callback that forwards every call to a wrapped callback and passes each return value back
 * unchanged, so event and menu results come from the wrapped callback alone. Its one addition is
 * in onContentChanged, which runs a pending FirstDrawRunnable once before forwarding. That gives
 * the runnable a point after the content is set, when the decor view exists.
 */
package com.zenrolio.foundation.android.utils.performance.internal;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

public class WindowCallbackWrapper implements Window.Callback {

    /**
     * Receives every forwarded call; a null delegate would make each method throw
     * NullPointerException.
     */
    public final Window.Callback delegate;

    /**
     * Runs at most once per assignment, because onContentChanged runs it and then clears it, so
     * later content changes skip it.
     */
    public FirstDrawRunnable pendingRunnable;

    public WindowCallbackWrapper(Window.Callback callback) {
        this.delegate = callback;
    }

    /**
     * The dispatch methods return the delegate's result, so whether an event counts as handled is
     * decided only by the delegate.
     */
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        return this.delegate.dispatchGenericMotionEvent(motionEvent);
    }

    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return this.delegate.dispatchKeyEvent(keyEvent);
    }

    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        return this.delegate.dispatchKeyShortcutEvent(keyEvent);
    }

    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        return this.delegate.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        return this.delegate.dispatchTouchEvent(motionEvent);
    }

    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        return this.delegate.dispatchTrackballEvent(motionEvent);
    }

    public final void onActionModeFinished(ActionMode actionMode) {
        this.delegate.onActionModeFinished(actionMode);
    }

    public final void onActionModeStarted(ActionMode actionMode) {
        this.delegate.onActionModeStarted(actionMode);
    }

    public final void onAttachedToWindow() {
        this.delegate.onAttachedToWindow();
    }

    public final void onContentChanged() {
        // Running the runnable before the delegate means it acts right after the window's content
        // is set. The field is cleared only after run returns, so an exception leaves the runnable
        // pending.
        FirstDrawRunnable firstDrawRunnable = this.pendingRunnable;
        if (firstDrawRunnable != null) {
            firstDrawRunnable.run();
            this.pendingRunnable = null;
        }
        this.delegate.onContentChanged();
    }

    /**
     * Panel and menu callbacks pass feature ids, views and menus through untouched.
     */
    public final boolean onCreatePanelMenu(int i, Menu menu) {
        return this.delegate.onCreatePanelMenu(i, menu);
    }

    public final View onCreatePanelView(int i) {
        return this.delegate.onCreatePanelView(i);
    }

    public final void onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow();
    }

    public final boolean onMenuItemSelected(int i, MenuItem menuItem) {
        return this.delegate.onMenuItemSelected(i, menuItem);
    }

    public final boolean onMenuOpened(int i, Menu menu) {
        return this.delegate.onMenuOpened(i, menu);
    }

    public final void onPanelClosed(int i, Menu menu) {
        this.delegate.onPanelClosed(i, menu);
    }

    public final boolean onPreparePanel(int i, View view, Menu menu) {
        return this.delegate.onPreparePanel(i, view, menu);
    }

    public final boolean onSearchRequested() {
        return this.delegate.onSearchRequested();
    }

    public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        this.delegate.onWindowAttributesChanged(layoutParams);
    }

    public final void onWindowFocusChanged(boolean z) {
        this.delegate.onWindowFocusChanged(z);
    }

    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return this.delegate.onWindowStartingActionMode(callback);
    }

    /**
     * This overload and the two-argument onWindowStartingActionMode below exist from API 23, and
     * both forward like the rest.
     */
    @Override // android.view.Window.Callback
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        return this.delegate.onSearchRequested(searchEvent);
    }

    @Override // android.view.Window.Callback
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i) {
        return this.delegate.onWindowStartingActionMode(callback, i);
    }
}

/*
 * When run, pulls the drawer on the callback's gravity side in until edgeSize pixels of it show,
 * closes the opposite drawer, and then sends one cancel event to every child so that their pending
 * touches end. It acts only when the drawer is found, is exposed less than that target, and has
 * drawer state 0.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

public final class DrawerCloseTask implements Runnable {

    public final CrossPromotionDrawerLayout.ViewDragCallback callback;

    public DrawerCloseTask(final CrossPromotionDrawerLayout.ViewDragCallback useTappingEnabled) {
        this.callback = useTappingEnabled;
    }

    @Override
    public final void run() {
        final CrossPromotionDrawerLayout.ViewDragCallback callback = this.callback;
        final CrossPromotionDrawerLayout drawerLayout = callback.drawerLayout;
        final int edgeSize = callback.dragHelper.o;
        final int drawerGravity = callback.gravity;
        final boolean isLeftEdge = (drawerGravity == Gravity.LEFT);
        View toCapture;
        int childLeft;
        if (isLeftEdge) {
            toCapture = drawerLayout.findDrawerView(3);
            // For a 300 px left drawer with edgeSize 20, childLeft is -280; for a right drawer in
            // a 1080 px layout, it is 1080 - 20 = 1060.
            childLeft = (toCapture != null ? -toCapture.getWidth()
                    : 0) + edgeSize;
        } else {
            toCapture = drawerLayout.findDrawerView(5);
            childLeft = drawerLayout.getWidth() - edgeSize;
        }
        if (toCapture != null) {
            // A left drawer must sit further left than the target and a right drawer further
            // right, so a drawer already showing that much or more is left alone.
            if (((isLeftEdge) && toCapture.getLeft() < childLeft) || ((!isLeftEdge) && toCapture.getLeft() > childLeft)) {
                if (drawerLayout.getDrawerState(toCapture) == 0) {
                    final CrossPromotionDrawerLayout.LayoutParams lp =
                            (CrossPromotionDrawerLayout.LayoutParams) toCapture.getLayoutParams();
                    callback.dragHelper.s(toCapture, childLeft, toCapture.getTop());
                    lp.isPeeking = true;
                    drawerLayout.invalidate();
                    toCapture = drawerLayout.findDrawerView((drawerGravity == 3) ? 5 : 3);
                    if (toCapture != null) {
                        drawerLayout.closeDrawer(toCapture);
                    }
                    // While touchCancelled stays set, later runs stop here, so the cancel
                    // broadcast is not repeated.
                    if (drawerLayout.touchCancelled) {
                        return;
                    }
                    final long eventTime = SystemClock.uptimeMillis();
                    // Action 3 is ACTION_CANCEL at (0, 0); the event is recycled once every child
                    // has received it, returning it to the pool.
                    final MotionEvent cancelEvent = MotionEvent.obtain(eventTime, eventTime, 3, 0.0f, 0.0f, 0);
                    for (int i = 0, childCount = drawerLayout.getChildCount(); i < childCount; ++i) {
                        View childAt = drawerLayout.getChildAt(i);
                        childAt.dispatchTouchEvent(cancelEvent);
                    }
                    cancelEvent.recycle();
                    drawerLayout.touchCancelled = true;
                }
            }
        }
    }
}

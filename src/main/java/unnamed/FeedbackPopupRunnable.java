/*
 * Runs one of two PopupWindow actions for a FeedbackActivity, and the constructor chosen picks the
 * mode. The (popup, activity) constructor shows the popup, and the (activity, popup) constructor
 * dismisses it. Both take the same two objects and differ only in parameter order.
 */
package unnamed;

import android.widget.PopupWindow;

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;

public final class FeedbackPopupRunnable implements Runnable {
    public final int mode;
    public final FeedbackActivity activity;
    public final PopupWindow popupWindow;

    public FeedbackPopupRunnable(PopupWindow popupWindow, FeedbackActivity activity) {
        this.mode = 0;
        this.popupWindow = popupWindow;
        this.activity = activity;
    }

    public FeedbackPopupRunnable(FeedbackActivity activity, PopupWindow popupWindow) {
        this.mode = 1;
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch(this.mode) {
            case 0: {
                FeedbackActivity.Companion.getClass();
                // Anchors to the activity's decor view with an x offset of 0 and a y offset of 50
                // converted through MiscUtils.toPixels.
                this.popupWindow.showAtLocation(this.activity.getWindow().getDecorView(), 49, 0, MiscUtils.toPixels(50f, 1));
                return;
            }
            default: {
                FeedbackActivity.Companion.getClass();
                // Skipping a finishing activity or an already hidden popup keeps dismiss from
                // being called on a window that is going away or not shown.
                if(!this.activity.isFinishing()) {
                    PopupWindow popup = this.popupWindow;
                    if(popup.isShowing()) {
                        popup.dismiss();
                    }
                }

            }
        }
    }
}

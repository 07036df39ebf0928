/*
 * Handles the Boolean result of an activity launched from the feedback screen and closes the
 * feedback activity when the result is true.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.android.analytics.event.RedistAnalyticsEvent;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;

public final class FeedbackResultCallback implements ActivityResultCallback {
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackResultCallback(FeedbackActivity feedbackActivity, int i) {
        this.kind = i;
        this.activity = feedbackActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        FeedbackActivity feedbackActivity = this.activity;
        // The result is cast to Boolean, so any other result type throws ClassCastException here
        // before either branch runs.
        Boolean bool = (Boolean) obj;
        switch (this.kind) {
            case 0:
                FeedbackActivity.Companion companion = FeedbackActivity.Companion;
                // Kind 0 null-checks the result, then records a RatingOpenPurchaseScreen event
                // whose purchased parameter carries it; the event is logged whether the value is
                // true or false.
                bool.getClass();
                UsageLogger.Instance.logEvent(new RedistAnalyticsEvent("RatingOpenPurchaseScreen", new Param[]{new Param("purchased", bool)}));
                if (bool.booleanValue()) {
                    feedbackActivity.finish();
                    return;
                }
                return;
            default:
                FeedbackActivity.Companion companion2 = FeedbackActivity.Companion;
                // Other kinds skip logging; a null result makes booleanValue throw, and false
                // leaves the activity open.
                if (bool.booleanValue()) {
                    feedbackActivity.finish();
                    return;
                }
                return;
        }
    }
}

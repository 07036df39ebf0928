/*
 * Handles clicks on the feedback screen, with the kind set at construction choosing the action.
 * Kind 0 calls the activity's action-button handler. Kinds 1 and 2 play the feedback player and
 * move to the next step. Any other kind plays it and triggers back navigation.
 */
package unnamed;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedbackActivity activity;

    @Override
    public final void onClick(View view) {
        // Kinds 1 and 2 run identical code, so either value gives the same result.
        switch (kind) {
            case 0:
                FeedbackActivity.onActionButtonClick(activity);
                break;
            case 1:
                activity.feedbackPlayer.play();
                activity.onNextClick();
                break;
            case 2:
                activity.feedbackPlayer.play();
                activity.onNextClick();
                break;
            default:
                activity.feedbackPlayer.play();
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }

    public FeedbackClickListener(FeedbackActivity feedbackActivity, int n) {
        kind = n;
        activity = feedbackActivity;
    }
}

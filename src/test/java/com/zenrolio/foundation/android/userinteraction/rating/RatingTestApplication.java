package com.zenrolio.foundation.android.userinteraction.rating;

import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.market.InAppPurchaseConfig;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfigProvider;
import com.zenrolio.foundation.android.userinteraction.feedback.InputStage;
import com.zenrolio.foundation.android.userinteraction.feedback.QuestionStage;

import java.util.Arrays;

import zenvetec.mobile.discount.calculator.R;

/**
 * The foundation's application base with a feedback config of one question whose answers lead
 * to text stages, in place of the calculator's application while it waits for its ad parts.
 */
public class RatingTestApplication extends ApplicationDelegateBase implements FeedbackConfigProvider {

    @Override
    public InAppPurchaseConfig getInAppPurchaseConfig() {
        return null;
    }

    @Override
    public FeedbackConfig getFeedbackConfig() {
        FeedbackConfig.Builder builder = new FeedbackConfig.Builder();
        builder.setAppEmail("feedback@example.com");
        builder.setTheme(R.style.Theme_App_Feedback);
        builder.getStages().put(-1, new QuestionStage(R.string.redist_feedback_how_can_we_help_you,
                Arrays.asList(R.string.redist_feedback_i_have_an_idea_to_share, R.string.redist_feedback_other)));
        builder.getStages().put(R.string.redist_feedback_i_have_an_idea_to_share,
                new InputStage(R.string.redist_feedback_tell_us_your_amazing_idea));
        builder.getStages().put(R.string.redist_feedback_other, new InputStage(R.string.redist_feedback_how_can_we_help_you));
        return builder.build();
    }
}

package com.zenrolio.foundation.android.userinteraction.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.userinteraction.rating.RatingTestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zenvetec.mobile.discount.calculator.R;

/**
 * The feedback questions: an answer of the first question opens its text stage, and the typed
 * text goes out as an e-mail to the app's address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RatingTestApplication.class)
public class FeedbackActivityTest {

    @Test
    public void answerLeadsToItsTextStageAndTheTextToTheEmail() {
        FeedbackConfig config = ((FeedbackConfigProvider) ApplicationDelegateBase.getInstance()).getFeedbackConfig();
        Intent intent = FeedbackActivity.createIntent(ApplicationDelegateBase.getInstance(), config);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();

        FeedbackFragment question = currentStage(activity);
        assertTrue(question.getStage() instanceof QuestionStage);
        RecyclerView list = question.requireView().findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // The first answer: "I have an idea to share".
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        FeedbackFragment input = currentStage(activity);
        assertTrue(input.getStage() instanceof InputStage);
        assertEquals(R.string.redist_feedback_tell_us_your_amazing_idea, input.getStage().getTitle());
        EditText text = input.requireView().findViewById(R.id.feedback_edit_text);
        assertEquals(View.VISIBLE, text.getVisibility());

        text.setText("Round the final price");
        assertTrue(activity.getBinding().actionButton.isEnabled());
        assertEquals(activity.getString(R.string.rating_submit), activity.getBinding().actionButton.getText().toString());
        activity.getBinding().actionButton.performClick();

        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("feedback@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).startsWith("Round the final price"));
        assertTrue(activity.isFinishing());
    }

    private static FeedbackFragment currentStage(FeedbackActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return (FeedbackFragment) fragment;
    }
}

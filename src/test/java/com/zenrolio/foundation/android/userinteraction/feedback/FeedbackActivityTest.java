/*
 * Follows a low rating into FeedbackActivity. The rating prompt is built from the application's
 * rating config, two stars are picked and rated, and the activity it starts is launched. The test
 * taps the third answer of the first question stage, types into the following text stage and
 * presses the action button. It then checks the ACTION_SENDTO e-mail, its recipient and its body,
 * and that the activity is finishing.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zenvetec.mobile.discount.calculator.CalculatorApplication;
import zenvetec.mobile.discount.calculator.R;

/**
 * The app's feedback questions as a low rating opens them: an answer of the first question opens
 * its text stage, and the typed text goes out as an e-mail to the app's address.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void answerLeadsToItsTextStageAndTheTextToTheEmail() {
        CalculatorApplication app = (CalculatorApplication) RuntimeEnvironment.getApplication();
        // The prompt reads the application's own rating config from KEY_CONFIG.
        Intent prompt = new Intent(app, EmpowerRatingScreen.class)
                .putExtra(EmpowerRatingScreen.KEY_CONFIG, app.getRatingConfig());
        EmpowerRatingScreen screen = Robolectric.buildActivity(EmpowerRatingScreen.class, prompt).setup().get();
        // The star list is zero-based, so index 1 is a two-star rating, later found in the body as
        // "Rating: 2".
        screen.getStars().get(1).performClick();
        screen.getRateButton().performClick();
        // The low rating starts the feedback screen. Its intent, with the rating config, is
        // launched as is.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();

        FeedbackFragment question = currentStage(activity);
        assertTrue(question.getStage() instanceof QuestionStage);
        RecyclerView list = question.requireView().findViewById(R.id.list);
        // The RecyclerView only creates view holders once it is measured and laid out, here
        // exactly 1000 by 2000. Without this, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // The third answer: "I have an idea to share".
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Runs the main-thread work posted by the click, so the next stage is in the container.
        shadowOf(Looper.getMainLooper()).idle();

        FeedbackFragment input = currentStage(activity);
        assertEquals(R.string.redist_feedback_tell_us_your_amazing_idea, input.getStage().getTitle());
        EditText text = input.requireView().findViewById(R.id.feedback_edit_text);
        assertEquals(View.VISIBLE, text.getVisibility());

        text.setText("Round the final price");
        // The action button is enabled once the text field holds text.
        assertTrue(activity.getBinding().actionButton.isEnabled());
        activity.getBinding().actionButton.performClick();

        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The first recipient must be the app's feedback_email string.
        assertEquals(app.getString(R.string.feedback_email), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        // The body opens with the typed text and also carries the chosen answer's text and the
        // rating.
        assertTrue(body.startsWith("Round the final price"));
        assertTrue(body.contains(app.getString(R.string.redist_feedback_i_have_an_idea_to_share)));
        assertTrue(body.contains("Rating: 2"));
        assertTrue(activity.isFinishing());
    }

    private static FeedbackFragment currentStage(FeedbackActivity activity) {
        // The stage currently shown is whatever fragment sits in fragment_container.
        return (FeedbackFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}

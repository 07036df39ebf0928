/*
 * Function1 that holds a FeedbackActivity and has two roles. Mode 0 acts as its back-press
 * handler. Any other mode reacts to a Boolean by switching the action button's label and click
 * handler. On back press, the button is disabled and inset type 8 is hidden, then the activity
 * either closes or pops one stage, depending on the fragment back stack. The Boolean path picks a
 * submit setup, using FeedbackClickListener mode 0, or a next setup, using mode 1.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.zenrolio.foundation.android.components.ButtonRedist;
import com.zenrolio.foundation.android.userinteraction.UserInteractionEventBus;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class FeedbackActivityAction implements Function1 {

    public final FeedbackActivity activity;
    public final int modeIndex;

    public FeedbackActivityAction(FeedbackActivity feedbackActivity, int i) {
        this.modeIndex = i;
        this.activity = feedbackActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int mode = this.modeIndex;
        // Starts at 0 and is reused in mode 0 to hold the back-stack entry count.
        int defaultSize = 0;
        FeedbackActivity activity = this.activity;
        switch (mode) {
            case 0:
                FeedbackActivity.Companion companion = FeedbackActivity.Companion;
                OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
                // getClass() only forces a NullPointerException on a null callback. The callback
                // is not used further.
                onBackPressedCallback.getClass();

                // The button is disabled first, so it cannot be pressed again while the back press
                // is handled; the stage shown after it enables it again.
                activity.getBinding().actionButton.setEnabled(false);

                // WindowInsetsControllerCompat needs a view, so when nothing has focus the
                // activity's content view is used instead.
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus == null) {
                    currentFocus = ActivityCompat.requireViewById(activity, android.R.id.content);
                    currentFocus.getClass();
                }
                Window window = activity.getWindow();
                window.getClass();
                new WindowInsetsControllerCompat(window, currentFocus).hide(8);

                defaultSize = activity.getSupportFragmentManager().getBackStackEntryCount();
                // With an empty back stack, the Close event is posted before finish(). Otherwise
                // one stage is popped, so a count of 2 returns to the stage below the top.
                if (defaultSize == 0) {
                    UserInteractionEventBus.INSTANCE.postEvent(FeedbackActivity.Event.Close.INSTANCE);
                    activity.finish();
                } else {
                    activity.popStage();
                }
                return Unit.INSTANCE;
            default:
                FeedbackActivity.Companion companion2 = FeedbackActivity.Companion;
                // obj must be a non-null Boolean, or the cast or unboxing throws.
                if (((Boolean) obj).booleanValue()) {
                    ButtonRedist button = activity.getBinding().actionButton;
                    String string = activity.getString(zenvetec.mobile.discount.calculator.R.string.rating_submit);
                    string.getClass();
                    button.setText(string);
                    // setOnClickListener replaces the previous handler, so only the listener for
                    // the latest Boolean stays active.
                    activity.getBinding().actionButton.setOnClickListener(new FeedbackClickListener(activity, 0));
                } else {
                    ButtonRedist button2 = activity.getBinding().actionButton;
                    String string2 = activity.getString(zenvetec.mobile.discount.calculator.R.string.redist_feedback_next);
                    string2.getClass();
                    button2.setText(string2);
                    // A false value sets up the next-step label with FeedbackClickListener mode 1,
                    // the counterpart of the submit branch above.
                    activity.getBinding().actionButton.setOnClickListener(new FeedbackClickListener(activity, 1));
                }
                return Unit.INSTANCE;
        }
    }
}

package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.UserInteractionEventBus;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity$Event$Close;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.SharedFlowImpl;

/**
 * FeedbackActivity callbacks: mode 0 handles a back press, and any other mode updates the main
 * button for a Boolean state.
 */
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
        int defaultSize = 0;
        FeedbackActivity activity = this.activity;
        switch (mode) {
            case 0:
                FeedbackActivity.Companion companion = FeedbackActivity.s;
                OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
                onBackPressedCallback.getClass();

                // The button is disabled first, so it cannot be pressed again while the back press
                // is handled.
                activity.m().b.setEnabled(false);

                View currentFocus = activity.getCurrentFocus();
                if (currentFocus == null) {
                    // With no focused view, the content root is used. The getClass call throws if
                    // that is null too.
                    currentFocus = ActivityCompat.a(activity, android.R.id.content);
                    currentFocus.getClass();
                }
                Window window = activity.getWindow();
                window.getClass();
                // Hides the IME, which is insets type 8.
                new WindowInsetsControllerCompat(window, currentFocus).a(8);

                // A null list counts as empty.
                ArrayList items = activity.d().d;
                if (items != null) {
                    defaultSize = items.size();
                }
                // With no steps, the back press closes the activity and posts a Close event;
                // otherwise it goes back one step.
                if (defaultSize == 0) {
                    SharedFlowImpl eventFlow = UserInteractionEventBus.a;
                    UserInteractionEventBus.a(FeedbackActivity$Event$Close.a);
                    activity.finish();
                } else {
                    activity.d().P();
                }
                return Unit.INSTANCE;
            default:
                FeedbackActivity.Companion companion2 = FeedbackActivity.s;
                // True shows "submit" and sets the listener to mode 0; false shows "next" and sets
                // mode 1.
                if (((Boolean) obj).booleanValue()) {
                    RedistButton button = activity.m().b;
                    String string = activity.getString(zenvetec.mobile.discount.calculator.R.string.rating_submit);
                    string.getClass();
                    button.setText(string);
                    activity.m().b.setOnClickListener(new FeedbackClickListener(activity, 0));
                } else {
                    RedistButton button2 = activity.m().b;
                    String string2 = activity.getString(zenvetec.mobile.discount.calculator.R.string.redist_feedback_next);
                    string2.getClass();
                    button2.setText(string2);
                    activity.m().b.setOnClickListener(new FeedbackClickListener(activity, 1));
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Wires a FeedbackActivity's item-click, stage-change and message-ready handlers into each
 * FeedbackFragment as the fragment manager attaches it, so the fragment reports back to the
 * activity. Fragments of any other type are ignored.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackFragment;

public final class FeedbackFragmentAttachListener implements FragmentOnAttachListener {
    public final FeedbackActivity activity;

    public FeedbackFragmentAttachListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override  // androidx.fragment.app.FragmentOnAttachListener
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        FeedbackActivity.Companion.getClass();
        // This check guards the cast below. The three setters run only for FeedbackFragment
        // instances and read the activity's handler fields at attach time, so the handlers are set
        // again each time a fragment attaches.
        if(fragment instanceof FeedbackFragment) {
            FeedbackActivity feedbackActivity = this.activity;
            FeedbackFragment feedbackFragment = (FeedbackFragment) fragment;
            feedbackFragment.setOnItemClickListener(feedbackActivity.onItemClick);
            feedbackFragment.setOnStageChangeListener(feedbackActivity.onStageChange);
            feedbackFragment.setOnMessageReadyListener(feedbackActivity.onMessageReady);
        }
    }
}

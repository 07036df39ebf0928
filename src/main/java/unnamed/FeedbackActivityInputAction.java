/*
 * Two-argument callbacks shared by the feedback screen and the flow collector. Variant 0 handles a
 * selected stage option, variant 1 handles edits to the message and details, and any other variant
 * runs one fold step that checks a collector's coroutine context. All three variants return Unit,
 * except the fold step, which returns its running count.
 */
package unnamed;

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackSettings;
import com.zenrolio.foundation.android.userinteraction.feedback.IssueStage;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

import zenvetec.mobile.discount.calculator.R;

public final class FeedbackActivityInputAction implements Function2 {
    public final int variant;
    public final Object target;

    public FeedbackActivityInputAction(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // obj is the title resource id of the chosen option. obj2 says whether to move the
            // stage controller forward.
            case 0:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                int intValue = ((Integer) obj).intValue();
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                FeedbackActivity.Companion companion = FeedbackActivity.Companion;
                // Making any choice enables the action button, whether or not the stage advances.
                feedbackActivity.getBinding().actionButton.setEnabled(true);
                feedbackActivity.selectedStageTitle = intValue;
                if (booleanValue) {
                    feedbackActivity.stageController.advance();
                }
                if ((feedbackActivity.getConfig().stages.get((Integer) obj) instanceof IssueStage) || intValue == R.string.redist_feedback_i_experienced_an_issue) {
                    FeedbackSettings feedbackSettings = new FeedbackSettings();
                    KProperty<Object>[] kPropertyArr = FeedbackSettings.delegatedProperties;
                    // The flag is written through the first delegated property of a fresh
                    // FeedbackSettings instance.
                    feedbackSettings.issueExperiencedDelegate.setValue(feedbackSettings, kPropertyArr[0], Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 1:
                FeedbackActivity feedbackActivity2 = (FeedbackActivity) this.target;
                String str = (String) obj;
                String str2 = (String) obj2;
                FeedbackActivity.Companion companion2 = FeedbackActivity.Companion;
                // getClass() throws NullPointerException for a null message or details before
                // either field is written.
                str.getClass();
                str2.getClass();
                feedbackActivity2.message = str;
                feedbackActivity2.details = str2;
                // Whether the button is enabled depends only on a check of the message. The
                // details text has no effect on it.
                feedbackActivity2.getBinding().actionButton.setEnabled(!StringsKt.p(str));
                return Unit.INSTANCE;
            default:
                // Counts context elements and verifies emissions come from the collecting coroutine
                SafeCollector safeCollector = (SafeCollector) this.target;
                int intValue2 = ((Integer) obj).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key<?> key = element.getKey();
                CoroutineContext.Element element2 = safeCollector.b.get(key);
                // For the Job key, the emitting job is walked up through ScopeCoroutine parents
                // until it reaches the collector's own job, a job that is not a scope, or null.
                if (key == Job.Key.a) {
                    Job job = (Job) element2;
                    Job job2 = (Job) element;
                    while (true) {
                        Job job3 = null;
                        if (job2 == null) {
                            job2 = null;
                            break;
                        } else if (job2 == job || !(job2 instanceof ScopeCoroutine)) {
                            break;
                        } else {
                            ChildHandle parentHandle = ((ScopeCoroutine) job2).N();
                            if (parentHandle != null) {
                                job3 = parentHandle.getParent();
                            }
                            job2 = job3;
                        }
                    }
                    // If the walk ends at any job other than the collector's, emission came from
                    // another coroutine and is rejected. A matching non-null job adds one to the
                    // count.
                    if (job2 != job) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + job2 + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    } else if (job != null) {
                        intValue2++;
                    }
                } else if (element != element2) {
                    return Integer.MIN_VALUE;
                } else {
                    intValue2++;
                }
                return Integer.valueOf(intValue2);
        }
    }
}

/*
 * Runnable that, when run, hands a new ticket-sending block object for the activity to
 * BuildersKt.c, using the scope that LifecycleOwnerKt.a returns for that same activity.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

public final class SendTicketRunnable implements Runnable {

    public final FeedbackActivity activity;

    public SendTicketRunnable(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        FeedbackActivity feedbackActivity = this.activity;
        FeedbackActivity.Companion companion = FeedbackActivity.Companion;
        BuildersKt.c(LifecycleOwnerKt.a(feedbackActivity), null, new FeedbackActivity$sendZendeskTicket$1(feedbackActivity, null, null), 3);
    }
}

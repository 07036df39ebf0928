/*
 * Declares a single readable and writable boolean setting for the feedback flow.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

interface IFeedbackSettings {
    var issueWasSelected2: Boolean
}

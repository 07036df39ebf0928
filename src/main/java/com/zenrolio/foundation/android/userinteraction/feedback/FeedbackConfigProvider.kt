/*
 * Lets a component hand over a FeedbackConfig, or null when it has none.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

interface FeedbackConfigProvider {
    fun getFeedbackConfig(): FeedbackConfig?
}

/*
 * Keeps one boolean flag in the private SharedPreferences file named packageName + "_preferences".
 * The file is opened at construction from the ApplicationDelegateBase instance, and
 * issueWasSelected2 reads and writes the flag through the private delegated property.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.content.Context
import com.zenrolio.androidx.sharedpreferences.boolean
import com.zenrolio.foundation.android.ApplicationDelegateBase

class FeedbackSettings : IFeedbackSettings {
    private var issueWasSelected by ApplicationDelegateBase.getInstance().let { context ->
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }.boolean()

    override var issueWasSelected2: Boolean
        get() = issueWasSelected
        set(value) {
            issueWasSelected = value
        }
}

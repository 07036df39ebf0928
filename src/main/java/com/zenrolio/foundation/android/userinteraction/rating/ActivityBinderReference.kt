/*
 * Adapts an ActivityViewBinder into a function from Activity to ViewBinding, so each call
 * delegates to the binder's inflate with the given activity.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.zenrolio.androidx.viewbinding.internal.activity.ActivityViewBinder

class ActivityBinderReference(
    private val receiver: ActivityViewBinder<*>,
) : (Activity) -> ViewBinding {
    override fun invoke(activity: Activity): ViewBinding = receiver.inflate(activity)
}

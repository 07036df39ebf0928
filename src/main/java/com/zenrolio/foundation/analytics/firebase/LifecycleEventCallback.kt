/*
 * Turns each lifecycle event into fresh Crashlytics custom keys through LifecycleCustomKeys, plus
 * a log line naming the event.
 */
package com.zenrolio.foundation.analytics.firebase

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys

internal class LifecycleEventCallback(
    private val context: Context,
    private val logger: FirebaseUsageLogger
) : (LifecycleOwner, Lifecycle.Event) -> Unit {

    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Both flags come from the state the event leads to. ON_PAUSE targets STARTED, giving
        // visible false and foreground true; ON_STOP targets CREATED, so both are false.
        val appVisible = event.targetState >= Lifecycle.State.RESUMED
        val appForeground = event.targetState >= Lifecycle.State.STARTED

        with(Firebase) {
            crashlytics.setCustomKeys(LifecycleCustomKeys(appVisible, appForeground, context, logger))
            crashlytics.log("Application lifecycle: $event")
        }
    }
}

package com.zenrolio.foundation.analytics.firebase

import android.content.Context
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Posted by FirebaseUsageLogger to the main looper: observes the process lifecycle, so the
 * Crashlytics keys and breadcrumbs follow the whole application, not one activity.
 */
internal class LifecycleRegistrar(
    private val context: Context,
    private val logger: FirebaseUsageLogger
) : Runnable {

    /**
     * Lifecycle observers must be added on the main thread. This is why the registrar is posted to
     * the main looper.
     */
    override fun run() {
        // One callback receives every lifecycle event of the process.
        val callback = LifecycleEventCallback(context, logger)
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { owner, event ->
            callback(owner, event)
        })
    }
}

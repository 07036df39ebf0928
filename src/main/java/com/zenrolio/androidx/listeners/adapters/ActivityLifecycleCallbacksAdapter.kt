/*
 * Gives empty bodies to seven Application.ActivityLifecycleCallbacks methods, so a subclass
 * overrides only the ones it needs. The class is abstract but has no abstract members, so it is
 * used only through a subclass, typically an anonymous object.
 */
package com.zenrolio.androidx.listeners.adapters

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * A helper class which forwards Activity Lifecycle callbacks.
 */
public abstract class ActivityLifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}

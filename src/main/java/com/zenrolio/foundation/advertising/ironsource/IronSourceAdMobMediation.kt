/*
 * Unless the registry already reports it configured, sets up IronSource for AdMob mediation: a
 * detector filter covers IronSource controller activities, the IronSource and its OMID library
 * packages are registered, and an initialization callback is queued. That callback sets IronSource
 * consent from the user's ad consent. It then registers lifecycle callbacks that forward pause and
 * resume only for activities matched by package name or by being a ZenrolioActivity.
 */
package com.zenrolio.foundation.advertising.ironsource

import android.app.Activity
import com.zenrolio.androidx.listeners.adapters.ActivityLifecycleCallbacksAdapter
import com.zenrolio.foundation.android.ApplicationDelegateBase
import com.zenrolio.foundation.android.ZenrolioActivity
import com.zenrolio.foundation.android.UnwantedStartActivityDetector
import com.zenrolio.foundation.android.advertising.ConsentUtils
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry
import com.ironsource.mediationsdk.IronSource

/**
 * Allows AdMob to mediate for IronSource.
 */
public object IronSourceAdMobMediation {
    @JvmStatic
    public fun configure(debugLoggingEnabled: Boolean) {
        // The early return keeps repeat calls from adding another filter, package registration or
        // lifecycle callback.
        if (ProviderRegistry.isConfigured(IronSourceBannerAdUnitConfiguration::class.java, debugLoggingEnabled)) {
            return
        }

        UnwantedStartActivityDetector.getInstance().addFilter { intent ->
            val componentName = intent.component
            // Matches any component class whose name contains the controller package rather than
            // one exact class, and a null component gives false.
            componentName != null && componentName.className?.contains("com.ironsource.sdk.controller") == true
        }

        val androidXPackages = arrayOf(
            "com.ironsource",
            "com.iab.omid.library.ironsrc"
        )
        ProviderRegistry.registerPackages(IronSourceBannerAdUnitConfiguration::class.java, *androidXPackages)
        ProviderRegistry.addInitializationCallback {
            // The consent passed to IronSource is the user's ad consent.
            IronSource.setConsent(ConsentUtils.hasAdConsent)

            ApplicationDelegateBase
                .getInstance()
                .registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
                    // Package of the application class
                    val appClassName = ApplicationDelegateBase.getInstance().javaClass.name.run {
                        val start = this.lastIndexOf('.')
                        substring(0, start)
                    }

                    override fun onActivityPaused(activity: Activity) {
                        // Only app, foundation or ZenrolioActivity screens forward pause to
                        // IronSource, so other activities are left alone.
                        if (activity.javaClass.name.contains(appClassName) || activity.javaClass.name.contains(ZENROLIO_PACKAGE) ||
                            activity is ZenrolioActivity
                        ) {
                            IronSource.onPause(activity)
                        }
                    }

                    override fun onActivityResumed(activity: Activity) {
                        // Uses the same test as onActivityPaused, so any one activity gets both
                        // onPause and onResume forwarded, or neither.
                        if (activity.javaClass.name.contains(appClassName) || activity.javaClass.name.contains(ZENROLIO_PACKAGE) ||
                            activity is ZenrolioActivity
                        ) {
                            IronSource.onResume(activity)
                        }
                    }
                })
        }
    }

    private const val ZENROLIO_PACKAGE = "com.zenrolio.foundation"
}

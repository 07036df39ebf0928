/*
 * Registers AppLovin MAX as an ad provider. The two-argument configure installs an initializer
 * that starts the SDK for an activity, then registers the banner configuration with its unit
 * factory, the MaxAdView mapping and the mediation package prefixes. The initializer suspends
 * until the SDK's initialization listener fires. It then applies consent, muting, logging and
 * optional extra parameters, logs how long startup took, and resumes the caller. Both overloads
 * depend on ProviderRegistry.isRegistered: the one-argument overload throws when it returns false,
 * and the two-argument one returns early when it returns true.
 */
package com.zenrolio.foundation.advertising.applovin

import android.app.Activity
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.zenrolio.foundation.analytics.AdsAnalyticsEvent
import com.zenrolio.foundation.analytics.Param
import com.zenrolio.foundation.advertising.applovin.banner.AppLovinAdUnitFactory
import com.zenrolio.foundation.advertising.applovin.configuration.AppLovinBannerAdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.android.ApplicationDelegateBase
import com.zenrolio.foundation.android.advertising.provider.AdUnitBase
import com.zenrolio.foundation.android.advertising.provider.IAdInitializer
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry
import com.zenrolio.foundation.android.platformmanagement.AndroidPlatformSpecific
import com.zenrolio.foundation.platformmanagement.PlatformSpecific
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal object AppLovinAdProvider {

    @JvmStatic
    fun configure(usePersonalizedAds: Boolean) {
        // A call with only the consent flag resolves to this overload, because Kotlin prefers the
        // candidate that needs no default arguments; it checks for a prior registration and
        // registers nothing itself.
        if (!ProviderRegistry.isRegistered(AppLovinBannerAdUnitConfiguration::class.java, usePersonalizedAds)) {
            throw IllegalStateException(
                "Should be initialized with valid amazon app id"
            )
        }
    }

    @JvmStatic
    fun configure(
        usePersonalizedAds: Boolean,
        disableB2bAdUnitIds: List<String> = emptyList()
    ) {
        if (ProviderRegistry.isRegistered(AppLovinBannerAdUnitConfiguration::class.java, usePersonalizedAds)) {
            return
        }

        ProviderRegistry.registerInitializer(
            true,
            object : IAdInitializer {
                override suspend fun initialize(activity: Activity): Unit =
                    suspendCancellableCoroutine { continuation ->
                        val startTimeMillis = System.currentTimeMillis()
                        AppLovinSdk.getInstance(activity).mediationProvider = "max"
                        AppLovinSdk.initializeSdk(
                            activity,
                            AppLovinSdk.SdkInitializationListener {
                                AppLovinPrivacySettings.setHasUserConsent(
                                    usePersonalizedAds,
                                    ApplicationDelegateBase.getInstance()
                                )
                                val sdk = AppLovinSdk.getInstance(activity)
                                sdk.settings.isMuted = true
                                // Verbose logging is switched off only outside debug mode; in
                                // debug mode it is left as enableTesting or the SDK default set
                                // it.
                                if (!(PlatformSpecific.getInstance() as AndroidPlatformSpecific).isDebugMode()) {
                                    sdk.settings.setVerboseLogging(false)
                                }

                                // The extra parameter is sent only when ids were given; the list
                                // is joined with a comma and a space, so ids x and y become the
                                // value "x, y".
                                if (disableB2bAdUnitIds.isNotEmpty()) {
                                    sdk.settings.setExtraParameter(
                                        "disable_b2b_ad_unit_ids",
                                        disableB2bAdUnitIds.joinToString(", "),
                                    )
                                }

                                // Example: a start at 1000 ms and a listener call at 1450 ms give
                                // 450, which is logged as time and bucketed by
                                // ProviderRegistry.formatTimeRange as timeRange.
                                val duration = System.currentTimeMillis() - startTimeMillis
                                PlatformSpecific
                                    .getInstance()
                                    .getUsageLogger()
                                    .logEvent(
                                        AdsAnalyticsEvent(
                                            "AppLovinAdsInitialize",
                                            Param("timeRange", ProviderRegistry.formatTimeRange(duration)),
                                            Param("time", duration),
                                        )
                                    )

                                // The guard skips the resume once the continuation has completed,
                                // including after cancellation, so it is resumed at most once.
                                if (!continuation.isCompleted) {
                                    continuation.resume(Unit)
                                }
                            }
                        )
                    }
            }
        )

        AdUnitConfiguration.registerProvider(
            AppLovinBannerAdUnitConfiguration::class.java,
            AppLovinAdUnitFactory::class.java
        )

        AdUnitBase.registerAdViewMapping(
            AppLovinBannerAdUnitConfiguration::class.java,
            MaxAdView::class.java
        )

        ProviderRegistry.registerPackages(
            AppLovinBannerAdUnitConfiguration::class.java,
            "com.applovin.mediation",
            "com.applovin.mediation.ads"
        )
    }

    @JvmStatic
    fun enableTesting() {
        // Does nothing outside debug mode; the cast assumes the platform instance is
        // AndroidPlatformSpecific.
        if ((PlatformSpecific.getInstance() as AndroidPlatformSpecific).isDebugMode()) {
            AppLovinSdk
                .getInstance(ApplicationDelegateBase.getInstance())
                .settings
                .setVerboseLogging(true)
        }
    }
}

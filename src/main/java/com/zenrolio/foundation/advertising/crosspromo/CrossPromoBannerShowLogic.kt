/*
 * Chooses the next promotional banner and records the choice in CrossPromoSettings, so that
 * successive calls rotate through Black Friday, subscribe, cross-promoted app and purchase
 * banners. Whether a configuration is present decides which banners are eligible, and settings
 * flags mark which banners were already shown in the current cycle; clearing those flags starts a
 * new cycle. The open hooks for package name, exclusion, install and localization feed the app
 * filter and can be overridden, while selectBannerToShow is the public entry point.
 */
package com.zenrolio.foundation.advertising.crosspromo

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.zenrolio.foundation.advertising.inhouse.CrossPromoBannerApp
import com.zenrolio.foundation.android.advertising.provider.crosspromo.CrossPromoConfiguration
import com.zenrolio.foundation.android.debug.DebugMenu
import com.zenrolio.foundation.android.utils.PackageUtils
import com.zenrolio.foundation.crosspromotion.ResourcesUtils

open class CrossPromoBannerShowLogic @JvmOverloads constructor(
    private val context: Context,
    private val crossPromoConfiguration: CrossPromoConfiguration,
    private val settings: CrossPromoSettings = CrossPromoSettings(),
) {

    open fun getThisAppPackageName(): String {
        return PackageUtils.getPackageInfo(context).packageName
    }

    open fun isAppExcluded(app: CrossPromoBannerApp): Boolean {
        return CrossPromoAdProvider.isAppExcluded(app)
    }

    /**
     * Only NameNotFoundException is treated as not installed; flags 0 requests no extra info.
     */
    open fun isApplicationInstalled(app: CrossPromoBannerApp): Boolean {
        val info: ApplicationInfo? = try {
            context.packageManager.getApplicationInfo(app.zenrolioApp.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return info != null
    }

    /**
     * Both the title and the description must be translated for the app to count as localized.
     */
    open fun isLocalized(app: CrossPromoBannerApp): Boolean {
        return ResourcesUtils.isTranslated(context, app.titleResId) &&
                ResourcesUtils.isTranslated(context, app.descriptionResId)
    }

    /**
     * A pass that returns Nothing has already cleared all shown flags, so the second pass starts a
     * fresh cycle. For example, with only a subscription banner configured and both subscribe and
     * cross-promo flags set, the first pass returns Nothing and the second returns Subscribe.
     */
    fun selectBannerToShow(): BannerToShow {
        return selectBannerToShowInternal()
            .takeIf { it != BannerToShow.Nothing }
            ?: selectBannerToShowInternal()
    }

    private fun blackFridayWasShown() = settings.blackFridayBannerWasShown

    private fun selectBannerToShowInternal(): BannerToShow {
        // While the Black Friday flag is set, neither subscribe nor purchase can be chosen until
        // the flags are cleared.
        if (shouldShowBlackFridayBanner() && !blackFridayWasShown()) {
            settings.blackFridayBannerWasShown = true
            return BannerToShow.BlackFriday
        }

        if (shouldShowSubscribeBanner() && !blackFridayWasShown()) {
            settings.subscribeBannerWasShown = true
            return BannerToShow.Subscribe
        }

        if (!settings.crossPromoBannerWasShown) {
            val thisAppPackageName = getThisAppPackageName()

            // The sequence runs the filters per app in order, so each check runs only for apps
            // that passed the earlier ones.
            val appsToShow = CrossPromoBannerApp
                .entries
                .asSequence()
                .filter { app -> app.isNotExcluded }
                .filter { app -> app.isNotPromoted }
                .filter { app -> app.isNotInstalled }
                .filter { app -> app.isLocalizedApp }
                .filter { app -> app.isNotThisApp(thisAppPackageName) }
                .toList()

            val defaultCrossPromoBannerPriorityGroup = settings.crossPromoBannerPriorityGroup

            val priorityGroupSubset = appsToShow
                .filter { it.priority == defaultCrossPromoBannerPriorityGroup }

            val app = priorityGroupSubset.randomOrNull()

            if (app != null) {
                settings.crossPromoBannerWasShown = true

                // When the chosen app is the last one left in its group, the promoted marks are
                // cleared and the group is advanced instead of marking the app. A group of three
                // is therefore shown over three selections, with the third one resetting.
                if (priorityGroupSubset.size == 1) {
                    settings.clearAllAppWasPromoted()
                    settings.updatePriorityGroup()
                } else {
                    settings.setAppWasPromoted(app)
                }

                // Without an upgrade banner the cycle ends here, so the next call can begin again
                // with Black Friday or subscribe.
                if (!shouldShowUpgradeBanner()) {
                    clearSettings()
                }

                return BannerToShow.Promote(app)
            } else {
                // With no eligible app in the group, the marks reset and the group advances, and
                // selection falls through to purchase or Nothing.
                settings.clearAllAppWasPromoted()
                settings.updatePriorityGroup()
            }
        }

        if (shouldShowUpgradeBanner() && !blackFridayWasShown()) {
            clearSettings()
            return BannerToShow.Purchase
        }

        clearSettings()
        return BannerToShow.Nothing
    }

    private fun shouldShowBlackFridayBanner(): Boolean {
        // When forced from the debug menu, a Black Friday configuration only needs to exist; its
        // active configuration is not checked.
        return if (DebugMenu.isEnabled && DebugMenu.forceBlackFridayBanner) {
            crossPromoConfiguration.blackFridayBannerConfiguration != null
        } else {
            crossPromoConfiguration.blackFridayBannerConfiguration?.activeConfiguration != null
        }
    }

    private fun shouldShowSubscribeBanner(): Boolean {
        return crossPromoConfiguration.subscriptionBannerConfiguration != null &&
                !settings.subscribeBannerWasShown
    }

    private fun shouldShowUpgradeBanner(): Boolean {
        return crossPromoConfiguration.upgradeBannerConfiguration != null
    }

    private val CrossPromoBannerApp.isNotPromoted: Boolean
        get() = !settings.getAppWasPromoted(this)

    private val CrossPromoBannerApp.isLocalizedApp: Boolean
        get() = isLocalized(this)

    private val CrossPromoBannerApp.isNotInstalled: Boolean
        get() = !isApplicationInstalled(this)

    private val CrossPromoBannerApp.isNotExcluded: Boolean
        get() = !isAppExcluded(this)

    private fun CrossPromoBannerApp.isNotThisApp(thisAppPackageName: String): Boolean {
        return zenrolioApp.packageName != thisAppPackageName
    }

    /**
     * Resets only the three shown flags; promoted marks and the priority group persist across
     * cycles.
     */
    private fun clearSettings() {
        settings.subscribeBannerWasShown = false
        settings.crossPromoBannerWasShown = false
        settings.blackFridayBannerWasShown = false
    }
}

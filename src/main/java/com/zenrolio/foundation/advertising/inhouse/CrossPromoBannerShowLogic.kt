/*
 * Chooses the next in-house banner by cycling through a subscribe banner, then one cross-promoted
 * app, then a purchase banner, with progress kept in InHouseSettings between calls.
 * selectBannerToShow runs the internal choice and, if that gives Nothing, runs it once more, since
 * that first pass may have cleared the flags or moved to another priority group. Candidate apps
 * are filtered by exclusion, earlier promotion, install state, localization and this app's own
 * package. They are then narrowed to the current priority group, and one is picked at random.
 */
package com.zenrolio.foundation.advertising.inhouse

import android.content.Context
import com.zenrolio.foundation.android.advertising.blacklist.DeviceBlackList
import com.zenrolio.foundation.android.advertising.provider.inhouse.InHouseConfiguration
import com.zenrolio.foundation.android.utils.PackageUtils
import com.zenrolio.foundation.crosspromotion.ResourcesUtils
import kotlin.random.Random

internal open class CrossPromoBannerShowLogic @JvmOverloads constructor(
    private val context: Context,
    private val inHouseConfiguration: InHouseConfiguration,
    private val settings: InHouseSettings = InHouseSettings()
) {

    fun selectBannerToShow(): BannerToShow {
        val bannerToShow = selectBannerToShowInternal();
        return if (bannerToShow is BannerToShow.Nothing) {
            // ensures that after cleaning cross promo data we don't return empty option
            selectBannerToShowInternal()
        } else {
            bannerToShow
        }
    }

    /**
     * Compared with each candidate's package so this app never promotes itself.
     */
    open fun getThisAppPackageName(): String = PackageUtils.getApplication(context).packageName

    open fun isAppExcluded(app: CrossPromoBannerApp) =
        InHouseAdProvider.isAppExcluded(app)

    open fun isApplicationInstalled(app: CrossPromoBannerApp) =
        PackageUtils.isPackageInstalled(context, app.zenrolioApp.packageName)

    /**
     * Both the title and the description must be localized, otherwise the app is skipped.
     */
    open fun isLocalized(app: CrossPromoBannerApp) =
        ResourcesUtils.isResourceLocalized(context, app.titleResId) &&
                ResourcesUtils.isResourceLocalized(context, app.descriptionResId)

    private fun clearSettings() {
        settings.subscribeBannerWasShown = false
        settings.crossPromoBannerWasShown = false
    }

    /**
     * The checks run in order: subscribe if it is configured and not yet shown, then one promo if
     * none has been shown yet, then purchase. The last two outcomes clear both flags, so the next
     * call starts the cycle again.
     */
    private fun selectBannerToShowInternal(): BannerToShow {
        if (shouldShowSubscribeBanner()) {
            settings.subscribeBannerWasShown = true;
            return BannerToShow.Subscribe;
        }

        if (!settings.crossPromoBannerWasShown) {

            val thisAppPackageName = getThisAppPackageName()

            val appsList = CrossPromoBannerApp.entries
                .asSequence()
                .filter { !isAppExcluded(it) }
                .filter { !settings.getAppWasPromoted(it) }
                .filter { !isApplicationInstalled(it) }
                .filter { isLocalized(it) }
                .filter { it.zenrolioApp.packageName != thisAppPackageName }
                .toList()

            // Only apps whose priority equals the stored group count, so a group with no eligible
            // apps gives no promo even when other groups have some.
            val priorityGroup: InHouseAppPriority = settings.getInHouseBannerPriorityGroup()
            val appsToPromote = appsList
                .filter { it.priority == priorityGroup }
            // For three candidates, Random.nextInt(3) picks index 0, 1 or 2; an empty list gives
            // null.
            val appToPromote =
                if (appsToPromote.isEmpty()) null
                else appsToPromote[Random.nextInt(appsToPromote.size)]

            if (appToPromote != null) {
                // The flag makes the next call skip promotion and go on to purchase, unless
                // clearSettings below resets it.
                settings.crossPromoBannerWasShown = true
                // Clear settings if this was last showing this promo
                if (appsToPromote.size == 1) {
                    // The last candidate of the group is being shown, so the promoted marks are
                    // cleared and the group advances for the next round.
                    settings.clearAllAppWasPromoted()
                    settings.updatePriorityGroup()
                } else {
                    settings.setAppWasPromoted(appToPromote)
                }
                if (!shouldShowUpgradeBanner()) {
                    // Clear settings if upgrade banner won't be shown
                    clearSettings()
                }
                return BannerToShow.Promote(appToPromote)
            } else {
                // If all apps have been shown, clear this level.
                settings.clearAllAppWasPromoted();
                settings.updatePriorityGroup();
            }
        }

        // Reached when a promo was already shown this cycle or no candidate was found.
        if (shouldShowUpgradeBanner()) {
            // Clear all settings and start from begin
            clearSettings()
            return BannerToShow.Purchase
        }

        // Clear all settings and start from begin
        clearSettings()
        return BannerToShow.Nothing
    }

    /**
     * Blacklisted devices never get it. Otherwise it shows once until clearSettings resets the
     * flag.
     */
    private fun shouldShowSubscribeBanner(): Boolean {
        if (DeviceBlackList.isBlacklisted()) {
            return false
        }
        return inHouseConfiguration.subscriptionBannerConfiguration != null &&
                !settings.subscribeBannerWasShown
    }

    /**
     * It has no shown flag, so it depends only on the blacklist and the configuration.
     */
    private fun shouldShowUpgradeBanner(): Boolean {
        if (DeviceBlackList.isBlacklisted()) {
            return false
        }
        return inHouseConfiguration.upgradeBannerConfiguration != null
    }

}

package com.zenrolio.foundation.android.debug

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.zenrolio.foundation.android.ApplicationDelegateBase

/**
 * Builds the screen from DebugMenu's registered items on every onCreatePreferences call.
 */
class DebugMenuFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val manager = preferenceManager
        val context = requireContext()
        val screen = manager.createPreferenceScreen(context)

        // Items in the Global category go straight onto the screen. Every other category gets its
        // own PreferenceCategory.
        for ((category, items) in DebugMenu.getItems()) {
            val panel = if (category == DebugMenu.Global) screen else {
                PreferenceCategory(requireContext()).apply {
                    title = category.title
                    summary = category.summary
                    isIconSpaceReserved = false
                    // With 0 expanded children, the category shows only its expand button until
                    // tapped.
                    if (category.collapsed) {
                        // Hides all children behind the group's expand button
                        initialExpandedChildrenCount = 0
                    }
                }.also(screen::addPreference)
            }
            for (item in items) {
                val preference = when (item) {
                    is DebugMenuItem.Text -> createTextPreference(item)
                    is DebugMenuItem.Switch -> createSwitchPreference(item)
                }
                panel.addPreference(preference)
            }
        }

        // Assigned only after all categories and items are added, so the screen is complete when
        // shown.
        preferenceScreen = screen
    }

    private fun createTextPreference(item: DebugMenuItem.Text) = Preference(requireContext()).apply {
        title = item.title
        summary = item.summary
        isIconSpaceReserved = false
        // Returning true marks the click as handled, even when the item has no listener.
        onPreferenceClickListener = Preference.OnPreferenceClickListener {
            item.clickListener?.onClick(requireActivity(), this)
            return@OnPreferenceClickListener true
        }
    }

    private fun createSwitchPreference(item: DebugMenuItem.Switch) = SwitchPreferenceCompat(requireContext()).apply {
        title = item.title
        summary = item.summary
        // Non-null key, so the switch state is stored under this key and restored on the next
        // visit.
        key = item.key
        isIconSpaceReserved = false
        // The listener runs before the new value is stored. Returning true always lets it be
        // saved.
        onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            item.changeListener?.onChanged(requireActivity(), newValue)
            return@OnPreferenceChangeListener true
        }
    }

    companion object {

        /**
         * Runs once, when the companion is first initialized, so every item is registered a single
         * time.
         */
        init {
            with(DebugMenu) {
                addSwitch(
                    Events,
                    title = "Show events toast",
                    key = "PREF_DEBUG_MENU_EVENTS_TOAST",
                    changeListener = ::onSessionEventsToastToggled,
                )
                addText(Events, title = "Show session events", clickListener = ::onShowEventsClicked)

                addSwitch(
                    Startup,
                    title = "Show startup performance toast",
                    key = "PREF_DEBUG_MENU_STARTUP_TOAST",
                    changeListener = ::onStartupTimeToastToggled,
                )
                addSwitch(
                    Startup,
                    title = "Show ads stack initialization toast",
                    key = "PREF_DEBUG_MENU_STARTUP_ADS",
                    changeListener = ::onAdsTimeToastToggled,
                )
                // Read once at registration, so the summary keeps this count after later
                // increments. It reads "null" when settings are absent.
                val current = ApplicationDelegateBase.getInstance().settings?.launchCount
                addText(
                    Startup,
                    title = "Increment session counter",
                    summary = "Current session count: $current",
                    clickListener = { _, _ ->
                        ApplicationDelegateBase.getInstance().settings?.let { it.launchCount++ }
                    }
                )

                addSwitch(
                    Ads,
                    title = "Show test banner ads",
                    key = "DEBUG_MENU_TEST_BANNER_ADS",
                    changeListener = ::onTestBannerAdsToggled,
                )
                addSwitch(
                    Ads,
                    title = "Show test interstitial ads",
                    key = "DEBUG_MENU_TEST_INTERSTITIAL_ADS",
                    changeListener = ::onTestInterstitialAdsToggled,
                )
                addSwitch(
                    Ads,
                    title = "Show test rewarded ads",
                    key = "DEBUG_MENU_TEST_REWARDED_ADS",
                    changeListener = ::onTestRewardedAdsToggled,
                )
                addSwitch(
                    Ads,
                    title = "Show test native ads",
                    key = "DEBUG_MENU_TEST_NATIVE_ADS",
                    changeListener = ::onTestNativeAdsToggled,
                )
                addSwitch(
                    Ads,
                    title = "Show test AppOpen ads",
                    key = "DEBUG_MENU_TEST_APPOPEN_ADS",
                    changeListener = ::onTestAppOpenAdsToggled,
                )
                addSwitch(
                    Ads,
                    title = "Test Cross promo banner",
                    summary = "Turn off the internet, otherwise real Ad would replace cross promo",
                    key = "DEBUG_MENU_TEST_CROSSPROMO_BANNER_ADS",
                    changeListener = ::crossPromoTestBanners,
                )

                addSwitch(
                    Global,
                    title = "Emulate black friday",
                    summary = "Pretends that there is an active black friday campaign",
                    key = "DEBUG_MENU_BLACK_FRIDAY_EMULATED",
                    changeListener = ::onEmulateBlackFridayToggled,
                )

                addText(Locale, title = "Override locale", clickListener = ::setLocaleOverride)
            }
        }

        /**
         * "in" and "iw" are Java's legacy codes for Indonesian and Hebrew.
         */
        @JvmField
        val supportedLocales = arrayOf(
            "none", "af", "ar", "be", "bg", "ca", "cs", "da", "de", "el",
            "es", "et", "fa", "fi", "fr", "hi", "hr", "hu", "in", "it",
            "iw", "ja", "ko", "lt", "lv", "ms", "nb", "nl", "pl", "pt",
            "ro", "ru", "sk", "sl", "sr", "sv", "th", "tl", "tr", "uk",
            "vi", "zh_cn", "zh_tw"
        )
    }
}

/*
 * Builds a preference screen from the items registered in DebugMenu and registers this app's own
 * debug entries. The companion's init block runs when this class is first initialized, so its add
 * calls happen before any onCreatePreferences. onCreatePreferences walks DebugMenu.getItems() and
 * places Global items directly on the screen and every other category in its own group. Each item
 * becomes a Preference whose click or change is forwarded to the item's listener along with the
 * activity.
 */
package com.zenrolio.foundation.android.debug

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.zenrolio.foundation.android.ApplicationDelegateBase
import unnamed.DebugMenuHelper

class DebugMenuFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val manager = preferenceManager
        val context = requireContext()
        val screen = manager.createPreferenceScreen(context)

        // Categories appear in the order getItems yields them, and Global items get no category
        // header.
        for ((category, items) in DebugMenu.getItems()) {
            val panel = if (category == DebugMenu.Global) screen else {
                PreferenceCategory(requireContext()).apply {
                    title = category.title
                    summary = category.summary
                    isIconSpaceReserved = false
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

        // The screen is assigned only after it is fully built, which is when it is shown.
        preferenceScreen = screen
    }

    private fun createTextPreference(item: DebugMenuItem.Text) = Preference(requireContext()).apply {
        title = item.title
        summary = item.summary
        isIconSpaceReserved = false
        // Returning true marks the click as handled; with a null clickListener the row does
        // nothing but still consumes the tap.
        onPreferenceClickListener = Preference.OnPreferenceClickListener {
            item.clickListener?.onClick(requireActivity(), this)
            return@OnPreferenceClickListener true
        }
    }

    private fun createSwitchPreference(item: DebugMenuItem.Switch) = SwitchPreferenceCompat(requireContext()).apply {
        title = item.title
        summary = item.summary
        // Because the switch has a key, it stores its checked state in the preference manager's
        // SharedPreferences under that key and reads its initial state from there.
        key = item.key
        isIconSpaceReserved = false
        // The listener runs before the new value is saved, and returning true lets the save
        // proceed; newValue is the Boolean the switch is moving to.
        onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            item.changeListener?.onChanged(requireActivity(), newValue)
            return@OnPreferenceChangeListener true
        }
    }

    companion object {

        /**
         * Each add call registers with DebugMenu, so these entries are only present in getItems
         * after this class has been initialized.
         */
        init {
            with(DebugMenu) {
                // Events, Startup, Ads, Global and Locale resolve as members of DebugMenu inside
                // this with block.
                addSwitch(
                    Events,
                    title = "Show events toast",
                    key = "PREF_DEBUG_MENU_EVENTS_TOAST",
                    changeListener = DebugMenuHelper(13),
                )
                addText(Events, title = "Show session events", clickListener = DebugMenuHelper(10))

                addSwitch(
                    Startup,
                    title = "Show startup performance toast",
                    key = "PREF_DEBUG_MENU_STARTUP_TOAST",
                    changeListener = DebugMenuHelper(22),
                )
                addSwitch(
                    Startup,
                    title = "Show ads stack initialization toast",
                    key = "PREF_DEBUG_MENU_STARTUP_ADS",
                    changeListener = DebugMenuHelper(14),
                )
                // Read at registration; each click stores the next count and shows it. It reads
                // "null" when settings are absent.
                val current = ApplicationDelegateBase.getInstance().userExperienceSettings?.launchCount
                addText(
                    Startup,
                    title = "Increment session counter",
                    summary = "Current session count: $current",
                    clickListener = DebugMenuHelper(12)
                )

                addSwitch(
                    Ads,
                    title = "Show test banner ads",
                    key = "DEBUG_MENU_TEST_BANNER_ADS",
                    changeListener = DebugMenuHelper(15),
                )
                addSwitch(
                    Ads,
                    title = "Show test interstitial ads",
                    key = "DEBUG_MENU_TEST_INTERSTITIAL_ADS",
                    changeListener = DebugMenuHelper(16),
                )
                addSwitch(
                    Ads,
                    title = "Show test rewarded ads",
                    key = "DEBUG_MENU_TEST_REWARDED_ADS",
                    changeListener = DebugMenuHelper(17),
                )
                addSwitch(
                    Ads,
                    title = "Show test native ads",
                    key = "DEBUG_MENU_TEST_NATIVE_ADS",
                    changeListener = DebugMenuHelper(18),
                )
                addSwitch(
                    Ads,
                    title = "Show test AppOpen ads",
                    key = "DEBUG_MENU_TEST_APPOPEN_ADS",
                    changeListener = DebugMenuHelper(19),
                )
                addSwitch(
                    Ads,
                    title = "Test Cross promo banner",
                    summary = "Turn off the internet, otherwise real Ad would replace cross promo",
                    key = "DEBUG_MENU_TEST_CROSSPROMO_BANNER_ADS",
                    changeListener = DebugMenuHelper(20),
                )

                // Global entries show at the top level of the screen, outside any category group.
                addSwitch(
                    Global,
                    title = "Emulate black friday",
                    summary = "Pretends that there is an active black friday campaign",
                    key = "DEBUG_MENU_BLACK_FRIDAY_EMULATED",
                    changeListener = DebugMenuHelper(21),
                )

                addText(Locale, title = "Override locale", clickListener = DebugMenuHelper(11))
            }
        }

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

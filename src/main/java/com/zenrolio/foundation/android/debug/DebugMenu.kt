package com.zenrolio.foundation.android.debug

import android.content.pm.ApplicationInfo
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import com.zenrolio.foundation.android.ApplicationDelegateBase
import kotlin.properties.Delegates
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * The foundation's debug menu: the items that parts of the program register, listed by
 * DebugMenuFragment under their categories, and the flags that its switches turn on.
 */
object DebugMenu {

    fun interface ClickListener {
        fun onClick(activity: FragmentActivity, preference: Preference)
    }

    fun interface ChangeListener {
        fun onChanged(activity: FragmentActivity, newValue: Any?)
    }

    fun interface OnEnableListener {
        fun onEnable(enabled: Boolean)
    }

    /**
     * A collapsed category shows only its expand button until tapped.
     */
    class MenuCategory(
        val title: String?,
        val summary: String? = null,
        val collapsed: Boolean = false,
    )

    /**
     * Its items go straight onto the screen, without a category header.
     */
    @JvmField
    val Global = MenuCategory(null)

    /**
     * MenuCategory is not a data class, so it keys items by identity: a new MenuCategory("Ads") is
     * a separate category from Ads.
     */
    @JvmField
    val Events = MenuCategory("Events")

    @JvmField
    val Startup = MenuCategory("Startup")

    @JvmField
    val Ads = MenuCategory("Ads")

    @JvmField
    val Locale = MenuCategory("Locale")

    /**
     * Categories in the order of their first item.
     */
    private val items = LinkedHashMap<MenuCategory, MutableList<DebugMenuItem>>()

    @JvmField
    val listeners = ArrayList<OnEnableListener>()

    /**
     * The code typed into the drawer header's dialog is checked against these: each character's low
     * byte XOR-ed with key must give expected. The code's bytes are not in this tree.
     */
    @JvmField
    val expected = ByteArray(0)

    @JvmField
    val key = ByteArray(0)

    /**
     * Kept in the settings, so the menu stays on across launches. Every change is passed to the
     * listeners.
     */
    @JvmStatic
    var isEnabled: Boolean by StoredFlag("DEBUG_MENU_ENABLED") { enabled ->
        for (i in 0 until listeners.size) {
            listeners[i].onEnable(enabled)
        }
    }

    /**
     * A matching code turns the menu on; any other code leaves it as it is.
     */
    @JvmStatic
    var code: String by Delegates.observable("") { _, _, code ->
        if (code.length == expected.size &&
            expected.indices.all { (code[it].code.toByte().toInt() xor key[it].toInt()).toByte() == expected[it] }
        ) {
            isEnabled = true
        }
    }

    /**
     * A debuggable build turns the menu on with the taps alone, without a code.
     */
    @JvmStatic
    val canEnableDirectly: Boolean
        get() = (ApplicationDelegateBase.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    // The flags below start from the value that DebugMenuFragment's switch stored under the same key;
    // the switch's change listener sets them.

    @JvmStatic
    var isShowEventsEnabled: Boolean by StoredFlag("PREF_DEBUG_MENU_EVENTS_TOAST")

    @JvmStatic
    var showStartupTimeToast: Boolean by StoredFlag("PREF_DEBUG_MENU_STARTUP_TOAST")

    @JvmStatic
    var showAdsInitTimeToast: Boolean by StoredFlag("PREF_DEBUG_MENU_STARTUP_ADS")

    /**
     * Test banner ads.
     */
    @JvmStatic
    var useTestAds: Boolean by StoredFlag("DEBUG_MENU_TEST_BANNER_ADS")

    @JvmStatic
    var testInterstitialAds: Boolean by StoredFlag("DEBUG_MENU_TEST_INTERSTITIAL_ADS")

    @JvmStatic
    var testRewardedAds: Boolean by StoredFlag("DEBUG_MENU_TEST_REWARDED_ADS")

    @JvmStatic
    var testNativeAds: Boolean by StoredFlag("DEBUG_MENU_TEST_NATIVE_ADS")

    @JvmStatic
    var testAppOpenAds: Boolean by StoredFlag("DEBUG_MENU_TEST_APPOPEN_ADS")

    @JvmStatic
    var testCrossPromoBannerSetting: Boolean by StoredFlag("DEBUG_MENU_TEST_CROSSPROMO_BANNER_ADS")

    @JvmStatic
    var forceBlackFridayBanner: Boolean by StoredFlag("DEBUG_MENU_BLACK_FRIDAY_EMULATED")

    // No item of the menu sets these two; they stay off unless code sets them.

    @JvmStatic
    var isAdsDiagnosticsEnabled = false

    @JvmStatic
    var simulatePassCampaignFlow = false

    /**
     * Returns the map itself, not a copy, so items added later appear in it.
     */
    @JvmStatic
    fun getItems(): Map<MenuCategory, List<DebugMenuItem>> = items

    @JvmStatic
    @JvmOverloads
    fun addText(
        category: MenuCategory,
        title: String,
        summary: String? = null,
        clickListener: ClickListener? = null,
    ) {
        add(category, DebugMenuItem.Text(title, summary, clickListener))
    }

    @JvmStatic
    @JvmOverloads
    fun addSwitch(
        category: MenuCategory,
        title: String,
        summary: String? = null,
        key: String,
        changeListener: ChangeListener? = null,
    ) {
        // The switch keeps its state in the settings under key; passing one of the StoredFlag keys
        // makes that flag start from the switch.
        add(category, DebugMenuItem.Switch(title, summary, key, changeListener))
    }

    private fun add(category: MenuCategory, item: DebugMenuItem) {
        // Adding is locked on items, so items may be registered from several threads.
        synchronized(items) {
            // A category enters the map with its first item, and items keep the order they were
            // added in.
            items.getOrPut(category) { ArrayList() }.add(item)
        }
    }

    @JvmStatic
    fun addDebugMenuListener(listener: OnEnableListener) {
        // A listener added twice is told twice; one remove call takes out only one entry.
        listeners.add(listener)
    }

    @JvmStatic
    fun removeDebugMenuListener(listener: OnEnableListener) {
        listeners.remove(listener)
    }

    /**
     * A flag kept in the application settings under key: read when DebugMenu is first used, written
     * on every change, then passed to onChange.
     */
    private class StoredFlag(
        private val key: String,
        private val onChange: ((Boolean) -> Unit)? = null,
    ) : ObservableProperty<Boolean>(ApplicationDelegateBase.getApplicationSettings().getBoolean2(key, false)) {

        /**
         * Called after every assignment, even one that leaves the value unchanged, so the settings
         * are written and the listeners told again.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            // Written before onChange runs, so a listener that reads the settings already sees the
            // new value.
            ApplicationDelegateBase.getApplicationSettings().putBoolean2(key, newValue)
            onChange?.invoke(newValue)
        }
    }
}

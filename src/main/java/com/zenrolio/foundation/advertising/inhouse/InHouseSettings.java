/*
 * Persists in-house banner state in app settings under the "in-house" scope: whether the
 * cross-promo and subscribe banners were shown, a promoted flag per CrossPromoBannerApp, and a
 * counter over four priority groups. updatePriorityGroup advances the counter, and
 * getInHouseBannerPriorityGroup reads it back as an InHouseAppPriority.
 */
package com.zenrolio.foundation.advertising.inhouse;

import com.zenrolio.foundation.android.platformmanagement.AndroidApplicationSettings;
import com.zenrolio.foundation.applicationmanagement.IApplicationSettings;
import com.zenrolio.foundation.applicationmanagement.ScopedApplicationSettings;

public class InHouseSettings {
    public static final String SETTING_CROSS_PROMO_BANNER_WAS_SHOWN = "cross_promo_banner_was_shown";
    public static final String SETTINGS_SUBSCRIBE_BANNER_WAS_SHOWN = "subscribe_banner_was_shown";
    public static final String SETTING_INHOUSE_PRIORITY_GROUP = "inhouse_priority_group";
    public static final String SETTINGS_PREFIX = "in-house";
    public static final String SETTING_APP_WAS_PROMOTED_PREFIX = "app_promoted_";

    private final IApplicationSettings settings;

    public InHouseSettings() {
        this(new AndroidApplicationSettings());
    }

    /**
     * Wraps the given settings in ScopedApplicationSettings with SETTINGS_PREFIX, so every key
     * below is stored inside that scope.
     */
    public InHouseSettings(IApplicationSettings settings) {
        this.settings = new ScopedApplicationSettings(settings, SETTINGS_PREFIX);
    }

    public String getScopedSettingsPrefix() {
        return SETTINGS_PREFIX;
    }

    /**
     * The key is the prefix plus the linked ZenrolioApp name, so the flag follows the app name
     * rather than the enum constant.
     */
    public void setAppWasPromoted(CrossPromoBannerApp app) {
        settings.putBoolean(SETTING_APP_WAS_PROMOTED_PREFIX + app.zenrolioApp.getName(), true);
    }

    public boolean getAppWasPromoted(CrossPromoBannerApp app) {
        return settings.getBoolean(SETTING_APP_WAS_PROMOTED_PREFIX + app.zenrolioApp.getName(), false);
    }

    /**
     * Removes the flag for each current enum constant only. Keys written under names no longer in
     * the enum remain.
     */
    public void clearAllAppWasPromoted() {
        for (CrossPromoBannerApp app : CrossPromoBannerApp.values()) {
            settings.remove(InHouseSettings.SETTING_APP_WAS_PROMOTED_PREFIX + app.zenrolioApp.getName());
        }
    }

    public boolean getCrossPromoBannerWasShown() {
        return settings.getBoolean(InHouseSettings.SETTING_CROSS_PROMO_BANNER_WAS_SHOWN, false);
    }

    public void setCrossPromoBannerWasShown(boolean f) {
        settings.putBoolean(InHouseSettings.SETTING_CROSS_PROMO_BANNER_WAS_SHOWN, f);
    }

    public boolean getSubscribeBannerWasShown() {
        return settings.getBoolean(InHouseSettings.SETTINGS_SUBSCRIBE_BANNER_WAS_SHOWN, false);
    }

    public void setSubscribeBannerWasShown(boolean f) {
        settings.putBoolean(InHouseSettings.SETTINGS_SUBSCRIBE_BANNER_WAS_SHOWN, f);
    }
    /**
     * The counter runs 0, 1, 2, 3 and wraps, so with 3 stored, (3 + 1) % 4 gives 0. getInt takes
     * the default first, so an unset counter reads 0 and the first update stores 1.
     */
    public void updatePriorityGroup() {
        int priorityGroupsCount = 4;
        int current = settings.getInt(0, InHouseSettings.SETTING_INHOUSE_PRIORITY_GROUP);
        current = (current + 1) % priorityGroupsCount;
        settings.putInt(current, InHouseSettings.SETTING_INHOUSE_PRIORITY_GROUP);
    }
    /**
     * Maps counter values 0 to 3 to High, Medium, High and Low, so High comes up two steps in
     * four. Any value outside 0 to 3 also falls back to High.
     */
    public InHouseAppPriority getInHouseBannerPriorityGroup() {
        switch (settings.getInt(0, InHouseSettings.SETTING_INHOUSE_PRIORITY_GROUP)) {
            case 0:
                return InHouseAppPriority.High;
            case 1:
                return InHouseAppPriority.Medium;
            case 2:
                return InHouseAppPriority.High;
            case 3:
                return InHouseAppPriority.Low;
        }
        return InHouseAppPriority.High;
    }


}

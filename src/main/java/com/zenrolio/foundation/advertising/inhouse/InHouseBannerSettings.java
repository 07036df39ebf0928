/*
 * Ties the inherited InHouseSettings to the "in-house" scope: the application settings pass
 * straight to the base class, and getScopedSettingsPrefix returns SETTINGS_PREFIX.
 */
package com.zenrolio.foundation.advertising.inhouse;

import com.zenrolio.foundation.applicationmanagement.IApplicationSettings;

public class InHouseBannerSettings extends InHouseSettings {
    public static final String SETTINGS_PREFIX = "in-house";

    public InHouseBannerSettings(IApplicationSettings iApplicationSettings) {
        super(iApplicationSettings);
    }

    @Override
    public String getScopedSettingsPrefix() {
        return SETTINGS_PREFIX;
    }
}

package com.zenrolio.foundation.android.platformmanagement.settings;

/**
 * What the application remembers about its use across launches: install and upgrade history and
 * the launch count.
 */
public interface IUserExperienceSettings {

    int getLaunchCount();

    /**
     * Names the settings keys; the default provider uses the "application." keys.
     */
    interface KeyProvider {
    }
}

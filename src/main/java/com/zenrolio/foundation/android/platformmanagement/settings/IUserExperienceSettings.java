package com.zenrolio.foundation.android.platformmanagement.settings;

/**
 * What the application records about its use: install, upgrade and launch facts.
 */
public interface IUserExperienceSettings {

    /**
     * Names the settings keys under which the facts are kept.
     */
    interface KeyProvider {
    }
}

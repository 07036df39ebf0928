package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.location.Location;

/**
 * What the ad networks may be told about the user and the device for targeting
 * (AndroidUserTargetingInformation reads it on Android).
 */
public interface IUserTargetingInformation {
    /**
     * When this is false for a provider, getLocationForProvider gives it null.
     */
    boolean allowLocationForProvider(String providerName);

    String getDeviceManufacturer();

    String getDeviceModel();

    /**
     * UNKNOWN when the user's gender is not known.
     */
    Gender getGender();

    String getLanguage();

    /**
     * The last known location when the provider may have it, else null.
     */
    Location getLocationForProvider(String providerName);

    String getVersion();

    boolean hasAmazonApp();

    boolean hasAmazonAppStore();

    boolean hasKindleReader();
}

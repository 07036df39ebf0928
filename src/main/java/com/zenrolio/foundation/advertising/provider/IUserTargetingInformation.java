package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.location.Location;

/**
 * What ad requests may tell a network about the user and the device.
 */
public interface IUserTargetingInformation {
    /**
     * Whether the named network may be told the device's location.
     */
    boolean allowLocationForProvider(String providerName);

    String getDeviceManufacturer();

    String getDeviceModel();

    Gender getGender();

    String getLanguage();

    /**
     * The location for the named network, or null when it may not have one or none is known.
     */
    Location getLocationForProvider(String providerName);

    String getVersion();

    boolean hasAmazonApp();

    boolean hasAmazonAppStore();

    boolean hasKindleReader();
}

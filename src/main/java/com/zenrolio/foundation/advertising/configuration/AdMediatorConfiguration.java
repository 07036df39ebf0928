/*
 * Holds an ordered, read-only view of the banner unit configurations for one ad area.
 */
package com.zenrolio.foundation.advertising.configuration;

import com.zenrolio.foundation.android.advertising.banner.BannerAdConfiguration;

import java.util.Collections;
import java.util.List;

/**
 * The banner units an ad area asks, in order.
 */
public class AdMediatorConfiguration {
    private final List<BannerAdConfiguration> adUnitConfigurations;

    public AdMediatorConfiguration(List<BannerAdConfiguration> adUnitConfigurations) {
        // The wrapper blocks edits made through this object, but the caller's list is not copied,
        // so later changes to it still show through; a null list throws here.
        this.adUnitConfigurations = Collections.unmodifiableList(adUnitConfigurations);
    }

    public List<BannerAdConfiguration> getAdUnitConfigurations() {
        return adUnitConfigurations;
    }

    public boolean isEmpty() {
        return adUnitConfigurations.isEmpty();
    }
}

/*
 * AppLovin banner ad-unit configuration. It maps its size class to a fixed ad size and rebuilds
 * itself with new show-rate options while keeping the same unit id and size class.
 */
package com.zenrolio.foundation.advertising.applovin.configuration;

import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;
import com.zenrolio.foundation.layout.SizeN;

@AdUnitProvider(name = "AppLovin")
public class AppLovinBannerAdUnitConfiguration extends AdUnitConfiguration {

    /**
     * Decides the reported ad size and is carried over unchanged when the configuration is
     * rebuilt.
     */
    private final AdSizeClass adSizeClass;

    public AppLovinBannerAdUnitConfiguration(String adUnitId, AdSizeClass adSizeClass) {
        // Falls back to AdUnitOptions.Default when no options are given.
        this(adUnitId, adSizeClass, AdUnitOptions.Default);
    }

    public AppLovinBannerAdUnitConfiguration(String adUnitId, AdSizeClass adSizeClass, AdUnitOptions options) {
        super(adUnitId, options);
        this.adSizeClass = adSizeClass;
    }

    @Override
    public SizeN getActualAdSize() {
        // Only BANNER maps to 320x50; every other class, LEADERBOARD included, reports 728x90.
        return adSizeClass == AdSizeClass.BANNER ? AdUnitConfiguration.ADSIZE_320x50 : AdUnitConfiguration.ADSIZE_728x90;
    }

    @Override
    public String getId() {
        // Returns the fixed provider name rather than the ad unit id, so all AppLovin
        // configurations share this id.
        return "AppLovin";
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showPercentage, int showInterval) {
        var updatedOptions = reconfigureWithOptions(showPercentage, showInterval);
        // Returns a new instance and leaves this one unchanged.
        return new AppLovinBannerAdUnitConfiguration(getAdUnitId(), adSizeClass, updatedOptions);
    }
}

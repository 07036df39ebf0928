/*
 * Base ad configuration for AppLovin. It keeps one banner ad-unit info and, on each request,
 * builds an AppLovinAdConfigurationVariant from it to compute the mediator configuration for the
 * given size and size class.
 */
package com.zenrolio.foundation.advertising.applovin.configuration;

import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.advertising.configuration.BannerAdUnitInfo;
import com.zenrolio.foundation.android.advertising.configuration.BaseAdConfiguration;
import com.zenrolio.foundation.layout.SizeN;

public class AppLovinAdConfiguration extends BaseAdConfiguration {

    private final BannerAdUnitInfo adUnitInfo;

    public AppLovinAdConfiguration(BannerAdUnitInfo adUnitInfo) {
        this.adUnitInfo = adUnitInfo;
    }

    @Override
    public AdMediatorConfiguration getAdConfiguration(SizeN size, AdSizeClass adSizeClass) {
        // A new variant is built on every call and no result is cached, so equal inputs rebuild an
        // equal list each time.
        return new AppLovinAdConfigurationVariant(adUnitInfo).getAdConfiguration(size, adSizeClass);
    }
}

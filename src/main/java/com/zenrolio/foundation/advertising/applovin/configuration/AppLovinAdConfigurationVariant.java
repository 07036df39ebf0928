/*
 * Decides which ad units a mediator should try for one size request, producing a list with an
 * optional in-house unit first and then at most one AppLovin banner unit. The choice depends on
 * the ad-unit info flags, the requested size class, and whether a 320x50 banner fits a size made
 * from the screen width and the size class height.
 */
package com.zenrolio.foundation.advertising.applovin.configuration;

import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.BannerAdUnitInfo;
import com.zenrolio.foundation.advertising.configuration.IAdConfigurationVariant;
import com.zenrolio.foundation.advertising.configuration.InHouseAdUnitConfiguration;
import com.zenrolio.foundation.layout.SizeN;

import java.util.LinkedList;

public class AppLovinAdConfigurationVariant implements IAdConfigurationVariant {

    private final BannerAdUnitInfo adUnitInfo;

    public AppLovinAdConfigurationVariant(BannerAdUnitInfo adUnitInfo) {
        this.adUnitInfo = adUnitInfo;
    }

    @Override
    public AdMediatorConfiguration getAdConfiguration(SizeN screenSize, AdSizeClass adSizeClass) {
        // The list keeps insertion order, so an in-house unit, when added, always comes before the
        // AppLovin unit.
        LinkedList<AdUnitConfiguration> adProviderConfigs = new LinkedList<>();

        // The fit test pairs the screen width with the size class height rather than the screen
        // height; for example, a 360-wide screen and a class height of 50 give 360x50.
        SizeN averageDeviceResolution = new SizeN(screenSize.width, adSizeClass.getHeight());
        var smartBannerSize = AdUnitConfiguration.ADSIZE_320x50;
        boolean isSmartBannerAppropriate =
            AdUnitConfiguration.isGoodFit(smartBannerSize, averageDeviceResolution);

        // InHouse ads are added only for the banner size class
        if (adUnitInfo.inHouseAdsEnabled() && adSizeClass == AdSizeClass.BANNER) {
            adProviderConfigs.add(new InHouseAdUnitConfiguration(smartBannerSize));
        }

        // Without AppLovin support the list holds at most the in-house unit and may be empty.
        if (adUnitInfo.supportsAppLovinMediation()) {

            if (adUnitInfo.supportsAmazonMediation()) {
                // if both are supported, show AppLovin for leaderboard or when a 320x50 banner fits

                if (adSizeClass == AdSizeClass.LEADERBOARD) {
                    adProviderConfigs.add(new AppLovinBannerAdUnitConfiguration(adUnitInfo.getAppLovinAdUnitId(), adSizeClass));
                } else if (isSmartBannerAppropriate) {
                    adProviderConfigs.add(new AppLovinBannerAdUnitConfiguration(adUnitInfo.getAppLovinAdUnitId(), adSizeClass));
                }
            } else {
                // without Amazon, every size class is shown from AppLovin

                adProviderConfigs.add(new AppLovinBannerAdUnitConfiguration(adUnitInfo.getAppLovinAdUnitId(), adSizeClass));
            }
        }

        return new AdMediatorConfiguration(adProviderConfigs);
    }
}

/*
 * Builds the ordered list of banner ad unit configurations for one placement, given the space
 * available and its size class. The enabled flags and ad unit IDs come from the shared unitInfo.
 * The available size is first normalized through AdHelper, and that result drives the smart and
 * best-fit sizes and the 320x50 fit check. Each enabled network is appended in a fixed sequence,
 * from in-house first to AdMob fill last. The list is then wrapped in an AdMediatorConfiguration,
 * so its order is the order of the add calls below.
 */
package com.zenrolio.foundation.android.advertising.integration;

import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AmazonBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.FacebookBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.IAdConfigurationVariant;
import com.zenrolio.foundation.advertising.configuration.InHouseAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MillennialBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.provider.AdHelper;
import com.zenrolio.foundation.layout.SizeN;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseAdConfigurationVariant implements IAdConfigurationVariant {
   /**
    * Source of every enabled flag and ad unit ID, read again on each getAdConfiguration call.
    */
   public final BannerAdUnitInfo unitInfo;

   public BaseAdConfigurationVariant(BannerAdUnitInfo unitInfo) {
      this.unitInfo = unitInfo;
   }

   @Override
   public AdMediatorConfiguration getAdConfiguration(SizeN availableSize, AdSizeClass sizeClass) {
      List<AdUnitConfiguration> configurations = new LinkedList<>();
      SizeN normalizedSize = AdHelper.getAdSize(availableSize, sizeClass);
      // When false, the non-leaderboard branches of MoPub premium, MoPub standard, Millennial and
      // Facebook add nothing, so those networks drop out for that size.
      boolean fits320x50 = AdUnitConfiguration.isGoodFit(AdUnitConfiguration.ADSIZE_320x50, normalizedSize);
      AdUnitOptions fastOptions = new AdUnitOptions(null, 1, 5);
      // Shared by the Millennial and Facebook entries. Its second argument is 0, the same value
      // moPubWeight takes when the AdMob waterfall is also on.
      AdUnitOptions fastOptionsLast = new AdUnitOptions(null, 0, 5);
      // In-house is added only for the BANNER class, and always at the fixed 320x50 size, whatever
      // the normalized size.
      if (this.unitInfo.isInHouseEnabled() && sizeClass == AdSizeClass.BANNER) {
         configurations.add(new InHouseAdUnitConfiguration(AdUnitConfiguration.ADSIZE_320x50));
      }

      // Reused by the AdMob and MoPub waterfall branches. Any size class other than LEADERBOARD
      // takes the banner ID.
      String adUnitId;
      if (this.unitInfo.isAdMobWaterfallEnabled()) {
         if (sizeClass == AdSizeClass.LEADERBOARD) {
            adUnitId = this.unitInfo.getAdMobWaterfallLeaderboardAdUnitId();
         } else {
            adUnitId = this.unitInfo.getAdMobWaterfallBannerAdUnitId();
         }

         // The size is derived from the normalized size rather than fixed, so this entry is added
         // without checking fits320x50.
         configurations.add(new AdMobBannerAdUnitConfiguration(adUnitId, AdMobBannerAdUnitConfiguration.createSmartSize(normalizedSize), new AdUnitOptions("AdMobWaterfall", 1, 30)));
      }

      if (this.unitInfo.isMoPubWaterfallEnabled()) {
         // This is 1 only when the AdMob waterfall is off. With both waterfalls enabled, AdMob
         // gets 1 and MoPub gets 0.
         float moPubWeight = !this.unitInfo.isAdMobWaterfallEnabled() ? 1 : 0;
         if (sizeClass == AdSizeClass.LEADERBOARD) {
            adUnitId = this.unitInfo.getMoPubWaterfallLeaderboardAdUnitId();
         } else {
            adUnitId = this.unitInfo.getMoPubWaterfallBannerAdUnitId();
         }

         com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration.AdSize adSize;
         // The size is chosen from the size class alone and is not gated by fits320x50, unlike the
         // premium and standard branches below.
         if (sizeClass == AdSizeClass.LEADERBOARD) {
            adSize = com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration.AdSize.Banner728x90;
         } else {
            adSize = com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration.AdSize.Banner320x50;
         }

         configurations.add(new MoPubBannerAdUnitConfiguration(adUnitId, adSize, new AdUnitOptions("MoPubWaterfall", moPubWeight, 30)));
      }

      if (this.unitInfo.isMoPubPremiumEnabled()) {
         // A leaderboard entry is always added. For other classes the 320x50 entry needs
         // fits320x50, otherwise this network contributes nothing.
         if (sizeClass == AdSizeClass.LEADERBOARD) {
            configurations.add(new MoPubBannerAdUnitConfiguration(this.unitInfo.getMoPubPremiumLeaderboardAdUnitId(), com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration.AdSize.Banner728x90, new AdUnitOptions("MoPubPremium", 1, 5)));
         } else if (fits320x50) {
            configurations.add(new MoPubBannerAdUnitConfiguration(this.unitInfo.getMoPubPremiumBannerAdUnitId(), com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration.AdSize.Banner320x50, new AdUnitOptions("MoPubPremium", 1, 5)));
         }
      }

      if (this.unitInfo.isAmazonEnabled()) {
         // Added for every size class, with the size picked from the normalized size.
         configurations.add(new AmazonBannerAdUnitConfiguration(this.unitInfo.getAmazonAdUnitId(), AmazonBannerAdUnitConfiguration.bestSizeFor(normalizedSize)));
      }

      if (this.unitInfo.isMoPubStandardEnabled()) {
         if (sizeClass == AdSizeClass.LEADERBOARD) {
            configurations.add(new MoPubBannerAdUnitConfiguration(this.unitInfo.getMoPubStandardLeaderboardAdUnitId(), com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration.AdSize.Banner728x90, new AdUnitOptions("MoPubStandard", 1, 5)));
         } else if (fits320x50) {
            configurations.add(new MoPubBannerAdUnitConfiguration(this.unitInfo.getMoPubStandardBannerAdUnitId(), com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration.AdSize.Banner320x50, new AdUnitOptions("MoPubStandard", 1, 5)));
         }
      }

      if (this.unitInfo.isMillennialEnabled()) {
         if (sizeClass == AdSizeClass.LEADERBOARD) {
            configurations.add(new MillennialBannerAdUnitConfiguration(this.unitInfo.getMillennialSiteId(), this.unitInfo.getMillennialAdUnitId(), com.zenrolio.foundation.advertising.configuration.MillennialBannerAdUnitConfiguration.AdSize.SIZE_728x90, fastOptionsLast));
         } else if (fits320x50) {
            configurations.add(new MillennialBannerAdUnitConfiguration(this.unitInfo.getMillennialSiteId(), this.unitInfo.getMillennialAdUnitId(), com.zenrolio.foundation.advertising.configuration.MillennialBannerAdUnitConfiguration.AdSize.SIZE_320x50, fastOptionsLast));
         }
      }

      if (this.unitInfo.isFacebookEnabled()) {
         if (sizeClass == AdSizeClass.LEADERBOARD) {
            configurations.add(new FacebookBannerAdUnitConfiguration(this.unitInfo.getFacebookAdUnitId(), com.zenrolio.foundation.advertising.configuration.FacebookBannerAdUnitConfiguration.AdSize.BannerHeight90, fastOptionsLast));
         } else if (fits320x50) {
            configurations.add(new FacebookBannerAdUnitConfiguration(this.unitInfo.getFacebookAdUnitId(), com.zenrolio.foundation.advertising.configuration.FacebookBannerAdUnitConfiguration.AdSize.BannerHeight50, fastOptionsLast));
         }
      }

      // Appended last, so it comes after every other network in the list.
      if (this.unitInfo.isAdMobFillEnabled()) {
         configurations.add(new AdMobBannerAdUnitConfiguration(this.unitInfo.getAdMobFillAdUnitId(), AdMobBannerAdUnitConfiguration.createSmartSize(normalizedSize), new AdUnitOptions("AdMobFill", 1, 5)));
      }

      return new AdMediatorConfiguration(configurations);
   }

}

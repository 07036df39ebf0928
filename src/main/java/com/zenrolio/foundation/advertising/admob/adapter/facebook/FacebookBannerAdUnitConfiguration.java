/*
 * Describes a Facebook banner ad unit through its AdUnitConfiguration base plus one of four fixed
 * size choices. That choice drives both the reported dp size and the text id. Instances are
 * immutable: changing the show rate builds a new configuration with the same id and size.
 * selectBestSize picks a size from the space a layout offers.
 */
package com.zenrolio.foundation.advertising.admob.adapter.facebook;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;
import com.zenrolio.foundation.layout.SizeN;

@AdUnitProvider(name="Facebook")
public class FacebookBannerAdUnitConfiguration extends AdUnitConfiguration
{
  /**
   * Never null, because the constructor rejects null before assigning it.
   */
  private final AdSize adSize;

  public FacebookBannerAdUnitConfiguration(String adUnitId, AdSize adSize, AdUnitOptions options)
  {
    super(adUnitId, options);
    // Rejected with UnsupportedOperationException, the same exception type that requestAdHelper in
    // BaseAdmobEvent catches and reports as failure code 0.
    if (adSize == null)
      throw new UnsupportedOperationException("Cannot have null ad size");
    this.adSize = adSize;
  }

  public FacebookBannerAdUnitConfiguration(String adUnitId, AdSize adSize)
  {
    this(adUnitId, adSize, AdUnitOptions.Default);
  }

  private SizeN getAdSizeInDp()
  {
    // Banner320x50 and BannerHeight50 give ADSIZE_320x50. BannerHeight90 falls out of the switch
    // to ADSIZE_600x90. BannerInterstitial takes the default and yields null.
    switch (this.adSize)
    {
    default:
      return null;
    case Banner320x50:
    case BannerHeight50:
      return AdUnitConfiguration.ADSIZE_320x50;
    case BannerHeight90:
    }
    return AdUnitConfiguration.ADSIZE_600x90;
  }

  public static AdSize selectBestSize(SizeN availableSpace)
  {
    // Only the height matters: a height of 100 gives BannerHeight90, and 89.5 gives
    // BannerHeight50.
    if (availableSpace.height >= 90.0F)
      return AdSize.BannerHeight90;
    return AdSize.BannerHeight50;
  }

  @Override
  public SizeN getActualAdSize()
  {
    return getAdSizeInDp();
  }

  public AdSize getAdSize()
  {
    return this.adSize;
  }

  @Override
  public String getId()
  {
    if (this.adSize == AdSize.Banner320x50)
      return "Facebook ad 320x50";
    if (this.adSize == AdSize.BannerHeight50)
      return "Facebook ad Height 50";
    if (this.adSize == AdSize.BannerHeight90)
      return "Facebook ad Height 90";
    if (this.adSize == AdSize.BannerInterstitial)
      return "Facebook ad Interstitial";
    return "Facebook Unknown";
  }

  @Override
  public AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeoutSeconds)
  {
    return new FacebookBannerAdUnitConfiguration(getAdUnitId(), this.adSize, reconfigureWithOptions(showRate, softTimeoutSeconds));
  }

  public static enum AdSize
  {
    Banner320x50, BannerHeight50, BannerHeight90, BannerInterstitial;

    private AdSize()
    {
    }
  }
}

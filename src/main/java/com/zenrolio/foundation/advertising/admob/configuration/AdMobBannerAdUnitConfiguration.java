/*
 * Wraps a Google Mobile Ads AdSize as an AdMob mediator ad unit configuration. It reports that
 * size in dp and builds immutable copies when the name, show rate or size options change.
 */
package com.zenrolio.foundation.advertising.admob.configuration;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;
import com.zenrolio.foundation.advertising.configuration.MediatorAdUnitConfiguration;
import com.zenrolio.foundation.layout.SizeN;
import com.google.android.gms.ads.AdSize;

@AdUnitProvider(name="AdMob")
public class AdMobBannerAdUnitConfiguration extends MediatorAdUnitConfiguration
{
  private final AdSize adSize;

  public AdMobBannerAdUnitConfiguration(String adUnitId, AdSize adSize, AdUnitOptions options)
  {
    super(adUnitId, options);
    // The size is not null-checked, and getActualAdSize and optimizedForSpace read its width and
    // height, so both need a non-null size.
    this.adSize = adSize;
  }

  private SizeN getAdSizeInDp()
  {
    return new SizeN(this.adSize.getWidth(), this.adSize.getHeight());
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
    // The id is the same for every size.
    return "AdMob Adaptive Banner";
  }

  @Override
  public AdUnitConfiguration optimizedForSpace(SizeN availableSpace)
  {
    // The fixed size comes from this unit's own AdSize, not from availableSpace, so a 320 by 50
    // size yields options fixed at 320 by 50 whatever space is offered.
    return new AdMobBannerAdUnitConfiguration(getAdUnitId(), this.adSize, reconfigureWithSize(getAdSizeInDp()));
  }

  @Override
  public MediatorAdUnitConfiguration reconfigureWithName(String name)
  {
    // Keeps the current show rate, soft timeout and fixed size, so only the name changes.
    return new AdMobBannerAdUnitConfiguration(getAdUnitId(), this.adSize, new AdUnitOptions(name, getShowRate(), getSoftTimeoutSeconds(), getFixedSizeDp()));
  }

  @Override
  public AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeoutSeconds)
  {
    return new AdMobBannerAdUnitConfiguration(getAdUnitId(), this.adSize, reconfigureWithOptions(showRate, softTimeoutSeconds));
  }
}

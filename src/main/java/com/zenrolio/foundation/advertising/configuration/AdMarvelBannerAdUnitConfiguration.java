/*
 * Configuration for an AdMarvel banner: a partner ID and a fixed dp size, added to the base ad
 * unit ID and options.
 */
package com.zenrolio.foundation.advertising.configuration;

import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.layout.SizeN;

@AdUnitProvider(name="AdMarvel")
public class AdMarvelBannerAdUnitConfiguration
  extends AdUnitConfiguration
{
  public final String partnerId;
  public final SizeN adSizeDp;
  
  public AdMarvelBannerAdUnitConfiguration(String partnerId, String adUnitId, SizeN adSizeDp)
  {
    this(partnerId, adUnitId, adSizeDp, AdUnitOptions.Default);
  }
  
  public AdMarvelBannerAdUnitConfiguration(String partnerId, String adUnitId, SizeN adSizeDp, AdUnitOptions adUnitOptions)
  {
    super(adUnitId, adUnitOptions);
    this.partnerId = partnerId;
    this.adSizeDp = adSizeDp;
  }
  
  @Override
  public SizeN getActualAdSize()
  {
    return adSizeDp;
  }
  
  @Override
  public String getId()
  {
    // Produces "AdMarvel " followed by the ad unit ID.
    return StringHelper.concat("AdMarvel ", new Object[] { getAdUnitId() });
  }
  
  public String getPartnerId()
  {
    return partnerId;
  }
  
  @Override
  public AdUnitConfiguration reconfigureWithShowRate(float showRate, int thresholdInMilliseconds)
  {
    // The new instance keeps the partner ID, unit ID and size and replaces only the options.
    return new AdMarvelBannerAdUnitConfiguration(getPartnerId(), getAdUnitId(), adSizeDp, reconfigureWithOptions(showRate, thresholdInMilliseconds));
  }
}

/*
 * Configuration for an Amazon DTB slot: the base ad unit ID, a slot UUID and a dp size, always
 * with default options.
 */
package com.zenrolio.foundation.advertising.configuration;

import com.zenrolio.foundation.layout.SizeN;

@AdUnitProvider(name="AmazonDTB")
public class AmazonDTBAdUnitConfiguration
  extends AdUnitConfiguration
{
  public final SizeN adSizeDp;
  public final String slotUUID;
  
  public AmazonDTBAdUnitConfiguration(String adUnitId, String slotUUID, SizeN adSizeDp)
  {
    super(adUnitId, AdUnitOptions.Default);
    this.slotUUID = slotUUID;
    this.adSizeDp = adSizeDp;
  }
  
  @Override
  public SizeN getActualAdSize()
  {
    return adSizeDp;
  }
  
  public String getSlotUUID()
  {
    return slotUUID;
  }
  
  @Override
  public String getId()
  {
    // Every slot returns the same ID.
    return "AmazonDTB";
  }
  
  @Override
  public AdUnitConfiguration reconfigureWithShowRate(float showRate, int thresholdInMilliseconds)
  {
    // No copy is produced; callers receive null for this type.
    return null;
  }
}

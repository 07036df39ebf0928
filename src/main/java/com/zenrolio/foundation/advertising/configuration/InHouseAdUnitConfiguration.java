/*
 * Configuration for the InHouse provider, whose annotation requires 15 seconds of display. It
 * reports its given size as the actual size and uses "(empty)" as ad unit id.
 */
package com.zenrolio.foundation.advertising.configuration;

import com.zenrolio.foundation.layout.SizeN;

@AdUnitProvider(
   name = "InHouse",
   requiredDisplayTime = 15
)
public class InHouseAdUnitConfiguration extends AdUnitConfiguration {
   public static final AdUnitOptions Default;
   private SizeN adSize;

   static {
      Default = new AdUnitOptions("InHouse");
   }

   public InHouseAdUnitConfiguration(SizeN adSize) {
      this(adSize, Default);
   }

   public InHouseAdUnitConfiguration(SizeN adSize, AdUnitOptions options) {
      super("(empty)", options);
      this.adSize = adSize;
   }

   public SizeN getActualAdSize() {
      return this.adSize;
   }

   public String getId() {
      return "InHouse";
   }

   /**
    * The copy shares the same size object and keeps the resolved settings name.
    */
   public AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeoutSeconds) {
      return new InHouseAdUnitConfiguration(this.adSize, this.reconfigureWithOptions(showRate, softTimeoutSeconds));
   }
}

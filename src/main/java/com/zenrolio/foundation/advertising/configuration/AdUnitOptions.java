/*
 * Immutable per-unit settings copied by AdUnitConfiguration: settings name, show rate, soft
 * timeout in seconds and an optional fixed size in dp. Omitted values default to show rate 1.0, a
 * 15-second timeout and no fixed size.
 */
package com.zenrolio.foundation.advertising.configuration;

import com.zenrolio.foundation.layout.SizeN;

public class AdUnitOptions {
   /**
    * Its name is null, so configurations built from it use their provider name as settings name.
    */
   public static final AdUnitOptions Default = new AdUnitOptions((String)null);
   private final SizeN fixedSizeDp;
   private final String name;
   private final float showRate;
   private final int softTimeoutSeconds;

   public AdUnitOptions(String name) {
      this(name, 1.0F, 15, (SizeN)null);
   }

   public AdUnitOptions(final String name, final float showRate, final int softTimeoutSeconds) {
      this(name, showRate, softTimeoutSeconds, null);
   }

   public AdUnitOptions(final String name, final float showRate, final int softTimeoutSeconds, final SizeN fixedSizeDp) {
      this.showRate = showRate;
      this.name = name;
      this.softTimeoutSeconds = softTimeoutSeconds;
      this.fixedSizeDp = fixedSizeDp;
   }

   public SizeN getFixedSizeDp() {
      return this.fixedSizeDp;
   }

   public String getName() {
      return this.name;
   }

   public float getShowRate() {
      return this.showRate;
   }

   public int getSoftTimeoutSeconds() {
      return this.softTimeoutSeconds;
   }
}

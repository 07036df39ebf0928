/*
 * Base for configurations that must also produce a copy under a different name.
 */
package com.zenrolio.foundation.advertising.configuration;

public abstract class MediatorAdUnitConfiguration extends AdUnitConfiguration {
   public MediatorAdUnitConfiguration(String adUnitId, AdUnitOptions options) {
      super(adUnitId, options);
   }

   public abstract MediatorAdUnitConfiguration reconfigureWithName(String name);
}

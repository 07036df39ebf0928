/*
 * Pairs a custom adapter registration's name and configuration type with a function that maps a
 * mediated ad helper to AdMob network extras.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.provider.mediation.CustomAdapterRegistration;
import com.google.android.gms.ads.mediation.NetworkExtras;

import system.Func1;

public class NativeAdapterRegistration extends CustomAdapterRegistration {
   /**
    * The constructor does not check this for null.
    */
   private Func1<IMediatedAdHelper, NetworkExtras> extrasFactory;

   public NativeAdapterRegistration(String name, Class<? extends AdUnitConfiguration> adType, Func1<IMediatedAdHelper, NetworkExtras> extrasFactory) {
      // The extras factory argument is stored and returned by getExtrasFactory.
      super(name, adType);
      this.extrasFactory = extrasFactory;
   }

   public Func1<IMediatedAdHelper, NetworkExtras> getExtrasFactory() {
      return this.extrasFactory;
   }
}

/*
 * Adapts AdMob's custom-event interstitial calls onto the interstitial machinery of the base
 * class. requestInterstitialAd prepares the platform for an ad request.
 * requestInterstitialAdInternal then checks the listener and initializes the request with the
 * subclass's ad type and label. It hands requestAdHelper a wrapper around the AdMob listener. The
 * wrapper turns cache-layer events into AdMob listener calls and tracks whether the ad is on
 * screen. destroy and showInterstitial go to the debug surrogate when one is held, otherwise to
 * the base class.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import android.content.Context;
import android.os.Bundle;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedInterstitialAdRequestListener;
import com.zenrolio.foundation.android.platformmanagement.AndroidPlatformSpecific;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import system.Func;

public abstract class BaseCustomEventInterstitial extends BaseAdmobEventInterstitial implements CustomEventInterstitial {
   private static Func<DebugSurrogateInterstitial> surrogateFactory = null;
   public boolean thisInstanceIsTheSurrogate;
   private CustomEventInterstitial debugSurrogate;

   public BaseCustomEventInterstitial(Log log) {
      super(log);
   }

   // Intentionally does nothing; the debug surrogate is never installed.
   public static void setDebugSwitcheroo(Func<DebugSurrogateInterstitial> factory) {
   }

   public void destroy() {
      CustomEventInterstitial surrogate = this.debugSurrogate;
      if(surrogate != null) {
         surrogate.onDestroy();
      } else {
         super.destroy();
      }
   }

   /**
    * Subclasses name their configuration type here, and it is passed to initializeRequest on every
    * request.
    */
   public abstract Class<? extends AdUnitConfiguration> getAdType();

   /**
    * The simple class name labels both request initialization and requestAdHelper, so each
    * subclass gets a distinct label without overriding.
    */
   public String getLabel() {
      return this.getClass().getSimpleName();
   }

   public void onDestroy() {
   }

   public void onPause() {
   }

   public void onResume() {
   }

   /**
    * The cast requires the platform singleton to be the Android implementation, and the extras
    * bundle is not passed on.
    */
   public void requestInterstitialAd(Context context, CustomEventInterstitialListener listener, String serverParameter, MediationAdRequest request, Bundle extras) {
      ((AndroidPlatformSpecific)PlatformSpecific.getInstance()).prepareForAdRequest();
      this.requestInterstitialAdInternal(context, listener, serverParameter, request);
   }

   public void requestInterstitialAdInternal(Context context, CustomEventInterstitialListener listener, String serverParameter, MediationAdRequest request) {
      // With no listener there is nothing to report to, so the request is dropped after logging,
      // with no callback.
      if(listener == null) {
         this.log.errorWithStackTrace("listener is null!");
      } else if(!this.initializeRequest(request, this.getAdType(), this.getLabel())) {
         // A failed initialization is reported at once with error code 0, and requestAdHelper is
         // not called.
         listener.onAdFailedToLoad(0);
      } else {
         this.requestAdHelper(new BaseCustomEventInterstitial.AdListenerWrapper(listener), context, this.getLabel(), serverParameter);
      }

   }

   public void showInterstitial() {
      CustomEventInterstitial surrogate = this.debugSurrogate;
      if(surrogate != null) {
         surrogate.showInterstitial();
      } else {
         this.show();
      }
   }

   public static class AdListenerWrapper implements ICachedInterstitialAdRequestListener {
      /**
       * True from onAdShown until onAdDismissed.
       */
      private boolean isShown;
      private CustomEventInterstitialListener listener;

      public AdListenerWrapper(CustomEventInterstitialListener listener) {
         this.listener = listener;
      }

      public void onAdDismissed() {
         this.listener.onAdClosed();
         this.isShown = false;
      }

      public void onAdFailure(int errorCode) {
         this.listener.onAdFailedToLoad(errorCode);
         // A failure while the ad is on screen also closes it.
         if(this.isShown) {
            this.onAdDismissed();
         }

      }

      public void onAdShown() {
         this.isShown = true;
         this.listener.onAdOpened();
      }

      public void onReceivedAd() {
         this.listener.onAdLoaded();
      }
   }
}

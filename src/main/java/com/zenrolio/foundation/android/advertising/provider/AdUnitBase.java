/*
 * Base for banner ad units that wrap a native View. Provider events arrive through a listener
 * adapter into AdUnitListenerForwarder. It forwards only the first received ad or failure after
 * each requestAd and passes other events straight through. Subclasses supply the request, the
 * teardown and the configuration type. A static map from view classes to configuration classes,
 * filled by registerAdViewMapping, lets findMediatedAdType search the view tree for a registered
 * provider view.
 */
package com.zenrolio.foundation.android.advertising.provider;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.advertising.provider.internal.AdUnitListenerAdapterBase;
import com.zenrolio.foundation.datetime.Duration;
import com.zenrolio.foundation.diagnostics.Log;

import java.util.HashMap;
import java.util.Map;

public abstract class AdUnitBase implements IAdUnit
{
   /**
    * Created on first use and shared by all ad units; lookups use the exact view class as key.
    */
   private static Map<Class<? extends View>, Class<? extends AdUnitConfiguration>> adViewMap = null;
   private final View nativeAdView;
   private final Log log;
   private final com.zenrolio.foundation.android.advertising.provider.AdUnitBase.AdUnitListenerForwarder adUnitListenerForwarder;
   /**
    * Uptime of the last requestAd or updateHeartbeat; it is 0 before either, so the elapsed time
    * then equals the full uptime.
    */
   private long lastHeartbeatTimeMillis;

   public AdUnitBase(View adView, AdUnitListenerAdapterBase<IBannerAdUnitListener> adUnitListenerAdapter, Log log)
   {
      this.log = log;
      nativeAdView = adView;
      // Building the forwarder registers its inner listener on the adapter, so provider events
      // flow from this point on.
      adUnitListenerForwarder = new AdUnitListenerForwarder(adUnitListenerAdapter);
   }

   @Override
   public void abortAdRequest()
   {
      // Nothing.
   }

   @Override
   public void addListener(IBannerAdUnitListener adUnitListener)
   {
      adUnitListenerForwarder.addListener(adUnitListener);
   }

   /**
    * Detaches the forwarder first, then runs the subclass teardown, then removes the view from its
    * parent if that parent is a ViewGroup.
    */
   @Override
   public final void destroy()
   {
      adUnitListenerForwarder.removeListener();
      destroyAdView();

      if (nativeAdView != null)
      {
         final ViewParent parent = nativeAdView.getParent();

         if (parent instanceof ViewGroup)
         {
            ((ViewGroup) parent).removeView(nativeAdView);
         }
      }
   }

   /**
    * Returns the mediated advertising concrete implementation class type to display ads for this provider. Can return
    * null.
    */
   @Override
   public Class<? extends AdUnitConfiguration> getMediatedAdType()
   {
      return null;
   }

   /**
    * Uses the mediated type when there is one, otherwise this unit's own configuration type. The
    * base getMediatedAdType returns null, so without an override the configuration type is used.
    */
   @Override
   public int getDisplayTimeSeconds()
   {
      Class<? extends AdUnitConfiguration> mediated = getMediatedAdType();
      if (mediated != null)
      {
         return AdUnitConfiguration.getProviderRequiredDisplayTimeSeconds(mediated);
      }
      return AdUnitConfiguration.getProviderRequiredDisplayTimeSeconds(getConfigurationClassType());
   }

   @Override
   public int getTimeSinceLastHeartbeatMilliseconds()
   {
      // The cast to int wraps once more than Integer.MAX_VALUE milliseconds, about 24.8 days, have
      // passed since the heartbeat.
      return (int) (Duration.uptimeMillis() - lastHeartbeatTimeMillis);
   }

   @Override
   public Object getView()
   {
      return nativeAdView;
   }

   /**
    * The animated flag is ignored. INVISIBLE keeps the view's layout space, unlike GONE.
    */
   @Override
   public void hideAd(boolean animated)
   {
      nativeAdView.setVisibility(View.INVISIBLE);
   }

   @Override
   public boolean isVisible()
   {
      // Only VISIBLE counts; INVISIBLE and GONE both return false.
      return nativeAdView.getVisibility() == View.VISIBLE;
   }

   @Override
   public void pause()
   {
      log.debugWithArgs("pause %s", getClass().getSimpleName());
   }

   @Override
   public final void requestAd()
   {
      // Resetting the flag lets the next received ad or failure through the forwarder, and the
      // heartbeat is taken before the subclass request runs.
      adUnitListenerForwarder.completed = false;
      updateHeartbeat();
      internalRequestAd();
   }

   @Override
   public void resume()
   {
      log.debugWithArgs("resume %s", getClass().getSimpleName());
   }

   @Override
   public void showAd()
   {
      // prepareAdView runs over the current view tree on every show, before the view becomes
      // visible.
      AdHelper.prepareAdView(nativeAdView);
      nativeAdView.setVisibility(View.VISIBLE);
   }

   @Override
   public boolean showDuringStartup()
   {
      return false;
   }

   @Override
   public void simulateAdFailure(String message)
   {
      adUnitListenerForwarder.simulateAdFailure(message);
   }

   /**
    * Returns "Unknown" when there is no mediated type; it is used only in the forwarder's
    * warnings.
    */
   private String getProviderName()
   {
      Class<? extends AdUnitConfiguration> mediatedAdType = getMediatedAdType();
      if (mediatedAdType != null)
      {
         return AdUnitConfiguration.getProviderName(mediatedAdType);
      }
      return "Unknown";
   }

   public void updateHeartbeat()
   {
      lastHeartbeatTimeMillis = Duration.uptimeMillis();
   }

   /**
    * Searches only the descendants of the root view, never the root itself; a root that is not a
    * ViewGroup gives null.
    */
   public Class<? extends AdUnitConfiguration> findMediatedAdType()
   {
      if (nativeAdView instanceof ViewGroup)
      {
         return recurseFindChildViewClass((ViewGroup) nativeAdView, getAdViewMap());
      }
      return null;
   }

   public abstract Class<? extends AdUnitConfiguration> getConfigurationClassType();

   public abstract void destroyAdView();

   public abstract void internalRequestAd();

   /**
    * Finds the ad unit configuration class mapped to the view or one of its descendants.
    */
   public Class<? extends AdUnitConfiguration> findMediatedAdType(View view)
   {
      // Unlike the no-argument form, this checks the given view's own class before its
      // descendants.
      if (view == null)
      {
         return null;
      }
      return recurseFindViewClass(view, getAdViewMap());
   }

   /**
    * A later registration for the same view class replaces the earlier one.
    */
   public static void registerAdViewMapping(Class<? extends AdUnitConfiguration> adUnitConfigurationClass, Class<? extends View> adViewClass)
   {
      getAdViewMap().put(adViewClass, adUnitConfigurationClass);
   }

   private static Map<Class<? extends View>, Class<? extends AdUnitConfiguration>> getAdViewMap()
   {
      if (adViewMap == null)
      {
         adViewMap = new HashMap<Class<? extends View>, Class<? extends AdUnitConfiguration>>();
      }
      return adViewMap;
   }

   /**
    * Depth-first in child index order, and the first hit wins. For example, with children [A
    * unmapped containing mapped C, B mapped], C is returned.
    */
   private static Class<? extends AdUnitConfiguration> recurseFindChildViewClass(ViewGroup adView,
      Map<Class<? extends View>, Class<? extends AdUnitConfiguration>> viewToClassNameMap)
   {
      for (int i = 0; i < adView.getChildCount(); i++)
      {
         View child = adView.getChildAt(i);
         Class<? extends AdUnitConfiguration> adClass = recurseFindViewClass(child, viewToClassNameMap);

         if (adClass != null)
         {
            return adClass;
         }
      }

      return null;
   }

   private static Class<? extends AdUnitConfiguration> recurseFindViewClass(View adView,
      Map<Class<? extends View>, Class<? extends AdUnitConfiguration>> viewToClassNameMap)
   {
      // The match is on the exact runtime class, so a subclass of a registered view is not found.
      Class<? extends View> viewClass = adView.getClass();
      Class<? extends AdUnitConfiguration> adClass = viewToClassNameMap.get(viewClass);

      if (adClass == null && adView instanceof ViewGroup)
      {
         adClass = recurseFindChildViewClass((ViewGroup) adView, viewToClassNameMap);
      }

      return adClass;
   }

   public class AdUnitListenerForwarder extends BannerAdUnitListenerAdapterBase
   {
      /**
       * Reset by requestAd and set after the first received ad or failure is forwarded.
       */
      public boolean completed;

      public AdUnitListenerForwarder(AdUnitListenerAdapterBase<IBannerAdUnitListener> listenerAdapter)
      {
         listenerAdapter.addListener(new IBannerAdUnitListener()
         {
            @Override
            public void onReceivedAd()
            {
               // Forwards first and sets the flag afterward; every later received ad or failure is
               // only logged.
               if (!completed)
               {
                  AdUnitListenerForwarder.this.onReceivedAd();
                  completed = true;
               }
               else
               {
                  log.warn("Ignoring onReceivedAd for '" + getProviderName() + "' because it is already completed.");
               }
            }

            @Override
            public void onAdFailure(String message)
            {
               if (!completed)
               {
                  AdUnitListenerForwarder.this.onAdFailure(message);
                  completed = true;
               }
               else
               {
                  log.warn("Ignoring onAdFailure for '" + getProviderName() + "' because it is already completed.");
               }
            }

            @Override
            public void onAdClicked()
            {
               // Clicks, expand and collapse, leaving the app and status updates are forwarded
               // whatever the completed flag is.
               AdUnitListenerForwarder.this.onAdClicked();
            }

            @Override
            public void onAdExpanded(String adllDomain)
            {
               AdUnitListenerForwarder.this.onAdExpanded(adllDomain);
            }

            @Override
            public void onAdCollapsed()
            {
               AdUnitListenerForwarder.this.onAdCollapsed();
            }

            @Override
            public void onLeaveApplication()
            {
               AdUnitListenerForwarder.this.onLeaveApplication();
            }

            @Override
            public void onUpdateMediatedProviderStatus(
               Class<? extends AdUnitConfiguration> mediatedProviderClass, String statusName, AdStatus adStatus)
            {
               AdUnitListenerForwarder.this.onUpdateMediatedProviderStatus(mediatedProviderClass, statusName,
                  adStatus);
            }
         });
      }
   }
}

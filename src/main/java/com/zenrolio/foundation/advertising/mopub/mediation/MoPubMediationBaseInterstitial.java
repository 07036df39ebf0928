/*
 * Adapts a MoPub custom interstitial event to the shared mediated-ad classes, in the same way as
 * the banner base but with no size. loadInterstitial checks the listener, the "ad_helper" factory
 * in the local extras and the ad unit id in the server extras. It then passes an anonymous
 * creation helper to AdHelper.a. The helper creates requests through the subclass's
 * createAdRequest and wraps each one in a new CachedInterstitialAdRequest, with no cache lookup.
 * attachAdRequest records currentAdRequest, which showInterstitial later shows and onInvalidate
 * clears, so a show only works after a request has been attached.
 */
package com.zenrolio.foundation.advertising.mopub.mediation;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.mediation.IAdProviderStatusListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.mediation.IMediatedAdHelper;
import com.zenrolio.foundation.android.advertising.mediation.IMediatedAdHelperFactory;
import com.zenrolio.foundation.android.advertising.mediation.cache.CachedInterstitialAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableInterstitialAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedInterstitialAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedInterstitialAdRequestCreationHelper;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedInterstitialAdRequestListener;
import com.zenrolio.foundation.android.advertising.provider.AdHelper;
import com.zenrolio.foundation.android.advertising.provider.mediation.InterstitialBidCoordinator;
import com.zenrolio.foundation.diagnostics.Log;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

import system.Action;

public abstract class MoPubMediationBaseInterstitial extends CustomEventInterstitial
{
  /**
   * Static flag shared by every interstitial instance; only setDebugOverrideSkipProvider writes it
   * here.
   */
  public static boolean debugOverrideSkipProvider;

  public final Log log;
  /**
   * Null until attachAdRequest runs, and null again after onInvalidate; showInterstitial depends
   * on it.
   */
  public ICachedInterstitialAdRequest currentAdRequest;
  public CustomEventInterstitial.CustomEventInterstitialListener interstitialListener;
  public String label;
  public Map<String, String> serverExtras;
  public IMediatedAdHelper<InterstitialBidCoordinator> mediatedAdHelper;
  public IUserTargetingInformation userTargetingInformation;
  public IAdProviderStatusListener adProviderStatusListener;

  public MoPubMediationBaseInterstitial(Log log)
  {
    this.log = log;
  }

  public abstract ICacheableInterstitialAdRequest createAdRequest(Context context, String adUnitId);

  public abstract String getAdUnitIdKey();

  /**
   * Needs interstitialListener to be set, which loadInterstitial does before any call that reaches
   * here.
   */
  private void reportConfigurationError(String message)
  {
    this.log.debug(message);
    this.interstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
  }

  /**
   * Yields null both for a missing key and for a key mapped to null; loadInterstitial reports both
   * as a configuration error.
   */
  public String extractAdUnitId(Map<String, String> extras)
  {
    if (extras.containsKey(getAdUnitIdKey()))
      return (String)extras.get(getAdUnitIdKey());
    return null;
  }

  public InterstitialBidCoordinator getBidCoordinator()
  {
    return mediatedAdHelper.getBidCoordinator();
  }

  public String getDefaultLabel()
  {
    return AdUnitConfiguration.getProviderName(getMediatedAdType());
  }

  /**
   * Throws NullPointerException before loadInterstitial has created mediatedAdHelper;
   * invokeDelayed relies on this method.
   */
  public IAdExecutionContext getExecutionContext()
  {
    return mediatedAdHelper.getExecutionContext();
  }

  public abstract Class<? extends AdUnitConfiguration> getMediatedAdType();

  /**
   * Returns the server label when it is nonempty, otherwise the provider name for
   * getMediatedAdType.
   */
  public final String getLabel()
  {
    if (this.label == null)
      return getDefaultLabel();
    return this.label;
  }

  public Map<String, String> getServerExtras()
  {
    return this.serverExtras;
  }

  public IUserTargetingInformation getUserTargetingInformation()
  {
    return this.userTargetingInformation;
  }

  public void loadInterstitial(final Context context, final CustomEventInterstitial.CustomEventInterstitialListener interstitialListener, Map<String, Object> localExtras, final Map<String, String> serverExtras)
  {
    // Failures are reported through this listener, so a null listener only produces a warning log.
    if (interstitialListener == null)
    {
      this.log.warn("listener is null!");
      return;
    }
    this.interstitialListener = interstitialListener;
    this.serverExtras = serverExtras;
    this.label = serverExtras.get("label");
    // An empty "label" becomes null so that getLabel uses the default.
    if (TextUtils.isEmpty(this.label))
      this.label = null;
    IMediatedAdHelperFactory factory = (IMediatedAdHelperFactory)localExtras.get("ad_helper");
    if (factory == null)
    {
      this.log.warn("Did not receive expected IMediatedAdHelperFactory for " + getLabel() + "!");
      this.interstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
      return;
    }
    // The helper is created before the ad unit id check, so its status listener is already set up
    // even when that check fails.
    this.mediatedAdHelper = factory.create(getMediatedAdType(), getLabel());
    this.userTargetingInformation = this.mediatedAdHelper.getUserTargetingInformation();
    this.adProviderStatusListener = this.mediatedAdHelper.getAdProviderStatusListener();
    // Interstitials need no size, so the ad unit id is the only required server extra.
    final String adUnitId = extractAdUnitId(serverExtras);
    if (adUnitId == null)
    {
      reportConfigurationError("Did not receive expected adUnitId for " + getLabel());
      return;
    }
    serverExtras.toString();
    // Closes over context, interstitialListener, serverExtras and adUnitId; each callback routes
    // into this instance or straight to the MoPub listener.
    ICachedInterstitialAdRequestCreationHelper creationHelper = new ICachedInterstitialAdRequestCreationHelper()
    {
      // Defaults to 45 seconds when "hard_timeout" is absent.
      private int getHardTimeoutSeconds()
      {
        return getServerExtraInt("hard_timeout", 45);
      }

      // Cached requests are keyed by the full set of server extras
      private String getRequestKey()
      {
        // Uses the string form of the map, so two loads whose extras print identically get the
        // same key.
        return serverExtras.toString();
      }

      // e.g. "soft_timeout"="8" gives 8 and a missing key gives the default, but "abc" throws
      // NumberFormatException to the caller.
      private int getServerExtraInt(String key, int defaultValue)
      {
        if (serverExtras.containsKey(key))
        {
          String value = (String)serverExtras.get(key);
          return Integer.parseInt(value);
        }
        return defaultValue;
      }

      public void attachAdRequest(ICachedInterstitialAdRequest request)
      {
        MoPubMediationBaseInterstitial.this.currentAdRequest = request;
        // The request is given a wrapper around interstitialListener together with the status
        // listener obtained from the helper.
        request.a(new MoPubMediationBaseInterstitial.InterstitialAdListenerWrapper(interstitialListener), adProviderStatusListener);
      }

      public ICachedInterstitialAdRequest cacheAdRequest(ICacheableInterstitialAdRequest request)
      {
        // Each call builds a new CachedInterstitialAdRequest; context must be an Activity or the
        // cast throws ClassCastException.
        return new CachedInterstitialAdRequest((Activity)context, label, getRequestKey(), request);
      }

      public ICacheableInterstitialAdRequest createCacheableAdRequest()
      {
        return MoPubMediationBaseInterstitial.this.createAdRequest(context, adUnitId);
      }

      public ICachedInterstitialAdRequest findCachedAdRequest()
      {
        // Interstitials never look up a cached request, unlike banners.
        return null;
      }

      public ICachedInterstitialAdRequest findPreviousCompletedRequest()
      {
        return null;
      }

      public String getLabel()
      {
        return MoPubMediationBaseInterstitial.this.getLabel();
      }

      public String getMinVersion()
      {
        return (String)serverExtras.get("min_version");
      }

      public int getSoftTimeoutSeconds()
      {
        return getServerExtraInt("soft_timeout", 5);
      }

      public void handleSoftTimeout()
      {
        // Invalidates only an attached request whose d() check returns false.
        if ((currentAdRequest != null) && (!currentAdRequest.d()))
          MoPubMediationBaseInterstitial.this.onInvalidate();
      }

      public void invokeDelayed(Action action, int delay)
      {
        MoPubMediationBaseInterstitial.this.getExecutionContext().scheduleOnUiThread(action, delay);
      }

      public void onAdapterConfigurationError()
      {
        interstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
      }

      public void onNoFill()
      {
        interstitialListener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
      }

      public void setCurrentStatus(AdStatus status)
      {
        MoPubMediationBaseInterstitial.this.setCurrentStatus(status);
      }
    };
    AdHelper.a(this.log, creationHelper);
  }

  /**
   * Clears currentAdRequest after calling a(), so later calls and a later showInterstitial see no
   * request.
   */
  public final void onInvalidate()
  {
    if (this.currentAdRequest != null)
    {
      this.currentAdRequest.a();
      this.currentAdRequest = null;
    }
  }

  /**
   * Sends the status to the helper's status listener when there is one, otherwise to the debug
   * log.
   */
  public void setCurrentStatus(AdStatus status)
  {
    if (this.adProviderStatusListener != null)
    {
      this.adProviderStatusListener.onStatusUpdate(status);
      return;
    }
    this.log.debug(String.valueOf(status));
  }

  public static void setDebugOverrideSkipProvider(boolean skipProvider)
  {
    debugOverrideSkipProvider = skipProvider;
  }

  /**
   * Without an attached request, for example after onInvalidate, this only logs a warning and
   * MoPub gets no callback.
   */
  public void showInterstitial()
  {
    if (this.currentAdRequest != null)
    {
      this.currentAdRequest.show();
      return;
    }
    this.log.warn("Received request to show interstitial ad with no current ad request!");
  }

  /**
   * Translates cached-request events into MoPub interstitial callbacks; every failure becomes
   * NETWORK_NO_FILL.
   */
  public static class InterstitialAdListenerWrapper
          implements ICachedInterstitialAdRequestListener
  {
    public CustomEventInterstitial.CustomEventInterstitialListener listener;

    public InterstitialAdListenerWrapper(CustomEventInterstitial.CustomEventInterstitialListener listener)
    {
      this.listener = listener;
    }

    public void onAdDismissed()
    {
      this.listener.onInterstitialDismissed();
    }

    public void onAdFailure()
    {
      this.listener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
    }

    public void onAdShown()
    {
      this.listener.onInterstitialShown();
    }

    public void onReceivedAd()
    {
      this.listener.onInterstitialLoaded();
    }
  }
}

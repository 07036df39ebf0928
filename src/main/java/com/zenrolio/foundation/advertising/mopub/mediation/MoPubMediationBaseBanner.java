/*
 * Adapts a MoPub custom banner event to the shared mediated-ad classes. loadBanner first checks
 * the listener. It then checks three inputs: the "ad_helper" factory from the local extras, and
 * the width and height and the ad unit id from the server extras. After that it builds an
 * anonymous creation helper and passes it to AdHelper.a. Results reach MoPub through the stored
 * listener, either directly or through BannerAdListenerWrapper. The fields filled during
 * loadBanner are state shared with the helper, getBidCoordinator, getExecutionContext and
 * setCurrentStatus, so those need a load that got past the factory check.
 */
package com.zenrolio.foundation.advertising.mopub.mediation;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.mediation.IAdProviderStatusListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.mediation.IMediatedAdHelper;
import com.zenrolio.foundation.android.advertising.mediation.IMediatedAdHelperFactory;
import com.zenrolio.foundation.android.advertising.mediation.cache.BannerAdMediatorCache;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedBannerAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedBannerAdRequestCreationHelper;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedBannerAdRequestListener;
import com.zenrolio.foundation.android.advertising.provider.AdHelper;
import com.zenrolio.foundation.android.advertising.provider.mediation.BannerBidCoordinator;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.layout.SizeN;
import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

import system.Action;

public abstract class MoPubMediationBaseBanner extends CustomEventBanner
{
  /**
   * Key under which loadBanner expects the IMediatedAdHelperFactory in the local extras;
   * loadBanner reads the same literal.
   */
  public static final String AD_HELPER_FACTORY_KEY = "ad_helper";
  /**
   * Server-extra key for the optional label; an empty value counts as absent.
   */
  public static final String LABEL_KEY = "label";

  public final Log log;
  /**
   * Set by attachAdRequest and cleared by onInvalidate; null means this banner has no attached
   * request.
   */
  public ICachedBannerAdRequest currentAdRequest;
  public CustomEventBanner.CustomEventBannerListener bannerListener;
  public String label;
  public Map<String, String> serverExtras;
  public IMediatedAdHelper<BannerBidCoordinator> mediatedAdHelper;
  public IUserTargetingInformation userTargetingInformation;
  public IAdProviderStatusListener adProviderStatus;

  public MoPubMediationBaseBanner(Log log)
  {
    this.log = log;
  }

  /**
   * Returns false when either dimension is missing or not numeric, because Integer.parseInt throws
   * NumberFormatException for null as well; e.g. width "320" with no height gives false.
   */
  private boolean canAdSizeBeExtracted(Map<String, String> extras)
  {
    try
    {
      extractAdSize(extras);
      return true;
    }
    catch (NumberFormatException e)
    {
    }
    return false;
  }

  public abstract ICacheableBannerAdRequest createAdRequest(Context context, SizeN adSize, String adUnitId, SizeN availableSpace);

  /**
   * The keys come from the subclass, so the same extras parse differently per subclass; e.g.
   * {"width":"320","height":"50"} gives 320 by 50 under the "width"/"height" keys.
   */
  private SizeN extractAdSize(Map<String, String> extras)
  {
    int width = Integer.parseInt((String)extras.get(getAdWidthKey()));
    int height = Integer.parseInt((String)extras.get(getAdHeightKey()));
    return new SizeN(width, height);
  }

  public abstract String getAdHeightKey();

  public abstract String getAdUnitIdKey();

  public abstract String getAdWidthKey();

  /**
   * Logs only at debug level, then fails the MoPub load, so bannerListener must already be set.
   */
  private void reportConfigurationError(String message)
  {
    this.log.debug(message);
    this.bannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
  }

  /**
   * Returns null when the key is absent; a key that is present with a null value also yields null,
   * and loadBanner treats both the same way.
   */
  public String extractAdUnitId(Map<String, String> extras)
  {
    if (extras.containsKey(getAdUnitIdKey()))
      return (String)extras.get(getAdUnitIdKey());
    return null;
  }

  /**
   * mediatedAdHelper stays null until loadBanner passes the factory check, so calling this earlier
   * throws NullPointerException.
   */
  public BannerBidCoordinator getBidCoordinator()
  {
    return mediatedAdHelper.getBidCoordinator();
  }

  public String getDefaultLabel()
  {
    return AdUnitConfiguration.getProviderName(getMediatedAdType());
  }

  public IAdExecutionContext getExecutionContext()
  {
    return mediatedAdHelper.getExecutionContext();
  }

  public abstract Class<? extends AdUnitConfiguration> getMediatedAdType();

  /**
   * loadBanner turns an empty-string label into null, so a server "label" of "" also falls back to
   * the default.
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

  public void loadBanner(final Context context, final CustomEventBanner.CustomEventBannerListener bannerListener, Map<String, Object> localExtras, final Map<String, String> serverExtras)
  {
    // Every later failure is reported through the listener, so without one the load only logs and
    // stops.
    if (bannerListener == null)
    {
      this.log.warn("listener is null!");
      return;
    }
    this.bannerListener = bannerListener;
    this.serverExtras = serverExtras;
    // The label is read before the factory check so that the warning below can name the provider.
    this.label = serverExtras.get("label");
    if (TextUtils.isEmpty(this.label))
      this.label = null;
    IMediatedAdHelperFactory factory = (IMediatedAdHelperFactory)localExtras.get("ad_helper");
    if (factory == null)
    {
      this.log.warn("Did not receive expected IMediatedAdHelperFactory for " + getLabel() + "!");
      this.bannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
      return;
    }
    // The helper and its status listener are set up here so that the size failure below can report
    // its status through them.
    this.mediatedAdHelper = factory.create(getMediatedAdType(), getLabel());
    this.userTargetingInformation = this.mediatedAdHelper.getUserTargetingInformation();
    this.adProviderStatus = this.mediatedAdHelper.getAdProviderStatusListener();
    // The size check runs before the ad unit id check, so extras missing both report only the size
    // error and a failed status.
    if (!canAdSizeBeExtracted(serverExtras))
    {
      String message = "Did not receive expected width and height for " + getLabel() + "!";
      setCurrentStatus(AdStatus.failed("No ads of appropriate size available."));
      reportConfigurationError(message);
      return;
    }
    final String adUnitId = extractAdUnitId(serverExtras);
    if (adUnitId == null)
    {
      reportConfigurationError("Did not receive expected adUnitId for " + getLabel());
      return;
    }
    serverExtras.toString();
    // Closes over context, bannerListener, serverExtras and adUnitId; each callback routes into
    // this instance's fields or straight to the MoPub listener.
    ICachedBannerAdRequestCreationHelper creationHelper = new ICachedBannerAdRequestCreationHelper()
    {
      // Defaults to 45 seconds when "hard_timeout" is absent; the value is passed to the cache
      // lookup in findCachedAdRequest.
      private int getHardTimeoutSeconds()
      {
        return getServerExtraInt("hard_timeout", 45);
      }

      // Cached requests are keyed by the full set of server extras
      private String getRequestKey()
      {
        return serverExtras.toString();
      }

      // A value that is present but not numeric throws NumberFormatException to the caller instead
      // of falling back; e.g. "soft_timeout"="10" yields 10, and a missing key yields the default.
      private int getServerExtraInt(String key, int defaultValue)
      {
        if (serverExtras.containsKey(key))
        {
          String value = (String)serverExtras.get(key);
          return Integer.parseInt(value);
        }
        return defaultValue;
      }

      public void attachAdRequest(ICachedBannerAdRequest request)
      {
        // Stored before the listener is attached so that handleSoftTimeout and onInvalidate can
        // reach this request.
        MoPubMediationBaseBanner.this.currentAdRequest = request;
        request.a(new MoPubMediationBaseBanner.BannerAdListenerWrapper(bannerListener), adProviderStatus);
      }

      public ICachedBannerAdRequest cacheAdRequest(ICacheableBannerAdRequest request)
      {
        // context must be an Activity here or the cast throws ClassCastException; label is the raw
        // field, which may be null, not getLabel().
        return BannerAdMediatorCache.a((Activity)context, label, getRequestKey(), request);
      }

      public ICacheableBannerAdRequest createCacheableAdRequest()
      {
        // Width and height are parsed again here; loadBanner already checked them, so for
        // unchanged extras this parse does not throw.
        return MoPubMediationBaseBanner.this.createAdRequest(context, MoPubMediationBaseBanner.this.extractAdSize(serverExtras), adUnitId, mediatedAdHelper.getAvailableSpaceDp());
      }

      public ICachedBannerAdRequest findCachedAdRequest()
      {
        return BannerAdMediatorCache.a((Activity)context, label, getRequestKey(), getHardTimeoutSeconds());
      }

      public ICachedBannerAdRequest findPreviousCompletedRequest()
      {
        // Banners never supply a previous completed request.
        return null;
      }

      public String getLabel()
      {
        return MoPubMediationBaseBanner.this.getLabel();
      }

      public String getMinVersion()
      {
        return (String)serverExtras.get("min_version");
      }

      public int getSoftTimeoutSeconds()
      {
        // Defaults to 5 seconds when "soft_timeout" is absent.
        return getServerExtraInt("soft_timeout", 5);
      }

      public void handleSoftTimeout()
      {
        // Invalidates only when a request is attached and its d() check returns false.
        if ((currentAdRequest != null) && (!currentAdRequest.d()))
          MoPubMediationBaseBanner.this.onInvalidate();
      }
      
      public void invokeDelayed(Action action, int delay)
      {
        MoPubMediationBaseBanner.this.getExecutionContext().scheduleOnUiThread(action, delay);
      }

      public void onAdapterConfigurationError()
      {
        bannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
      }

      public void onNoFill()
      {
        bannerListener.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
      }

      public void setCurrentStatus(AdStatus status)
      {
        MoPubMediationBaseBanner.this.setCurrentStatus(status);
      }
    };
    AdHelper.a(this.log, creationHelper);
  }

  /**
   * Calls a() on the current request and then clears the field, so a second call does nothing.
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
   * Falls back to a debug log when there is no status listener, for instance when the helper
   * returned none.
   */
  public void setCurrentStatus(AdStatus status)
  {
    if (this.adProviderStatus != null)
    {
      this.adProviderStatus.onStatusUpdate(status);
      return;
    }
    this.log.debug(String.valueOf(status));
  }

  /**
   * Forwards cached-request events to MoPub; any ad failure is reported as NETWORK_NO_FILL.
   */
  public static class BannerAdListenerWrapper
          implements ICachedBannerAdRequestListener
  {
    public CustomEventBanner.CustomEventBannerListener listener;

    public BannerAdListenerWrapper(CustomEventBanner.CustomEventBannerListener listener)
    {
      this.listener = listener;
    }

    public void onAdClicked()
    {
      this.listener.onBannerClicked();
    }

    public void onAdFailure()
    {
      this.listener.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
    }

    public void onReceivedAd(View view)
    {
      this.listener.onBannerLoaded(view);
    }
  }
}

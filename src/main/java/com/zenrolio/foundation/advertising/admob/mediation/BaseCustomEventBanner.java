/*
 * Serves as the AdMob CustomEventBanner entry point. requestBannerAd checks platform
 * initialization and resolves the mediated helper through initializeRequest. It then starts the
 * cached request flow, with the AdMob listener wrapped as a banner request listener. The label
 * used for logging, caching and single-fire tracking is the concrete class's simple name.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedBannerAdRequestListener;
import com.zenrolio.foundation.android.platformmanagement.AndroidPlatformSpecific;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import system.Func;

public abstract class BaseCustomEventBanner extends BaseAdmobEventBanner
  implements CustomEventBanner
{
  private static Func<DebugSurrogateBanner> surrogateFactory;
  public boolean thisInstanceIsTheSurrogate;

  public BaseCustomEventBanner(Log log)
  {
    super(log);
  }

  public static void setDebugSwitcheroo(Func<DebugSurrogateBanner> factory)
  {
  }

  public abstract Class<? extends AdUnitConfiguration> getAdType();

  public String getLabel()
  {
    // Each subclass gets its own label, so cache entries and single-fire marks are kept per
    // concrete class.
    return getClass().getSimpleName();
  }

  @Override
  public void onDestroy()
  {
  }

  @Override
  public void onPause()
  {
  }

  @Override
  public void onResume()
  {
  }

  @Override
  public void requestBannerAd(Context context, CustomEventBannerListener listener, String serverParameter, AdSize size, MediationAdRequest request, Bundle extras)
  {
    ((AndroidPlatformSpecific)PlatformSpecific.getInstance()).checkInitialized();
    // A null listener has nowhere to report to, so the request ends with only a warning.
    if (listener == null)
    {
      this.log.warn("listener is null!");
      return;
    }
    if (!initializeRequest(request, getAdType(), getLabel()))
    {
      // An initialization failure reports code 0 directly, before any server data is parsed.
      listener.onAdFailedToLoad(0);
      return;
    }
    // The size argument is not passed on; BaseAdmobEventBanner takes the size from the mediated
    // helper instead.
    requestAdHelper(new BannerAdListenerWrapper(listener), context, getLabel(), serverParameter);
  }

  /**
   * Forwards cached banner callbacks to AdMob: failure codes pass unchanged to onAdFailedToLoad,
   * and a received view goes to onAdLoaded.
   */
  public static class BannerAdListenerWrapper
    implements ICachedBannerAdRequestListener
  {
    private CustomEventBannerListener listener;

    public BannerAdListenerWrapper(CustomEventBannerListener listener)
    {
      this.listener = listener;
    }

    @Override
    public void onAdClicked()
    {
      this.listener.onAdClicked();
    }

    @Override
    public void onAdFailure(int errorCode)
    {
      this.listener.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onReceivedAd(View view)
    {
      this.listener.onAdLoaded(view);
    }
  }
}

/*
 * Adapts a cacheable banner request to the shared CachedAdRequest base by subscribing a listener
 * to it in the constructor. Each provider callback is forwarded: failures and received ads go
 * through the base's reportFailure and reportReceivedAd, status updates go to notifyStatus, and
 * clicks go straight to the attached request listener.
 */
package com.zenrolio.foundation.android.advertising.mediation.cache;

import android.content.Context;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.advertising.provider.SimpleBannerAdUnitListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.internal.CachedAdRequest;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;

public class CachedBannerAdRequest
        extends CachedAdRequest<ICacheableBannerAdRequest, ICachedBannerAdRequestListener, IBannerAdUnitListener>
        implements ICachedBannerAdRequest
{
    public static final Log log = LogFactory.createLog("CachedBannerAdRequest", LogLevel.Info);


    public CachedBannerAdRequest(Context context, String adSize, String adUnitId, ICacheableBannerAdRequest cacheableRequest)
    {
        super(log, context, adSize, adUnitId, cacheableRequest);

        // Registered once in the constructor; only the click path calls requestListener directly,
        // so only it checks hasListener here.
        cacheableRequest.addListener(new SimpleBannerAdUnitListener()
        {
            @Override
            public void onAdClicked()
            {
                // Clicks that arrive while no request listener is attached are dropped.
                if (CachedBannerAdRequest.this.hasListener())
                {
                    CachedBannerAdRequest.this.requestListener.onAdClicked();
                }
            }


            @Override
            public void onAdFailure(String status)
            {
                CachedBannerAdRequest.this.reportFailure(status);
            }


            @Override
            public void onReceivedAd()
            {
                CachedBannerAdRequest.this.reportReceivedAd();
            }


            @Override
            public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> configurationType, String tag, AdStatus status)
            {
                // Only the status is forwarded; the configuration type and tag are ignored.
                CachedBannerAdRequest.this.notifyStatus(status);
            }
        });
    }
}

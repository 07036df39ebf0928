/*
 * Adapts a cacheable interstitial request to the CachedAdRequest base and tracks whether the ad is
 * on screen. The constructor subscribes to provider callbacks: onAdShown is honoured only after
 * the request has completed and only once, setting shown, while onAdDismissed is honoured only
 * once shown is set. show asks the cacheable request to display the ad, and reportFailure handles
 * a failure after the ad is shown differently from one during loading.
 */
package com.zenrolio.foundation.android.advertising.mediation.cache;

import android.content.Context;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;
import com.zenrolio.foundation.advertising.provider.content.SimpleInterstitialAdUnitListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.internal.CachedAdRequest;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;

public class CachedInterstitialAdRequest
        extends CachedAdRequest<ICacheableInterstitialAdRequest, ICachedInterstitialAdRequestListener, IInterstitialAdUnitListener>
        implements ICachedInterstitialAdRequest
{
    public static final Log log = LogFactory.createLog("CachedInterstitialAdRequest", LogLevel.Info);
    /**
     * Set true only in onAdShown, after the listener has been told; nothing in this class resets
     * it, so each later onAdDismissed is forwarded.
     */
    public boolean shown;


    public CachedInterstitialAdRequest(Context context, String adSize, String adUnitId, ICacheableInterstitialAdRequest cacheableRequest)
    {
        super(log, context, adSize, adUnitId, cacheableRequest);


        cacheableRequest.addListener(new SimpleInterstitialAdUnitListener()
        {


            @Override
            public void onAdDismissed()
            {
                if (!CachedInterstitialAdRequest.this.shown)
                {
                    log.info("Ignoring onAdDismissed for '" + CachedInterstitialAdRequest.this.label + "' because it is not shown.");
                }
                else if (CachedInterstitialAdRequest.this.hasListener())
                {
                    // The status moves to dismissing before the listener's onAdDismissed call.
                    CachedInterstitialAdRequest.this.notifyStatus(AdStatus.dismissing());
                    CachedInterstitialAdRequest.this.requestListener.onAdDismissed();
                }
                else
                {
                    log.warn("Unexpected handleAdDismissed message with no listener attached.");
                }
            }


            @Override
            public void onAdFailure(String status)
            {
                CachedInterstitialAdRequest.this.reportFailure(status);
            }

            @Override
            public void onAdShown()
            {
                // The checks run in order: not completed, already shown, no listener. Only when
                // all pass is the show forwarded and shown set, so a show with no listener
                // attached leaves shown false, and a later onAdShown can still be honoured.
                if (!CachedInterstitialAdRequest.this.completed)
                {
                    log.debug("Received onAdShown for '" + CachedInterstitialAdRequest.this.label + "' but the request has not completed.");
                }
                else if (CachedInterstitialAdRequest.this.shown)
                {
                    log.info("Ignoring onAdShown for '" + CachedInterstitialAdRequest.this.label + "' because it is already shown.");
                }
                else if (CachedInterstitialAdRequest.this.hasListener())
                {
                    CachedInterstitialAdRequest.this.notifyStatus(AdStatus.showing());
                    CachedInterstitialAdRequest.this.requestListener.onAdShown();
                    CachedInterstitialAdRequest.this.shown = true;
                }
                else
                {
                    log.warn("Unexpected handleAdShown message with no listener attached.");
                }
            }


            @Override
            public void onReceivedAd()
            {
                CachedInterstitialAdRequest.this.reportReceivedAd();
            }


            @Override
            public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> configurationType, String tag, AdStatus status)
            {
                CachedInterstitialAdRequest.this.notifyStatus(status);
            }
        });
    }


    @Override
    public final void reportFailure(String status)
    {
        // Once the ad has been shown, a failure skips the base's load-failure handling and becomes
        // a failed status plus onAdFailure(0) to any listener. Before completion or before
        // showing, the base handles it.
        if (this.completed && this.shown)
        {
            notifyStatus(AdStatus.failed(status));
            if (hasListener())
            {
                this.requestListener.onAdFailure(0);
            }
        }
        else
        {
            super.reportFailure(status);
        }
    }

    @Override
    public final void show()
    {
        // Calling show before the request has completed only logs a warning.
        if (this.completed)
        {
            try
            {
                ((ICacheableInterstitialAdRequest) this.cacheableRequest).handleShowAd();
            }
            catch (Exception e)
            {
                log.errorWithException("Failed to display interstitial.", e);

                // If displaying throws, the listener still receives a matching pair: onAdShown
                // when not already shown, then onAdDismissed. shown itself is not changed on this
                // path.
                if (hasListener())
                {
                    if (!this.shown)
                    {
                        this.requestListener.onAdShown();
                    }

                    this.requestListener.onAdDismissed();
                }
            }
        }
        else
        {
            log.warn("Received call to 'show' for interstitial ad that has not completed request.");
        }
    }
}

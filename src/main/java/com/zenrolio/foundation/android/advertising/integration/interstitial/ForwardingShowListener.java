package com.zenrolio.foundation.android.advertising.integration.interstitial;

import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;

/**
 * The show listener a controller's dispatcher gets for one show: it hands each event on to
 * BaseInterstitialAds' listener of that show.
 */
public class ForwardingShowListener implements OnAdShowListener {
    public final OnAdShowListener listener;

    /**
     * listener is called without a null check, so it must be given.
     */
    public ForwardingShowListener(OnAdShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(AdInfo adInfo) {
        listener.onDismiss(adInfo);
    }

    @Override
    public void onDisplay(AdInfo adInfo) {
        listener.onDisplay(adInfo);
    }

    @Override
    public void onError(String message, AdInfo adInfo) {
        listener.onError(message, adInfo);
    }
}

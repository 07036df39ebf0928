package com.zenrolio.foundation.android.advertising.integration.interstitial;

import com.zenrolio.foundation.advertising.provider.content.AdReadyListener;

/**
 * The ready listener of a controller's dispatcher: hands each event on to the listener
 * BaseInterstitialAds gave the controller.
 */
public class ForwardingReadyListener implements AdReadyListener {
    public final InterstitialAdController controller;

    public ForwardingReadyListener(InterstitialAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdLoaded() {
        // Read on every event rather than kept from the constructor, so a listener set or replaced
        // later is used; with none set, the event is dropped.
        AdReadyListener listener = controller.readyListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onAdReady(boolean ready) {
        AdReadyListener listener = controller.readyListener;
        if (listener != null) {
            listener.onAdReady(ready);
        }
    }
}

/*
 * Gives all eight callbacks (five from IAdUnitListener, three interstitial ones) empty bodies. An
 * instance can be passed wherever a listener is required but no event needs handling, or combined
 * with others through InterstitialAdUnitListenerAggregator.add.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;

/**
 * An interstitial listener that ignores every callback; users override the ones they need.
 */
public class SimpleInterstitialAdUnitListener implements IInterstitialAdUnitListener {
    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdExpired() {
    }

    @Override
    public void onAdFailure(String reason) {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onLeaveApplication() {
    }

    @Override
    public void onReceivedAd() {
    }

    /**
     * Status updates of each mediated provider are dropped as well; a subclass that tracks them
     * per network overrides this one.
     */
    @Override
    public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> adConfigurationClass,
                                               String requestedMediatedProviderKey, AdStatus status) {
    }
}

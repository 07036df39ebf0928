/*
 * Declares the five callbacks shared by every ad unit kind. IInterstitialAdUnitListener adds the
 * show-related ones on top.
 */
package com.zenrolio.foundation.advertising.provider.internal;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;

/**
 * What an ad unit tells its listeners about each request.
 */
public interface IAdUnitListener {
    void onAdClicked();

    void onAdFailure(String reason);

    void onLeaveApplication();

    void onReceivedAd();

    /**
     * Passes the configuration class and the requested provider key along with the status that
     * provider reached.
     */
    void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> adConfigurationClass,
                                        String requestedMediatedProviderKey, AdStatus status);
}

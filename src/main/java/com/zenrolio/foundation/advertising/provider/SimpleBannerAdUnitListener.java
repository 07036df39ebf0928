/*
 * Gives empty bodies to the seven callbacks of IBannerAdUnitListener and its base, so a subclass
 * overrides only the events it handles.
 */
package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;

/**
 * A banner listener that ignores every callback; users override the ones they need.
 */
public class SimpleBannerAdUnitListener implements IBannerAdUnitListener {
    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdCollapsed() {
    }

    @Override
    public void onAdExpanded(String adProviderName) {
    }

    @Override
    public void onAdFailure(String reason) {
    }

    @Override
    public void onLeaveApplication() {
    }

    @Override
    public void onReceivedAd() {
    }

    /**
     * Reports a mediated network's status; empty here like the rest.
     */
    @Override
    public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> adConfigurationClass,
                                               String requestedMediatedProviderKey, AdStatus status) {
    }
}

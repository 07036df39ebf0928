package com.zenrolio.foundation.advertising.mediation;

import com.zenrolio.foundation.advertising.provider.IAdUnitLogic;

/**
 * Logs what the banner mediator does with its ad units, as usage events.
 */
public interface IAdUsageLogger {
    void logAdDisplayed(IAdUnitLogic adUnit);

    void logAdExpanded(IAdUnitLogic adUnit, String mediatedAdName);

    void logAdFailed(IAdUnitLogic adUnit, String errorMessage);

    /**
     * waterfall describes the chain of networks tried for this load.
     */
    void logAdLoaded(IAdUnitLogic adUnit, String waterfall);

    void logAdMissedCycle();

    void logAdRequested(IAdUnitLogic adUnit);

    void logEndInitializeAds();

    void logInternalError(String message, Throwable e);

    void logStartInitializeAds();

    /**
     * The same update that unit listeners receive through onUpdateMediatedProviderStatus, with the
     * providers given as names.
     */
    void logUpdateMediatedProviderStatus(String parentProvider, String customProvider, AdStatus status);

    /**
     * Called when the ads pause; a logger that keeps nothing between events has nothing to do.
     */
    default void pause() {
    }
}

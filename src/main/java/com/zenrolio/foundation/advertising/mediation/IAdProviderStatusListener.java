package com.zenrolio.foundation.advertising.mediation;

/**
 * Told each step (requesting, received, failed, ...) of a request that a network makes for a
 * mediated ad.
 */
public interface IAdProviderStatusListener {
    /**
     * Called once per step. The status's message may be null.
     */
    void onStatusUpdate(AdStatus status);
}

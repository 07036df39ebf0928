package com.zenrolio.foundation.advertising.mediation;

/**
 * Told what the ad machinery is doing for each kind of ad (which network is asked, what it
 * answered, what is on screen), for the diagnostics screen and the ad loggers.
 */
public interface IAdDiagnostics {
    enum AdType {
        BANNER,
        INTERSTITIAL,
        NATIVE
    }

    /**
     * This opens a new round for adType. The status setters that follow describe this round.
     */
    void beginPreparingAd(AdType adType);

    /**
     * providerName is the network asked, and error is its answer.
     */
    void setAdProviderFailedStatus(AdType adType, String providerName, String error);

    void setAdProviderStatus(AdType adType, String providerName, String providerMetadata, String message);

    void setAdSearchStatus(AdType adType, String providerName, String status);

    void setAdSequencerStatus(AdType adType, String message);

    void setCurrentlyDisplayingAd(AdType adType, String providerName, String providerMetadata);
}

package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

/**
 * One network's banner unit as the mediator drives it: its settings (show rate, soft timeout), its
 * pending request and its shown ad.
 */
public interface IAdUnitLogic {
    void addListener(IBannerAdUnitListener listener);

    void destroyAd();

    String getAdUnitId();

    int getDisplayTimeSeconds();

    /**
     * Same meaning as in IAdUnit: null when no network filled the current ad.
     */
    Class<? extends AdUnitConfiguration> getMediatedAdType();

    String getSettingsName();

    float getShowRate();

    int getSoftTimeoutSeconds();

    int getTimeSinceLastHeartbeatMilliseconds();

    /**
     * A pending ad has arrived and not been shown. A pending request is one still waiting for an
     * answer.
     */
    boolean hasPendingAd();

    boolean hasPendingRequest();

    void hideAd(boolean animate);

    void pause();

    void requestAd();

    void resume();

    void showAd();

    boolean showDuringStartup();
}

package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

/**
 * One banner ad unit of a network: requested, shown and hidden by its mediator, telling its
 * listeners what became of each request.
 */
public interface IAdUnit {
    /**
     * Stops the request that is under way.
     */
    void abortAdRequest();

    void addListener(IBannerAdUnitListener adUnitListener);

    void destroy();

    int getDisplayTimeSeconds();

    /**
     * The configuration class of the network that filled the current ad, or null.
     */
    Class<? extends AdUnitConfiguration> getMediatedAdType();

    /**
     * Milliseconds since the unit last showed progress; -1 when it never did.
     */
    int getTimeSinceLastHeartbeatMilliseconds();

    /**
     * Returned as Object so this interface needs no platform view type.
     */
    Object getView();

    void hideAd(boolean animated);

    boolean isVisible();

    void pause();

    void requestAd();

    void resume();

    void showAd();

    /**
     * Whether this unit may show its ad while the application is starting.
     */
    boolean showDuringStartup();

    /**
     * Makes the unit report a failure with this message, as if its network had failed.
     */
    void simulateAdFailure(String message);

    /**
     * What the mediator adds to its search status for this unit; none by default.
     */
    default String getSearchModifier() {
        return null;
    }

    /**
     * Whether a request that may only show non-personalized ads fails at once; by default it is
     * made.
     */
    default boolean shouldFailNonPersonalizedAds() {
        return false;
    }
}

package com.zenrolio.foundation.advertising.provider.content;

/**
 * A full-screen ad of one network: loaded, then shown; the network's answers come back through
 * the notify methods.
 */
public interface IContentAdUnit {
    void destroyAd();

    boolean isAdLoaded();

    void loadAd();

    void showAd();

    /**
     * The network reports its answers through these notify methods, after loadAd or showAd.
     */
    void notifyDismissed();

    void notifyDisplayed();

    void notifyFailed(AdError error);

    void notifyLoaded();
}

package com.zenrolio.foundation.advertising.provider.content;

/**
 * Told when a dispatcher's ad loaded, and whether an ad is ready to show.
 */
public interface AdReadyListener {
    void onAdLoaded();

    /**
     * ready is false when no ad can be shown now.
     */
    void onAdReady(boolean ready);
}

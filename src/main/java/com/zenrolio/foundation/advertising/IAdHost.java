package com.zenrolio.foundation.advertising;

/**
 * A screen part that holds ads and passes its life on to them: paused, resumed and destroyed with
 * it.
 */
public interface IAdHost {
    /**
     * Follows the host's own destruction.
     */
    void destroyAds();

    /**
     * Paired with resumeAds when the host comes back.
     */
    void pauseAds();

    void resumeAds();
}

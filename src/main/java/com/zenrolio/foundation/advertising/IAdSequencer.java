package com.zenrolio.foundation.advertising;

/**
 * Something that shows ads in turn and follows its host's life: paused, resumed and destroyed with
 * it.
 */
public interface IAdSequencer {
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

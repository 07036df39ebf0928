package com.zenrolio.foundation.advertising.provider.content;

/**
 * The events of one ad unit, as its dispatcher receives them.
 */
public interface AdUnitListener<T extends ContentAdUnit> {
    void onDismiss(T unit);

    void onDisplay(T unit);

    void onError(T unit, AdError error);

    void onLoad(T unit);

    /**
     * Unlike the other callbacks, this takes any ContentAdUnit rather than T.
     */
    void onUserEarnedReward(ContentAdUnit unit);
}

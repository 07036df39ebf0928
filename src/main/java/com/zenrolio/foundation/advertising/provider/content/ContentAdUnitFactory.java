package com.zenrolio.foundation.advertising.provider.content;

/**
 * Makes the ad units of one dispatcher: a new one for each request, and the static one (an ad
 * that needs no request) when the configuration has any.
 */
public interface ContentAdUnitFactory<T extends ContentAdUnit> {
    /**
     * Called once for each request. Every request gets a new unit.
     */
    T create();

    T createStatic();
}

package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.IExecutionContext;
import com.zenrolio.foundation.diagnostics.Log;

/**
 * The dispatcher of one interstitial ad unit id: ad units are loaded ahead so one is ready when
 * the app asks to show it.
 */
public class InterstitialAdsDispatcher extends AdsDispatcher<InterstitialAdUnit, ContentAdUnitFactory<InterstitialAdUnit>> {

    /**
     * Adds nothing to AdsDispatcher. It only fixes the type parameters to interstitial units.
     */
    public InterstitialAdsDispatcher(ContentAdUnitFactory<InterstitialAdUnit> adUnitFactory, IExecutionContext executionContext,
                                     boolean useSingleAdUnit, Log log) {
        super(adUnitFactory, executionContext, useSingleAdUnit, log);
    }
}

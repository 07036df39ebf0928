/*
 * Binds the generic bid coordinator to interstitial types (cacheable interstitial requests, their
 * cached-request listeners and interstitial ad-unit listeners) and hands it a log shared by all
 * instances of this class.
 */
package com.zenrolio.foundation.android.advertising.provider.mediation;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableInterstitialAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedInterstitialAdRequestListener;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;

public class InterstitialBidCoordinator extends BidCoordinator<ICacheableInterstitialAdRequest, ICachedInterstitialAdRequestListener, IInterstitialAdUnitListener> {

    /**
     * Built once by the static initializer below at Info level, so it is ready before any
     * constructor passes it to the base class.
     */
    public static final Log log;

    public InterstitialBidCoordinator(IAdExecutionContext executionContext) {
        super(log, executionContext);
    }

    static {
        log = LogFactory.createLog("InterstitialBidCoordinator", LogLevel.Info);
    }
}

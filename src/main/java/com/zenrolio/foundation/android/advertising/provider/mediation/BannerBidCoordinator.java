/*
 * Binds the generic bid coordinator to banner types (cacheable banner requests, their
 * cached-request listeners and banner ad-unit listeners) and supplies it with a log shared by the
 * whole class.
 */
package com.zenrolio.foundation.android.advertising.provider.mediation;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedBannerAdRequestListener;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;

public class BannerBidCoordinator extends BidCoordinator<ICacheableBannerAdRequest, ICachedBannerAdRequestListener, IBannerAdUnitListener> {

    /**
     * Created once in the static initializer at Info level and passed to every instance through
     * the base constructor.
     */
    public static final Log log;

    public BannerBidCoordinator(IAdExecutionContext executionContext) {
        super(log, executionContext);
    }

    static {
        log = LogFactory.createLog("BannerBidCoordinator", LogLevel.Info);
    }
}

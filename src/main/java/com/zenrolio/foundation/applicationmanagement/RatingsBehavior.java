/*
 * Ratings behavior whose constructor accepts four dependencies but keeps none of them. A container
 * factory resolves those dependencies and builds the behavior. Class loading creates a log named
 * "RatingsBehavior" and a parameterless RatingEvent, and keeps neither. RatingEvent is an
 * analytics event with the fixed name "Ratings Prompt" plus whatever parameters are passed.
 */
package com.zenrolio.foundation.applicationmanagement;

import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent;
import com.zenrolio.foundation.analytics.IUsageLogger;
import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.applicationmanagement.market.ISupportBehavior;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.networkmanagement.INetworkStatus;
import com.zenrolio.foundation.servicesmanagement.container.IObjectFactory;

public class RatingsBehavior implements IRatingsBehavior {

	static {
		LogFactory.createLog("RatingsBehavior");
		new RatingEvent(new Param[0]);
	}

	public static class RatingEvent extends AnalyticsEvent {
		public RatingEvent(Param[] params) {
			super ("Ratings Prompt", params);
		}
	}

    public RatingsBehavior(IRatingsData data, ISupportBehavior supportBehavior, INetworkStatus networkStatus,
            IUsageLogger usageLogger) {
	}

    /**
     * Every invocation of the returned factory resolves all four dependencies from its input again
     * and builds a new RatingsBehavior.
     */
    public static IObjectFactory<IRatingsBehavior> createFactory() {
        return input -> {
            IRatingsData data = input.resolve(IRatingsData.class);
            ISupportBehavior supportBehavior = input.resolve(ISupportBehavior.class);
            INetworkStatus networkStatus = input.resolve(INetworkStatus.class);
            IUsageLogger usageLogger = input.resolve(IUsageLogger.class);
            
            return new RatingsBehavior(data, supportBehavior, networkStatus, usageLogger);
        };
    }
}

/*
 * Lets every analytics event through: accept never inspects its argument and returns true for any
 * event, null included.
 */
package unnamed;

import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent;
import com.zenrolio.foundation.android.analytics.event.AnalyticsEventFilter;
import com.zenrolio.foundation.android.analytics.logger.FilteredUsageLogger;

public final class AcceptAllEventFilter implements AnalyticsEventFilter {
    @Override
    public final boolean accept(AnalyticsEvent event) {

        FilteredUsageLogger.Companion companion = FilteredUsageLogger.Companion;
        return true;
    }
}

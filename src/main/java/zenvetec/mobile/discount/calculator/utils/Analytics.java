/*
 * Forwards an analytics event to the shared usage logger, giving the app a single call point for
 * event logging.
 */
package zenvetec.mobile.discount.calculator.utils;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;

public class Analytics {
    public static void logEvent(@NonNull AnalyticsEvent event) {
        UsageLogger.Instance.logEvent(event);
    }
}

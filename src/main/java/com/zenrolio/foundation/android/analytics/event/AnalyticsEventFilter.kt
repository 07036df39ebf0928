package com.zenrolio.foundation.android.analytics.event

/**
 * Every filter on a FilteredUsageLogger must accept an event for it to be handled.
 */
public interface AnalyticsEventFilter {

    /**
     * Decides if the [event] passsed to this filter should be logged to analytics.
     * @param event event passed
     * @return should be logged
     */
    public fun accept(event: AnalyticsEvent): Boolean

}

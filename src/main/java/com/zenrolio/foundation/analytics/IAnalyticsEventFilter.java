/*
 * Decides whether a logger handles an event; see BaseUsageLogger's accept-all and reject-all
 * filters.
 */
package com.zenrolio.foundation.analytics;

import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent;

public interface IAnalyticsEventFilter {

  public boolean accepts(AnalyticsEvent event);

}

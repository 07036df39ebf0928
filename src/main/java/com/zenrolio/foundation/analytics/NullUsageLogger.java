package com.zenrolio.foundation.analytics;

import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent;

/**
 * A "do-nothing" logger.
 */
public class NullUsageLogger extends BaseUsageLogger {

  @Override
  public void logTimedEvent(AnalyticsEvent event, long duration) {
    // do nothing
  }

  @Override
  public void logEvent(AnalyticsEvent tag) {
    // do nothing
  }

  @Override
  public void endTimedEvent(AnalyticsEvent event) {
    // do nothing
  }

  @Override
  public void handleEvent(AnalyticsEvent event) {
    // do nothing
  }

  @Override
  public void handleStart(AnalyticsEvent event) {
    // do nothing
  }

  /**
   * Returning false makes dispatch and the aggregate skip this logger for every event.
   */
  @Override
  public boolean accepts(AnalyticsEvent event) {
    // Avoid cost of processing an event with this non-logger
    return false;
  }

  @Override
  public void startTimedEvent(AnalyticsEvent event) {
    // do nothing
  }

}

/*
 * Routes logEvent, startTimedEvent and endTimedEvent through one filtered dispatch, which
 * subclasses hook into through handleEvent, handleStart and logTimedEvent. A start records a time
 * in timedEvents, an end turns that time into a duration, and plain events pass straight through.
 */
package com.zenrolio.foundation.analytics;

import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent;

public abstract class BaseUsageLogger implements IUsageLogger {

  public static final IAnalyticsEventFilter ACCEPT_ALL = BaseUsageLogger::acceptEvent;
  public static final IAnalyticsEventFilter DEFAULT_FILTER = BaseUsageLogger::rejectEvent;

  /**
   * Rejects everything by default, so a subclass does nothing until setFilter installs another
   * filter such as ACCEPT_ALL.
   */
  public IAnalyticsEventFilter filter = DEFAULT_FILTER;

  public final TimedEventMonitor timedEvents = new TimedEventMonitor();

  @Override
  public void endTimedEvent(AnalyticsEvent event) {
    dispatch(EventType.End, event);
  }

  @Override
  public void logEvent(AnalyticsEvent event) {
    dispatch(EventType.Event, event);
  }

  @Override
  public void startTimedEvent(AnalyticsEvent event) {
    dispatch(EventType.Start, event);
  }

  public void logTimedEvent(AnalyticsEvent event, long duration) {}

  public boolean accepts(AnalyticsEvent event) {
    return this.filter.accepts(event);
  }

  public void setFilter(IAnalyticsEventFilter filter) {
    this.filter = filter;
  }

  public static boolean acceptEvent(AnalyticsEvent event) {
    return true;
  }

  public static boolean rejectEvent(AnalyticsEvent event) {
    return false;
  }

  public void handleEvent(AnalyticsEvent event) {} // Don't do anything

  public void handleStart(AnalyticsEvent event) {} // Don't do anything

  /**
   * Rejected events are dropped before any timing, so no start time is recorded for an event the
   * filter rejects.
   */
  public final void dispatch(EventType type, AnalyticsEvent event) {
    if (accepts(event)) {
      switch (type) {
        case Start:
          timedEvents.start(event);
          handleStart(event);
          break;

        case End:
          // A negative duration, such as the -1 from TimedEventMonitor, marks an end with no
          // recorded start, so logTimedEvent is skipped.
          long duration = timedEvents.end(event);
          if (duration >= 0) {
            logTimedEvent(event, duration);
          }
          break;
        case Event:
          handleEvent(event);
          break;
      }
    }
  }

}

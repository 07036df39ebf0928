/*
 * Fans each logging call out to every logger given to the constructor, in the order given.
 * Session, state, activity and error calls go to all loggers unconditionally. Event, start and
 * timed-event calls reach only loggers whose own accepts returns true, and because they arrive
 * through this class's inherited dispatch, this class's filter must accept them first.
 */
package com.zenrolio.foundation.analytics;

import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent;

import java.util.ArrayList;
import java.util.Collections;

public class AggregateUsageLogger extends BaseUsageLogger {

  public final ArrayList<BaseUsageLogger> loggers = new ArrayList<BaseUsageLogger>();

  /**
   * Throws when the array is null or empty; a logger passed twice stays in the list twice and gets
   * every call twice.
   */
  public AggregateUsageLogger(BaseUsageLogger... loggers) {
    if (loggers != null && loggers.length > 0) {
      Collections.addAll(this.loggers, loggers);
    } else {
      throw new RuntimeException("At least one logger must be supplied");
    }
  }

  @Override
  public void endSession(Object context) {
    for (IUsageLogger logger : loggers) {
      logger.endSession(context);
    }
  }

  @Override
  public void handleEvent(AnalyticsEvent event) {
    for (BaseUsageLogger logger : loggers) {
      // Calls the child's handleEvent directly, so the child's own dispatch and timedEvents are
      // bypassed.
      if (logger.accepts(event)) {
        logger.handleEvent(event);
      }
    }
  }

  @Override
  public void handleStart(AnalyticsEvent event) {
    for (BaseUsageLogger logger : loggers) {
      if (logger.accepts(event)) {
        logger.handleStart(event);
      }
    }
  }

  @Override
  public void logError(Throwable throwable) {
    for (IUsageLogger logger : loggers) {
      logger.logError(throwable);
    }
  }

  @Override
  public void startSession(Object context) {
    for (IUsageLogger logger : loggers) {
      logger.startSession(context);
    }
  }

  @Override
  public void logState(String key, Object value) {
    for (IUsageLogger logger : loggers) {
      logger.logState(key, value);
    }
  }

  @Override
  public void logError(String description, Throwable error) {
    for (IUsageLogger logger : loggers) {
      logger.logError(description, error);
    }
  }

  @Override
  public void logActivity(String key) {
    for (IUsageLogger logger : loggers) {
      logger.logActivity(key);
    }
  }

  @Override
  public void logTimedEvent(AnalyticsEvent event, long duration) {
    // The duration was measured by this aggregate's timedEvents, so children get it without
    // tracking starts themselves.
    for (BaseUsageLogger logger : loggers) {
      if (logger.accepts(event)) {
        logger.logTimedEvent(event, duration);
      }
    }
  }

}

package com.zenrolio.foundation.analytics;

import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent;

/**
 * Allows debugging of users' usage of an application.
 */
public interface IUsageLogger {

  /**
   * Use to start the capture of app data.
   */
  public default void startSession(Object context) {}

  /**
   * Like the other default methods here, this does nothing unless an implementation overrides it.
   */
  public default void logActivity(String name) {}

  /**
   * Use in order to set keyable application state information.
   */
  public default void logState(String key, Object value) {}

  public default void logError(String description, Throwable error) {}

  public default void logError(Throwable error) {}

  /**
   * Unlike the session and state calls, the three event methods have no default and must be
   * implemented.
   */
  public void logEvent(AnalyticsEvent event);

  public void endTimedEvent(AnalyticsEvent event);

  /**
   * Use to complete app data capture.
   */
  public default void endSession(Object context) {}

  public void startTimedEvent(AnalyticsEvent event);

}

/*
 * Measures how long timed events run by storing a Duration.uptimeMillis reading per event key and
 * subtracting it at the end. A repeated start keeps the first reading and logs a warning, and an
 * unmatched end returns -1.
 */
package com.zenrolio.foundation.analytics;

import com.zenrolio.Conditional;
import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent;
import com.zenrolio.foundation.datetime.Duration;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;

import java.util.HashMap;
import java.util.Map;

public class TimedEventMonitor {

  public final Log log = LogFactory.createLog("BaseUsageLogger", Conditional.logLevel);
  public final Map<String, Long> startTimes;

  public TimedEventMonitor() {
    startTimes = new HashMap<String, Long>();
  }

  public void start(AnalyticsEvent event) {
    if (hasStarted(event)) {
      log.warn("Trying to log start event twice:" + event.toString());
    } else {
      String key = key(event);
      startTimes.put(key, Duration.uptimeMillis());
    }
  }

  public long end(AnalyticsEvent event) {
    long duration;
    if (hasStarted(event)) {
      String key = key(event);
      // Example: a start reading of 1000 and an end reading of 1250 give 250. The entry is then
      // removed so the event can be started again.
      duration = Duration.uptimeMillis() - startTimes.get(key);
      // removal is only performed when a start/end pair is identified.
      startTimes.remove(key);
    } else {
      log.warn("Trying to log end event without corresponding start:" + event.toString());
      duration = -1;
    }
    return duration;
  }

  public final String key(AnalyticsEvent event) {
    // Combines toString and hashCode, so a start and an end match only when the event reports the
    // same text and hash both times.
    return event.toString() + "@" + event.hashCode();
  }

  public final boolean hasStarted(AnalyticsEvent event) {
    String eventKey = key(event);
    return startTimes.containsKey(eventKey);
  }

}

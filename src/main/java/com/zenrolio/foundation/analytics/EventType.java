/*
 * Kinds of call that BaseUsageLogger.dispatch routes: plain event, timed start and timed end.
 */
package com.zenrolio.foundation.analytics;

public enum EventType {
  Event, Start, End
}

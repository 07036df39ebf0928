/*
 * Ordered log levels whose severity numbers, 0 to 4, set the enabled flags.
 */
package com.zenrolio.foundation.general.diagnostics;

public enum LogLevel
{
  Debug(0),
  Info(1),
  Warn(2),
  Error(3),
  Fatal(4);

  public final int severity;

  LogLevel(int newValue)
  {
    this.severity = newValue;
  }
}

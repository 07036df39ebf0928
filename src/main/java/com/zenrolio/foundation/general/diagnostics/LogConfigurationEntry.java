/*
 * Turns a minimum log level into five enabled flags, each on when its own severity is at or above
 * the given level.
 */
package com.zenrolio.foundation.general.diagnostics;

public class LogConfigurationEntry implements ILogConfigurationEntry
{
  public final boolean debugEnabled;
  public final boolean errorEnabled;
  public final boolean fatalEnabled;
  public final boolean infoEnabled;
  public final boolean warnEnabled;

  public LogConfigurationEntry(String id, LogLevel level)
  {
    // For example Warn (2) leaves debug and info off and turns warn, error and fatal on; the id is
    // not stored.
    int severity = level.severity;
    this.debugEnabled = severity <= 0;
    this.infoEnabled = severity <= 1;
    this.warnEnabled = severity <= 2;
    this.errorEnabled = severity <= 3;
    this.fatalEnabled = severity <= 4;
  }
}

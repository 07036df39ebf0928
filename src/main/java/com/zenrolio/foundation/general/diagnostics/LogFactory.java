/*
 * Builds a Log whose implementation uses the name as its tag, a level filter from the given level,
 * and a new Android platform logger.
 */
package com.zenrolio.foundation.general.diagnostics;

import com.zenrolio.foundation.platformmanagement.PlatformSpecificFakeLogLogger;

public class LogFactory
{
  public static Log createLog(String name, LogLevel level)
  {
    FakeLogImpl impl = new FakeLogImpl(name, new LogConfigurationEntry(name, level), new PlatformSpecificFakeLogLogger());
    return new Log(impl);
  }
}

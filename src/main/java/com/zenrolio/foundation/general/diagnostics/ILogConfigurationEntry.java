/*
 * Empty interface for a log filter; FakeLogImpl reads it by casting to LogConfigurationEntry.
 */
package com.zenrolio.foundation.general.diagnostics;

public interface ILogConfigurationEntry
{
}

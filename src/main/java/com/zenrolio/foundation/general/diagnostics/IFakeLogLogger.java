/*
 * Empty interface for the platform logger; FakeLogImpl casts it to PlatformSpecificFakeLogLogger
 * to log.
 */
package com.zenrolio.foundation.general.diagnostics;

public interface IFakeLogLogger
{
}

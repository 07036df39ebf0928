/*
 * Supplies the usage loggers that a configuration variant creates.
 */
package com.zenrolio.foundation.advertising.configuration;

import com.zenrolio.foundation.android.analytics.logger.UsageLogger;

import java.util.List;

public interface ILoggerConfigurationVariant {
   List<UsageLogger> createLoggers();
}

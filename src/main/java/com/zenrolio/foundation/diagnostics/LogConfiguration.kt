/*
 * Derives four flags from one threshold: a level's flag is true when the threshold compares less
 * than or equal to that level.
 */
package com.zenrolio.foundation.diagnostics

import com.zenrolio.foundation.general.diagnostics.LogLevel

public class LogConfiguration(level: LogLevel) {
    public val debugEnabled: Boolean = level <= LogLevel.Debug
    public val infoEnabled: Boolean = level <= LogLevel.Info
    public val warnEnabled: Boolean = level <= LogLevel.Warn
    public val errorEnabled: Boolean = level <= LogLevel.Error
}

/*
 * Holds the program-wide log level constant, fixed here at Info.
 */
package com.zenrolio;

import com.zenrolio.foundation.general.diagnostics.LogLevel;

public final class Conditional
{
    public static final LogLevel logLevel = LogLevel.Info;
}

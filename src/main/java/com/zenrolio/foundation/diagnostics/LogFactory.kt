package com.zenrolio.foundation.diagnostics

import com.zenrolio.foundation.general.diagnostics.LogLevel

public object LogFactory {
    /**
     * Without a level the log uses the Info threshold, so its debug output is off.
     */
    @JvmStatic
    public fun createLog(tag: String): Log = createLog(tag, LogLevel.Info)

    @JvmStatic
    public fun createLog(tag: String, level: LogLevel): Log {
        val config = LogConfiguration(level)
        return Log(LogImpl(tag, config))
    }
}

package com.zenrolio.foundation.diagnostics

public object LogFactory {
    @JvmStatic
    public fun createLog(tag: String): Log {
        // Every log created here uses the Info threshold, so debug output is always off.
        val config = LogConfiguration(LogLevel.Info)
        return Log(LogImpl(tag, config))
    }
}

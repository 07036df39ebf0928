/*
 * Copies the level flags out of a LogConfiguration for Log to check. It then formats each message
 * and hands it, with its level and tag, to the sink in the companion object.
 */
package com.zenrolio.foundation.diagnostics

import com.zenrolio.foundation.general.diagnostics.LogLevel
import java.util.Locale

class LogImpl(
    val tag: String,
    config: LogConfiguration
) {
    val debugEnabled: Boolean = config.debugEnabled
    val infoEnabled: Boolean = config.infoEnabled
    val warnEnabled: Boolean = config.warnEnabled
    val errorEnabled: Boolean = config.errorEnabled

    fun log(level: LogLevel, format: String, vararg args: Any?) {
        // Formatting runs only when arguments are given, so a bare message passes through
        // unchanged even if it holds format specifiers. A formatting failure becomes a message
        // listing the error, the format and every argument instead of throwing.
        val message = if (args.isNotEmpty()) {
            try {
                String.format(Locale.US, format, *args)
            } catch (e: RuntimeException) {
                buildString {
                    append("Error formatting string: ")
                    append(e.message)
                    append(", format=")
                    append(format)
                    args.forEachIndexed { index, arg ->
                        append(", arg[").append(index).append("]=").append(arg)
                    }
                }
            }
        } else {
            format
        }
        sink(level, tag, message)
    }

    companion object {
        // Receives every formatted message together with its level and tag
        val sink: (LogLevel, String, String) -> Unit = { _, _, _ ->
        }
    }
}

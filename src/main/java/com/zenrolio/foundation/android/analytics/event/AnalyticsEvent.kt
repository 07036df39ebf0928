/*
 * Base analytics event: a name plus an ordered list of Params, with value equality and a readable
 * toString that the loggers print.
 */
package com.zenrolio.foundation.android.analytics.event

import unnamed.ParamFormatter

public open class AnalyticsEvent {

    public companion object {

        @Suppress("unused")
        public const val VERSION: Int = 0

    }

    public val name: String

    public val params: List<Param<*>>

    public constructor(name: String, vararg params: Param<*>) {
        this.name = name
        this.params = params.asList()
    }

    public constructor(name: String, params: List<Param<*>> = emptyList()) {
        this.name = name
        this.params = params
    }

    /**
     * This is final and checks only `is AnalyticsEvent`, so events of different subclasses are
     * equal when their name and params match. Params are compared element by element through
     * Param.equals.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsEvent) return false
        return name == other.name && params == other.params
    }

    final override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + params.hashCode()
        return result
    }

    /**
     * Example: name "open" with no params gives "Event: open". Otherwise, after a space, each
     * param is formatted by ParamFormatter and the results are joined inside brackets.
     */
    final override fun toString(): String {
        val paramsString = if (params.isEmpty()) {
            ""
        } else {
            " " + params.joinToString(
                separator = ", ",
                prefix = "[",
                postfix = "]",
                transform = ParamFormatter()
            )
        }
        return "Event: $name$paramsString"
    }

}

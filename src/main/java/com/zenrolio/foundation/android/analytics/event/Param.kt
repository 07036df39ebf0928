/*
 * Immutable key/value pair carried by analytics events, compared and hashed by both fields.
 */
package com.zenrolio.foundation.android.analytics.event

public class Param<T> {

    public companion object {

        /**
         * Shorthand for a Long param with the fixed key "time", used by ParamsBuilder.putLong.
         */
        public fun ofTime(time: Long): Param<Long> {
            return Param("time", time)
        }

    }

    public val key: String
    public val value: T

    public constructor(key: String, value: T) {
        this.key = key
        this.value = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Param<*>) return false
        return key == other.key && value == other.value
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // A null value hashes as 0, so Param("k", null) hashes to 31 * "k".hashCode().
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Param(key=$key, value=${value})"
    }

}

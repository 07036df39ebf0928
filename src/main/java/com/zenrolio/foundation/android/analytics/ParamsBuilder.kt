/*
 * Collects Param values in the order they are added, for createEvent's builder block. Keys are not
 * deduplicated, so repeated calls add repeated params.
 */
package com.zenrolio.foundation.android.analytics

import com.zenrolio.foundation.android.analytics.event.Param

internal class ParamsBuilder : ParamsBuilderScope {

    val params = mutableListOf<Param<*>>()

    override fun putString(key: String, value: String) {
        params.add(createStringParam(key, value))
    }

    /**
     * The key is always "value". putLong likewise always uses "time" through Param.ofTime.
     */
    override fun putDouble(value: Double) {
        params.add(Param("value", value))
    }

    override fun putLong(time: Long) {
        params.add(Param.ofTime(time))
    }

    fun createStringParam(key: String, value: String): Param<String> = Param(key, value)

}

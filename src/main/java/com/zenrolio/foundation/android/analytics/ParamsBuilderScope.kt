/*
 * Parameter-adding methods that ParamsBuilder implements, each appending one Param.
 */
package com.zenrolio.foundation.android.analytics

internal interface ParamsBuilderScope {

    fun putString(key: String, value: String)

    fun putDouble(value: Double)

    fun putLong(time: Long)

}

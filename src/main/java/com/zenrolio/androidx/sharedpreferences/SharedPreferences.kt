package com.zenrolio.androidx.sharedpreferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Boolean property kept in these preferences under the property's name (or key, when given);
 * an absent value reads as defaultValue.
 */
fun SharedPreferences.boolean(
    defaultValue: Boolean = false,
    key: String? = null,
): ReadWriteProperty<Any, Boolean> = object : ReadWriteProperty<Any, Boolean> {
    // The key is resolved on every read, and a missing value gives defaultValue.
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
        getBoolean(key ?: property.name, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        // apply() saves in the background, but reads right after already see the new value.
        edit().putBoolean(key ?: property.name, value).apply()
    }
}

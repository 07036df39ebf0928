/*
 * Reads a fragment argument for a delegated property from the fragment's arguments bundle, using
 * the property name prefixed with com.zenrolio.androidx. as the key, so a property userId reads
 * key com.zenrolio.androidx.userId; missing arguments or a missing key raise
 * IllegalStateException.
 */
package com.zenrolio.androidx.fragment.internal

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class FragmentArgumentDelegate<T> : ReadOnlyProperty<Fragment, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val key = "com.zenrolio.androidx.${property.name}"
        return thisRef.arguments?.get(key) as T?
            ?: error("Property ${property.name} could not be read")
    }
}

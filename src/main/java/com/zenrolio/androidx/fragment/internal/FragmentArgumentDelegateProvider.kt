/*
 * Backs Fragment properties with entries in the fragment's arguments Bundle. A property delegated
 * to FragmentArgumentDelegateProvider gets, through provideDelegate, a
 * FragmentArgumentReadWriteProperty bound to one key: either the given key or one built from the
 * property name. Writes create the Bundle if it is absent and store the value with the put method
 * that matches its runtime type. Reads fetch the value by key and fail when nothing is stored.
 */
package com.zenrolio.androidx.fragment.internal

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import androidx.fragment.app.Fragment
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackFragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Reads and writes one key of thisRef.arguments, and the key is fixed when the delegate is built.
 */
private class FragmentArgumentReadWriteProperty<T : Any>(private val key: String) : ReadWriteProperty<Fragment, T> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // A missing Bundle, a missing key or a stored null all end in error(), so the property
        // can't be read before it is set.
        return thisRef.arguments?.get(key) as T?
            ?: error("Property ${property.name} could not be read")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // Create the arguments bundle on first write
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        // Branch order decides the put method: Bundle is tested before Parcelable because a Bundle
        // is Parcelable, and object arrays, which are Serializable, are tested before the
        // Serializable branch.
        when (value) {
            is Boolean -> args.putBoolean(key, value)
            is Byte -> args.putByte(key, value)
            is Char -> args.putChar(key, value)
            is Double -> args.putDouble(key, value)
            is Float -> args.putFloat(key, value)
            is Int -> args.putInt(key, value)
            is Long -> args.putLong(key, value)
            is Short -> args.putShort(key, value)
            is IBinder -> args.putBinder(key, value)
            is Size -> args.putSize(key, value)
            is SizeF -> args.putSizeF(key, value)
            is Bundle -> args.putBundle(key, value)
            is CharSequence -> args.putCharSequence(key, value)
            is Parcelable -> args.putParcelable(key, value)
            is BooleanArray -> args.putBooleanArray(key, value)
            is ByteArray -> args.putByteArray(key, value)
            is CharArray -> args.putCharArray(key, value)
            is DoubleArray -> args.putDoubleArray(key, value)
            is FloatArray -> args.putFloatArray(key, value)
            is IntArray -> args.putIntArray(key, value)
            is LongArray -> args.putLongArray(key, value)
            is ShortArray -> args.putShortArray(key, value)
            is Array<*> -> {
                // The branch follows the array's declared element class, not its contents:
                // arrayOf("a") has component String and goes to putStringArray, while an
                // Array<Any> holding strings has component Object and throws.
                val valueType = requireNotNull(value.javaClass.componentType)
                when {
                    Parcelable::class.java.isAssignableFrom(valueType) -> {
                        args.putParcelableArray(key, value as Array<out Parcelable>)
                    }
                    // String is tested before CharSequence because String also implements
                    // CharSequence.
                    String::class.java.isAssignableFrom(valueType) -> {
                        args.putStringArray(key, value as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(valueType) -> {
                        args.putCharSequenceArray(key, value as Array<CharSequence>)
                    }
                    Serializable::class.java.isAssignableFrom(valueType) -> {
                        args.putSerializable(key, value as Serializable)
                    }
                    else -> throw IllegalArgumentException("Illegal value array type ${valueType.canonicalName} for key \"$key\"")
                }
            }
            is Serializable -> args.putSerializable(key, value)
            else -> throw IllegalArgumentException("Illegal value type ${value::class.java.canonicalName} for key \"$key\"")
        }
    }
}

class FragmentArgumentDelegateProvider<T : Any>(private val key: String?) {
    /**
     * Runs when the delegated property is initialized, and a null constructor key falls back to a
     * key built from the property name.
     */
    operator fun provideDelegate(fragment: FeedbackFragment, property: KProperty<*>) : ReadWriteProperty<Fragment, T> {
        // For example, a property named mode uses the key com.zenrolio.androidx.mode.
        val key = key ?: "com.zenrolio.androidx.${property.name}"
        return FragmentArgumentReadWriteProperty(key)
    }
}

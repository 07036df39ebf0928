/*
 * Reads the RatingConfig extra stored under key from the activity's launch intent. It fails first
 * if the key is absent. It then walks an ordered chain of type checks against
 * RatingConfig::class.java and uses the Intent getter of the first match, so a type that is both
 * Parcelable and Serializable is read as Parcelable. The value found is cast back to RatingConfig
 * and returned.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.IntentCompat
import com.zenrolio.androidx.intent.Intent.getRequiredStringExtra
import compat.SerializableExtras
import java.io.Serializable

@Suppress("DEPRECATION")
class BundleOrThrow(
    private val activity: Activity,
    private val key: String,
) : () -> RatingConfig {
    override fun invoke(): RatingConfig {
        val intent = activity.getIntent()
        val key = key
        // check throws IllegalStateException with the key in its message. Because of this, the
        // primitive getters' defaults below are only returned when the stored value has a
        // different type.
        check(intent.hasExtra(key)) { "Intent does not contain a value with the key: $key." }
        val intent2 = activity.getIntent()
        // The extra is read by the getter matching the declared type
        val type = RatingConfig::class.java
        val value = if (Boolean::class.javaPrimitiveType!!.isAssignableFrom(type)) {
        intent2.getBooleanExtra(key, false)
    } else if (Byte::class.javaPrimitiveType!!.isAssignableFrom(type)) {
        intent2.getByteExtra(key, 0.toByte())
    } else if (Short::class.javaPrimitiveType!!.isAssignableFrom(type)) {
        intent2.getShortExtra(key, 0.toShort())
    } else if (Char::class.javaPrimitiveType!!.isAssignableFrom(type)) {
        intent2.getCharExtra(key, ' ')
    } else if (Int::class.javaPrimitiveType!!.isAssignableFrom(type)) {
        intent2.getIntExtra(key, 0)
    } else if (Long::class.javaPrimitiveType!!.isAssignableFrom(type)) {
        intent2.getLongExtra(key, 0L)
    } else if (Float::class.javaPrimitiveType!!.isAssignableFrom(type)) {
        intent2.getFloatExtra(key, 0f)
    } else if (Double::class.javaPrimitiveType!!.isAssignableFrom(type)) {
        intent2.getDoubleExtra(key, 0.0)
    } else if (String::class.java.isAssignableFrom(type)) {
        getRequiredStringExtra(intent2, key)
    } else if (CharSequence::class.java.isAssignableFrom(type)) {
        intent2.getCharSequenceExtra(key)
    } else if (Parcelable::class.java.isAssignableFrom(type)) {
        IntentCompat.getParcelableExtra(intent2, key, Parcelable::class.java)
    } else if (Serializable::class.java.isAssignableFrom(type)) {
        // From API 33 the SerializableExtras helper reads the value. Older releases call the
        // deprecated getter, which the class-level suppression covers.
        if (Build.VERSION.SDK_INT >= 33) SerializableExtras.getSerializableExtra(intent2, key) else intent2.getSerializableExtra(key)
    } else if (Bundle::class.java.isAssignableFrom(type)) {
        intent2.getBundleExtra(key)
    } else if (BooleanArray::class.java.isAssignableFrom(type)) {
        intent2.getBooleanArrayExtra(key)
    } else if (ByteArray::class.java.isAssignableFrom(type)) {
        intent2.getByteArrayExtra(key)
    } else if (CharArray::class.java.isAssignableFrom(type)) {
        intent2.getCharArrayExtra(key)
    } else if (DoubleArray::class.java.isAssignableFrom(type)) {
        intent2.getDoubleArrayExtra(key)
    } else if (FloatArray::class.java.isAssignableFrom(type)) {
        intent2.getFloatArrayExtra(key)
    } else if (IntArray::class.java.isAssignableFrom(type)) {
        intent2.getIntArrayExtra(key)
    } else if (LongArray::class.java.isAssignableFrom(type)) {
        intent2.getLongArrayExtra(key)
    } else {
        if (!ShortArray::class.java.isAssignableFrom(type)) {
            // A type that matches none of the checks above ends here, and the message names both
            // the type and the key.
            throw UnsupportedOperationException("Illegal value type $type for key \"$key\"")
        }
        intent2.getShortArrayExtra(key)
    }
        // A null from a nullable getter fails this non-null cast with NullPointerException. A
        // value of another class fails with ClassCastException.
        return value as RatingConfig
    }
}

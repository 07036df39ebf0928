/*
 * Reads the InteractionDialogConfig passed to an activity from its intent extras under a given
 * key. It first requires that the extra exists, then tests InteractionDialogConfig's class against
 * a list of types in order. The first type the class is assignable to picks the Intent getter, and
 * that getter's result is cast to InteractionDialogConfig.
 */
package com.zenrolio.foundation.android.userinteraction.dialog

import android.app.Activity
import android.os.Parcelable
import androidx.core.content.IntentCompat
import com.zenrolio.androidx.intent.getStringExtraCompat
import java.io.Serializable

/**
 * Works as a provider function: each invoke reads the activity's current intent again rather than
 * caching a value.
 */
class BundleOrThrowConfig(
    private val activity: Activity,
    private val key: String
) : () -> InteractionDialogConfig? {
    override fun invoke() =
        with(InteractionDialogConfig::class.java) {
            (activity.intent.let {
                val key = key
                // A missing extra throws IllegalArgumentException naming the key before any getter
                // runs. The primitive defaults below therefore apply only when the stored value
                // has another type.
                require(it.hasExtra(key)) { "Intent does not contain a value with the key: $key." }
                when {
                    java.lang.Boolean.TYPE.isAssignableFrom(this) -> {
                        // booleans should default to false.
                        it.getBooleanExtra(key, false)
                    }

                    java.lang.Byte.TYPE.isAssignableFrom(this) -> {
                        // bytes should default to 0.
                        it.getByteExtra(key, 0.toByte())
                    }

                    java.lang.Short.TYPE.isAssignableFrom(this) -> {
                        // shorts should default to 0.
                        it.getShortExtra(key, 0.toShort())
                    }

                    java.lang.Character.TYPE.isAssignableFrom(this) -> {
                        // chars default to a space.
                        it.getCharExtra(key, ' ')
                    }

                    java.lang.Integer.TYPE.isAssignableFrom(this) -> {
                        // ints should default to 0.
                        it.getIntExtra(key, 0)
                    }

                    java.lang.Long.TYPE.isAssignableFrom(this) -> {
                        // longs should default to 0L.
                        it.getLongExtra(key, 0L)
                    }

                    java.lang.Float.TYPE.isAssignableFrom(this) -> {
                        // floats should default to 0.0f.
                        it.getFloatExtra(key, 0.0f)
                    }

                    java.lang.Double.TYPE.isAssignableFrom(this) -> {
                        // doubles should default to 0.0d.
                        it.getDoubleExtra(key, 0.0)
                    }

                    // String is tested before CharSequence and Serializable, and Parcelable before
                    // Serializable, because String implements both. The first matching branch
                    // wins, so moving a branch can change which getter runs.
                    String::class.java.isAssignableFrom(this) -> {
                        it.getStringExtraCompat(key)
                    }

                    CharSequence::class.java.isAssignableFrom(this) -> {
                        it.getCharSequenceExtra(key)
                    }

                    Parcelable::class.java.isAssignableFrom(this) -> {
                        // Parcelable is passed as the required class, so any Parcelable stored
                        // under the key is returned and only then cast. A null from any getter
                        // fails that cast with an exception.
                        IntentCompat.getParcelableExtra(it, key, Parcelable::class.java)
                    }

                    Serializable::class.java.isAssignableFrom(this) -> {
                        IntentCompat.getSerializableExtra(it, key, Serializable::class.java)
                    }

                    android.os.Bundle::class.java.isAssignableFrom(this) -> {
                        it.getBundleExtra(key)
                    }

                    BooleanArray::class.java.isAssignableFrom(this) -> {
                        it.getBooleanArrayExtra(key)
                    }

                    ByteArray::class.java.isAssignableFrom(this) -> {
                        it.getByteArrayExtra(key)
                    }

                    CharArray::class.java.isAssignableFrom(this) -> {
                        it.getCharArrayExtra(key)
                    }

                    DoubleArray::class.java.isAssignableFrom(this) -> {
                        it.getDoubleArrayExtra(key)
                    }

                    FloatArray::class.java.isAssignableFrom(this) -> {
                        it.getFloatArrayExtra(key)
                    }

                    IntArray::class.java.isAssignableFrom(this) -> {
                        it.getIntArrayExtra(key)
                    }

                    LongArray::class.java.isAssignableFrom(this) -> {
                        it.getLongArrayExtra(key)
                    }

                    ShortArray::class.java.isAssignableFrom(this) -> {
                        it.getShortArrayExtra(key)
                    }

                    else -> {
                        // A class that matches none of the tests ends here, with both the class
                        // and the key in the message.
                        throw UnsupportedOperationException("Illegal value type $this for key \"$key\"")
                    }
                }
            }) as InteractionDialogConfig
        }
}

/*
 * Models a piece of UI text that is either held as is, read from a string resource, read from a
 * resource and formatted with arguments, or empty, and turns it into a CharSequence only when
 * getText is given a Context. Each variant writes an int kind tag first and then its own fields;
 * the CREATOR companion reads the tag and then the fields in that same order, so a writer and its
 * reader must change together.
 */
package com.zenrolio.foundation.android.userinteraction

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.StringRes
import java.io.Serializable

/**
 * A text given either as it is or as a string resource (optionally formatted), resolved against a
 * context when it is shown.
 */
sealed interface TextValue : Parcelable {

    fun getText(context: Context): CharSequence

    override fun describeContents(): Int = 0

    data class Raw(val text: CharSequence) : TextValue {

        override fun getText(context: Context): CharSequence = text

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(KIND_RAW)
            // TextUtils writes the CharSequence so that the spans it knows how to parcel survive
            // the round trip along with the characters.
            TextUtils.writeToParcel(text, parcel, flags)
        }

        override fun toString() = "Raw(text=$text)"
    }

    data class Res(@StringRes val resId: Int) : TextValue {

        override fun getText(context: Context): CharSequence = context.getString(resId)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(KIND_RES)
            parcel.writeInt(resId)
        }
    }

    /**
     * Unlike the other variants this is a plain class, so two Formatted values with the same resId
     * and args are not equal. Each arg must be Serializable because it is written with
     * writeSerializable.
     */
    class Formatted<T : Serializable>(@StringRes val resId: Int, vararg val args: T) : TextValue {

        override fun getText(context: Context): CharSequence = context.getString(resId, *args)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(KIND_FORMATTED)
            parcel.writeInt(resId)
            // The count goes before the args so the reader knows how many to read back.
            parcel.writeInt(args.size)
            for (arg in args) {
                parcel.writeSerializable(arg)
            }
        }
    }

    data object Empty : TextValue {

        override fun getText(context: Context): CharSequence = ""

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(KIND_EMPTY)
        }
    }

    companion object CREATOR : Parcelable.Creator<TextValue> {
        /**
         * These are the tags each writeToParcel writes first; any tag not listed here reads back
         * as Empty.
         */
        private const val KIND_RAW = 0
        private const val KIND_RES = 1
        private const val KIND_FORMATTED = 2
        private const val KIND_EMPTY = 3

        /**
         * Reads the kind written first by each writeToParcel, then that kind's fields in the same
         * order.
         */
        override fun createFromParcel(parcel: Parcel): TextValue = when (parcel.readInt()) {
            KIND_RAW -> Raw(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel))
            KIND_RES -> Res(parcel.readInt())
            KIND_FORMATTED -> {
                val resId = parcel.readInt()
                // The count written earlier sizes the array, and each element is read in the order
                // it was written.
                val args = Array(parcel.readInt()) { parcel.readSerializable() as Serializable }
                Formatted(resId, *args)
            }
            else -> Empty
        }

        override fun newArray(size: Int): Array<TextValue?> = arrayOfNulls(size)
    }
}

/*
 * Holds the drawable and string resource IDs for one screen of the rating prompt and makes them
 * Parcelable. writeToParcel writes the four IDs as ints in declaration order, and CREATOR reads
 * them back in that same order, so reordering a field means changing both sides together.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class RatingLevel(
    @DrawableRes
    val imageResId: Int,
    @StringRes
    val messageResId: Int,
    @StringRes
    val messageDescResId: Int,
    @StringRes
    val buttonTextResId: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageResId)
        parcel.writeInt(messageResId)
        parcel.writeInt(messageDescResId)
        parcel.writeInt(buttonTextResId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingLevel> {
        /**
         * Each readInt consumes the next int, so the arguments map to the properties only because
         * they match the write order above.
         */
        override fun createFromParcel(parcel: Parcel): RatingLevel {
            return RatingLevel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RatingLevel?> {
            return arrayOfNulls(size)
        }
    }
}

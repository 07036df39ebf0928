/*
 * Carries a button label's string resource id through a Parcel as one int.
 */
package com.zenrolio.foundation.android.userinteraction.dialog

import android.os.Parcelable
import androidx.annotation.StringRes
import android.os.Parcel

data class BottomSheetButton(@StringRes val textResId: Int) : Parcelable {
    // Written by hand: what the parcelize plugin would generate (one int field).
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(textResId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BottomSheetButton> {
            // Reads back exactly the one int written by writeToParcel, leaving the parcel
            // positioned for the next field of an enclosing config.
            override fun createFromParcel(source: Parcel) = BottomSheetButton(source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<BottomSheetButton>(size)
        }
    }
}

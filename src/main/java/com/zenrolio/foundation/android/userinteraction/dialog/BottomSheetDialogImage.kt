/*
 * Carries a drawable resource id for the sheet's image through a Parcel as one int.
 */
package com.zenrolio.foundation.android.userinteraction.dialog

import android.os.Parcelable
import androidx.annotation.DrawableRes
import android.os.Parcel

data class BottomSheetDialogImage(@DrawableRes val resId: Int) : Parcelable {
    // Written by hand: what the parcelize plugin would generate (one int field).
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BottomSheetDialogImage> {
            // Reads exactly the one int written by writeToParcel, since an extra or missing read
            // would shift the config's later fields.
            override fun createFromParcel(source: Parcel) = BottomSheetDialogImage(source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<BottomSheetDialogImage>(size)
        }
    }
}

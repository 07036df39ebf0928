/*
 * Describes a dialog button by the string resource of its label, and parcels it as that single
 * int.
 */
package com.zenrolio.foundation.android.userinteraction.dialog

import android.os.Parcelable
import androidx.annotation.StringRes
import android.os.Parcel

data class InteractionDialogButton(
    @StringRes val textResId: Int
) : Parcelable {
    // Written by hand: what the parcelize plugin would generate (one int field).
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(textResId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InteractionDialogButton> {
            // Reads back the one int in the same order writeToParcel wrote it.
            override fun createFromParcel(source: Parcel) = InteractionDialogButton(source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<InteractionDialogButton>(size)
        }
    }
}

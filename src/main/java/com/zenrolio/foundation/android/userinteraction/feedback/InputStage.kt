/*
 * A stage that carries only a title string resource and is made Parcelable by hand: writeToParcel
 * writes that one int, and the CREATOR companion reads it back to rebuild an equal stage.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

internal class InputStage(
    @StringRes val titleResId: Int
) : TitledStage(titleResId) {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(titleResId)
    }

    companion object CREATOR : Parcelable.Creator<InputStage> {
        override fun createFromParcel(parcel: Parcel): InputStage = InputStage(
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<InputStage?> = arrayOfNulls(size)
    }
}

/*
 * A stage holding a title string resource and an optional TextValue description, made Parcelable
 * by hand. writeToParcel writes the int and then the description, and createFromParcel must read
 * them back in that same order. A null description is written as null and read back as null.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.zenrolio.foundation.android.userinteraction.TextValue

internal class IssueStage(
    @StringRes val titleResId: Int,
    val description: TextValue?
) : TitledStage(titleResId) {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(titleResId)
        parcel.writeParcelable(description, flags)
    }

    companion object CREATOR : Parcelable.Creator<IssueStage> {
        override fun createFromParcel(parcel: Parcel): IssueStage = IssueStage(
            parcel.readInt(),
            parcel.readParcelable(IssueStage::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<IssueStage?> = arrayOfNulls(size)
    }
}

package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * A stage that asks titleResId and offers the answers in questions, each a string resource id
 * that also keys the stage that follows it in the config.
 */
class QuestionStage(
    @StringRes val titleResId: Int,
    val questions: List<Int>
) : TitledStage(titleResId) {
    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel: the title int first, then the answers as an int
     * array.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(titleResId)
        parcel.writeIntArray(questions.toIntArray())
    }

    companion object CREATOR : Parcelable.Creator<QuestionStage> {
        /**
         * writeToParcel always writes a non-null array, so the non-null assertion holds for any
         * parcel it produced.
         */
        override fun createFromParcel(parcel: Parcel): QuestionStage = QuestionStage(
            parcel.readInt(),
            parcel.createIntArray()!!.toList()
        )

        override fun newArray(size: Int): Array<QuestionStage?> = arrayOfNulls(size)
    }
}

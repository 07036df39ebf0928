/*
 * Carries the feedback module's settings as an immutable data class that can be sent through a
 * Parcel, along with a Builder for the fields an app usually sets. writeToParcel and
 * createFromParcel must handle the same fields in the same order. A field added at one position in
 * one of them but not the other makes every later field read from the wrong slot. Builder.build
 * fills only some fields, and the rest keep the constructor defaults.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StyleRes
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig
import zenvetec.mobile.discount.calculator.R

/**
 * Parameters for the Feedback module
 */
data class FeedbackConfig(
    val stages: Map<Int, TitledStage>,
    val appEmail: String,
    @StyleRes val theme: Int,
    val isDarkTheme: Boolean?,
    val emailParams: List<String> = emptyList(),
    val rating: Int = -1,
    val purchaseConfig: PurchaseConfig? = null,
    val isSingleFeedbackStage: Boolean = false,
    val isVibrationEnabled: Boolean? = null,
    val isSoundEnabled: Boolean? = null,
    val openEmailDirectly: Boolean = false,
    val withBackToAppItem: Boolean = true,
    val forcePortraitOrientation: Boolean = true,
    val sendToZendesk: Boolean = false
) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The stages go as a count and then key and stage pairs; the nullable booleans as -1, 0 or 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so that the reader knows how many key and stage pairs follow.
        parcel.writeInt(stages.size)
        for ((key, stage) in stages) {
            parcel.writeInt(key)
            // writeParcelable also records the stage's class, which lets readParcelable rebuild it
            // with the given class loader.
            parcel.writeParcelable(stage, flags)
        }
        parcel.writeString(appEmail)
        parcel.writeInt(theme)
        writeNullableBoolean(parcel, isDarkTheme)
        parcel.writeStringList(emailParams)
        parcel.writeInt(rating)
        // May be null; writeParcelable writes a null marker, and readParcelable returns null for
        // it.
        parcel.writeParcelable(purchaseConfig, flags)
        // Plain booleans are written as 1 or 0 and read back as "not 0".
        parcel.writeInt(if (isSingleFeedbackStage) 1 else 0)
        writeNullableBoolean(parcel, isVibrationEnabled)
        writeNullableBoolean(parcel, isSoundEnabled)
        parcel.writeInt(if (openEmailDirectly) 1 else 0)
        parcel.writeInt(if (withBackToAppItem) 1 else 0)
        parcel.writeInt(if (forcePortraitOrientation) 1 else 0)
        parcel.writeInt(if (sendToZendesk) 1 else 0)
    }

    /**
     * build leaves out purchaseConfig, openEmailDirectly, withBackToAppItem,
     * forcePortraitOrientation and sendToZendesk, so these always take the constructor defaults,
     * and it always sets isDarkTheme to null.
     */
    class Builder {
        val stages: MutableMap<Int, TitledStage> = mutableMapOf()
        var theme: Int = R.style.Theme_Feedback
        var appEmail: String = ""
        /**
         * The answers of the "what is the issue" question by default; an app filters out those
         * it has no use for.
         */
        val issueStages: MutableList<Int> = mutableListOf(
            R.string.redist_feedback_lots_of_annoying_ads,
            R.string.redist_feedback_complicated_to_use,
            R.string.redist_feedback_function_is_missing,
            R.string.redist_feedback_other,
        )
        val emailParams: MutableList<String> = mutableListOf()
        val extraParams: List<String> = emptyList()
        val rating: Int = -1
        var singleStage = false
        val isVibrationEnabled: Boolean = true
        val isSoundEnabled: Boolean = true

        /**
         * emailParams + extraParams makes a new list, with emailParams first.
         */
        fun build(): FeedbackConfig = FeedbackConfig(
            stages = stages,
            appEmail = appEmail,
            theme = theme,
            isDarkTheme = null,
            emailParams = emailParams + extraParams,
            rating = rating,
            isSingleFeedbackStage = singleStage,
            isVibrationEnabled = isVibrationEnabled,
            isSoundEnabled = isSoundEnabled,
        )
    }

    /**
     * Named CREATOR so the Parcelable runtime finds it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<FeedbackConfig> {
        private fun writeNullableBoolean(parcel: Parcel, value: Boolean?) {
            parcel.writeInt(if (value == null) -1 else if (value) 1 else 0)
        }

        /**
         * Any value other than -1 or 0 reads as true.
         */
        private fun readNullableBoolean(parcel: Parcel): Boolean? = when (parcel.readInt()) {
            -1 -> null
            0 -> false
            else -> true
        }

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        override fun createFromParcel(parcel: Parcel): FeedbackConfig {
            // FeedbackConfig's class loader is used to find the TitledStage and PurchaseConfig
            // classes while reading.
            val loader = FeedbackConfig::class.java.classLoader
            // A LinkedHashMap keeps the stages in the order they were written.
            val stages = LinkedHashMap<Int, TitledStage>()
            repeat(parcel.readInt()) {
                val key = parcel.readInt()
                // The !! relies on the writer, whose map values are non-null, never writing a null
                // stage.
                stages[key] = parcel.readParcelable<TitledStage>(loader)!!
            }
            return FeedbackConfig(
                stages = stages,
                appEmail = parcel.readString()!!,
                theme = parcel.readInt(),
                isDarkTheme = readNullableBoolean(parcel),
                emailParams = parcel.createStringArrayList()!!,
                rating = parcel.readInt(),
                purchaseConfig = parcel.readParcelable(loader),
                isSingleFeedbackStage = parcel.readInt() != 0,
                isVibrationEnabled = readNullableBoolean(parcel),
                isSoundEnabled = readNullableBoolean(parcel),
                openEmailDirectly = parcel.readInt() != 0,
                withBackToAppItem = parcel.readInt() != 0,
                forcePortraitOrientation = parcel.readInt() != 0,
                sendToZendesk = parcel.readInt() != 0,
            )
        }

        /**
         * Parcelable.Creator needs this to create typed arrays when a Parcel holds an array of
         * these configs.
         */
        override fun newArray(size: Int): Array<FeedbackConfig?> = arrayOfNulls(size)
    }
}

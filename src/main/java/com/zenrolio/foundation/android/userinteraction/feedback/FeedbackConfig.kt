package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Parcelable
import androidx.annotation.StyleRes
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig
import kotlinx.parcelize.Parcelize
import zenvetec.mobile.discount.calculator.R

/**
 * Parameters for the Feedback module
 */
@Parcelize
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
     * rating, extraParams, isVibrationEnabled and isSoundEnabled are read-only here and always
     * keep their initial values.
     */
    class Builder {
        val stages: MutableMap<Int, TitledStage> = mutableMapOf()
        /**
         * Unlike the constructor, the builder supplies a theme by default.
         */
        var theme: Int = R.style.Theme_Feedback
        var appEmail: String = ""
        val emailParams: MutableList<String> = mutableListOf()
        val extraParams: List<String> = emptyList()
        val rating: Int = -1
        var singleStage = false
        /**
         * The builder defaults vibration and sound to true, while the constructor defaults them to
         * null.
         */
        val isVibrationEnabled: Boolean = true
        val isSoundEnabled: Boolean = true
    }
}

package com.zenrolio.foundation.android.userinteraction.purchase

/**
 * One line of the purchase screen's list of what the purchase gives: a title and its summary.
 */
data class PurchaseFeature(
    val title: String,
    val summary: String,
)

package com.zenrolio.foundation.android.advertising.provider.crosspromo

import com.zenrolio.foundation.android.sales.SalesPeriod

/**
 * One Black Friday sale as its banner shows it: when it runs ([startMillis] inclusive, [endMillis]
 * exclusive), the [salesPeriod] handed to the sale promotion, the icon, text and [discount] percent,
 * and optional colours; a null colour list makes the banner use its own palette.
 */
data class BlackFridaySalesPeriodConfiguration(
    val salesPeriod: SalesPeriod,
    val startMillis: Long,
    val endMillis: Long,
    val iconResId: Int,
    val textResId: Int,
    val discount: Int,
    val backgroundGradientColors: List<Int>? = null,
    val backgroundGradientPositions: List<Float>? = null,
    val blackFridayTextGradientColors: List<Int>? = null,
    val blackFridayTextGradientPositions: List<Float>? = null,
    val discountTextColor: Int? = null,
    val discountTextBackgroundGradientColors: List<Int>? = null,
    val discountTextBackgroundGradientPositions: List<Float>? = null,
) {
    /**
     * until leaves endMillis out: with start 1000 and end 2000, 1000 and 1999 are active but 2000
     * is not. An end at or before the start is never active.
     */
    fun isActive(nowMillis: Long): Boolean = nowMillis in startMillis until endMillis
}

package com.zenrolio.foundation.android.advertising.revenue

/**
 * The revenue of one ad impression as the ad network reports it: the value in micros of the
 * currency, which ad unit and kind of ad, and the network that served it.
 */
data class AdsRevenueData(
    val valueMicros: Long,
    val currencyCode: String,
    val adUnitId: String,
    val adType: AdType,
    val placement: String?,
    val network: String?,
) {
    /**
     * Each network's reader of its paid events builds on this.
     */
    companion object
}

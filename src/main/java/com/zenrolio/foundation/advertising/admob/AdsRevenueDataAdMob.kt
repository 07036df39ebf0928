package com.zenrolio.foundation.advertising.admob

import com.google.android.gms.ads.ResponseInfo
import com.zenrolio.foundation.android.advertising.revenue.AdType
import com.zenrolio.foundation.android.advertising.revenue.AdsRevenueData

/**
 * Reads an AdMob paid event into AdsRevenueData; the network is the adapter that served the ad.
 */
object AdsRevenueDataAdMob {

    @JvmStatic
    fun fromResponse(
        companion: AdsRevenueData.Companion,
        valueMicros: Long,
        currencyCode: String,
        adUnitId: String,
        adType: AdType,
        placement: String?,
        responseInfo: ResponseInfo?,
    ): AdsRevenueData {
        // Without response info, the revenue carries no network name.
        val network = responseInfo?.let { AdMobAdProvider.getAdapterName(it) }
        return AdsRevenueData(valueMicros, currencyCode, adUnitId, adType, placement, network)
    }
}

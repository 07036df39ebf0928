package com.zenrolio.foundation.android.advertising.revenue

/**
 * Hands the revenue of each ad impression to the observers registered for it.
 */
object RevenueAdsObserver {

    fun interface Observer {
        fun onAdImpression(data: AdsRevenueData)
    }

    @JvmField
    val observers = ArrayList<Observer>()

    @JvmStatic
    fun reportAdImpression(data: AdsRevenueData) {
        // A copy, so an observer may unregister itself while being told.
        for (observer in ArrayList(observers)) {
            // Observers added while this loop runs are not told about this impression.
            observer.onAdImpression(data)
        }
    }
}

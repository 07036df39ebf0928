package com.zenrolio.foundation.advertising.admob.appopen

import com.zenrolio.foundation.android.advertising.appopen.AppOpenAdConfiguration
import com.zenrolio.foundation.android.advertising.appopen.AppOpenAdUnit

/**
 * App-open ads served by AdMob from [adUnitId]; each load gets a new unit.
 */
class AdMobAppOpenAdConfiguration(
    private val adUnitId: String,
    frequencyCapSeconds: Int,
) : AppOpenAdConfiguration(frequencyCapSeconds) {

    /**
     * A new unit on each call, because a unit holds a single loaded ad that is cleared once it has
     * been shown.
     */
    override fun createAdUnit(): AppOpenAdUnit = AdMobAppOpenAdUnit(adUnitId)
}

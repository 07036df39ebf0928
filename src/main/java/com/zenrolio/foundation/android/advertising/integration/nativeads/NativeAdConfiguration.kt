package com.zenrolio.foundation.android.advertising.integration.nativeads

import android.content.Context
import com.zenrolio.foundation.advertising.provider.content.NativeAdUnit
import com.zenrolio.foundation.android.advertising.integration.AdConfiguration

/**
 * NativeAdConfiguration is an [AdConfiguration] implementation for native ads.
 */
abstract class NativeAdConfiguration(
    /**
     * Name of the ad configuration.
     */
    name: String,

    /**
     * Ad expiration time, in seconds.
     */
    val expireSeconds: Int
) : AdConfiguration<NativeAdUnit>(name) {

    abstract fun createAdUnit(context: Context): NativeAdUnit

    companion object {
        /**
         * Used where a configuration does not supply its own expiry; expressed in seconds.
         */
        const val DEFAULT_EXPIRE_SECONDS = 3000
    }
}

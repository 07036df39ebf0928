/*
 * Defines a member-less interface and a shared no-op instance exposed as a static field.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial

interface InterstitialPromoShower {

    companion object {
        @JvmField
        val NULL_SHOWER: InterstitialPromoShower = object : InterstitialPromoShower {}
    }
}

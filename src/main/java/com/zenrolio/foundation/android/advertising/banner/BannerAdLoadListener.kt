/*
 * Banner ad callbacks; BannerAdContainer logs each one, then forwards it to its own listener.
 */
package com.zenrolio.foundation.android.advertising.banner

interface BannerAdLoadListener {

    fun onAdRequested()

    fun onAdLoaded(provider: String)

    fun onAdClicked(provider: String)

    fun onAdFailed(errorCode: Int?, message: String?)
}

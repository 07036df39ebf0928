/*
 * Holds the mute and volume settings for AdMob, and forwards them to MobileAds only after
 * adMobInitialized is set. It also turns an ad response into a short adapter name and holds test
 * ad unit ids; TEST_NATIVE_ID is the one the native unit uses in debug test mode.
 */
package com.zenrolio.foundation.advertising.admob

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.ResponseInfo

object AdMobAdProvider {

    internal var appMuted = true
    internal var appVolume = 1f
    internal var adMobInitialized = false

    @JvmStatic
    fun getAdapterName(info: ResponseInfo): String {
        val fqn = info.mediationAdapterClassName ?: return "AdMobAdapter"
        var position = fqn.lastIndexOf('.')
        return if (position == -1) {
            fqn
        } else {
            fqn.substring(position + 1, fqn.length)
        }
    }

    const val TEST_BANNER_ID = "ca-app-pub-3940256099942544/9214589741"
    const val TEST_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712"
    const val TEST_REWARDED_ID = "ca-app-pub-3940256099942544/5224354917"
    const val TEST_NATIVE_ID = "ca-app-pub-3940256099942544/2247696110"
    const val TEST_NATIVE_VIDEO_ID = "ca-app-pub-3940256099942544/1044960115"
    const val TEST_APP_OPEN_ID = "ca-app-pub-3940256099942544/9257395921"

    /**
     * The value is always stored, even before initialization. Any exception thrown by MobileAds is
     * swallowed by runCatching.
     */
    fun setAppMuted(appMuted: Boolean) {
        AdMobAdProvider.appMuted = appMuted
        if (adMobInitialized) {
            runCatching {
                MobileAds.setAppMuted(appMuted)
            }
        }
    }

    /**
     * Same as setAppMuted: the volume is stored first and forwarded only once adMobInitialized is
     * true.
     */
    fun setAppVolume(appVolume: Float) {
        AdMobAdProvider.appVolume = appVolume
        if (adMobInitialized) {
            runCatching {
                MobileAds.setAppVolume(appVolume)
            }
        }
    }
}

/*
 * Wraps one banner ad view, which the container adds, starts, forwards lifecycle and visibility
 * to, and destroys on detach.
 */
package com.zenrolio.foundation.android.advertising.banner

import android.view.View

interface BannerAdView {
    val view: View

    fun start()

    fun resume()

    fun pause()

    fun destroy()

    fun setListener(listener: BannerAdLoadListener?)

    fun notifyVisibilityChanged(visible: Boolean)

    fun setPlacement(placement: String?)
}

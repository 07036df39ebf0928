/*
 * One-shot layout hook: the first global layout unregisters it, then has the container show its
 * banner using the measured width.
 */
package com.zenrolio.foundation.android.advertising.banner

import android.view.View
import android.view.ViewTreeObserver

internal class GlobalLayoutListener(
    private val view: View,
    private val container: BannerAdContainer,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        container.showBannerAd()
    }
}

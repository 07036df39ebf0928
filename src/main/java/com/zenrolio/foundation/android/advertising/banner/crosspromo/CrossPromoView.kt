package com.zenrolio.foundation.android.advertising.banner.crosspromo

import android.view.View

/**
 * Represents a cross-promo view.
 */
public interface CrossPromoView {
    /**
     * Gets inner view instance
     */
    public val view: View

    /**
     * Sets the dark theme if available
     */
    public fun setDarkTheme(darkTheme: Boolean)
}

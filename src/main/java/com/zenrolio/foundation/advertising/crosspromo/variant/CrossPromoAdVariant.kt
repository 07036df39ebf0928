package com.zenrolio.foundation.advertising.crosspromo.variant

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zenrolio.foundation.android.advertising.banner.crosspromo.CrossPromoView

/**
 * One cross-promo banner chosen for the banner area: it builds its view, and reports its display
 * and the taps on it. Without a context of its own it uses the activity's.
 */
abstract class CrossPromoAdVariant(
    @JvmField protected val activity: Activity?,
    context: Context?,
    @JvmField protected val useDarkTheme: Boolean,
) {
    /**
     * Resolved once, at construction. It throws IllegalArgumentException when both context and
     * activity are null.
     */
    @JvmField
    protected val context: Context = requireNotNull(context ?: activity) { "No context for the cross-promo banner" }

    /**
     * Builds the banner's view for [container] (not added to it); taps on it go to [onClickListener].
     */
    abstract fun createCrossPromoView(container: ViewGroup, onClickListener: View.OnClickListener): CrossPromoView

    abstract fun onClick()

    abstract fun onShow()
}

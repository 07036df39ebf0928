package com.zenrolio.foundation.android.advertising.provider.crosspromo

/**
 * Resources of the cross-promo banner that offers the remove-ads upgrade.
 */
data class CrossPromoUpgradeBannerConfiguration(
    val backgroundResId: Int,
    val buttonBackgroundColorsResId: Int,
    val buttonTextColorResId: Int,
    val iconResId: Int,
    val textColorResId: Int,
)

/*
 * Holds the container's colours and separator placement; the separator height, in pixels, sets
 * both the extra measured height and the ad's margin.
 */
package com.zenrolio.foundation.android.advertising.banner

import android.graphics.Color
import com.zenrolio.foundation.android.advertising.integration.SeparatorPosition
import unnamed.toPx

data class BannerAdContainerConfiguration @JvmOverloads constructor(
    val separatorColor: Int = Color.BLACK,
    val backgroundColor: Int = Color.BLACK,
    val separatorHeightPx: Int = 2.0f.toPx(),
    val separatorPosition: SeparatorPosition = SeparatorPosition.BOTTOM,
)

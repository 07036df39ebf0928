/*
 * Pixels per dp for layout, and pixels per sp for text.
 */
package com.zenrolio.androidx.context.info.model.screen

data class ScreenScalingFactors(
    val pixelScalingFactor: Float,
    val textPixelScalingFactor: Float,
)

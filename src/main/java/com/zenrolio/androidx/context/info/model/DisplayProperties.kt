package com.zenrolio.androidx.context.info.model

/**
 * Pixel sizes and density values of the display, read by screenMetrics.
 */
interface DisplayProperties {

    val widthPixels: Int

    val heightPixels: Int

    val density: Float

    val densityDpi: Int

    val scaledDensity: Float

}

/*
 * Snapshot of screen size, size and density class, scaling factors and aspect ratio, as built by
 * screenMetrics.
 */
package com.zenrolio.androidx.context.info.model.screen

data class ScreenMetrics(
    val width: ScreenDimension,
    val height: ScreenDimension,
    val sizeCategory: ScreenSizeCategory,
    val density: ScreenDensity,
    val scalingFactors: ScreenScalingFactors,
    val smallestWidthInDp: Int,
    val aspectRatio: ScreenAspectRatio,
)

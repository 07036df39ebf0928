/*
 * One screen side as a pixel count and its dp equivalent.
 */
package com.zenrolio.androidx.context.info.model.screen

data class ScreenDimension(
    val sizeInPixels: Int,
    val sizeInDp: Float,
)

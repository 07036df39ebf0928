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

/**
 * The display properties of this context: from API 30 the window manager's maximum window
 * metrics give the size, before that the real metrics of the default display.
 */
fun android.content.Context.getDisplayProperties(): DisplayProperties =
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
        DisplayPropertiesImpl30(this)
    } else {
        DisplayPropertiesImpl(this)
    }

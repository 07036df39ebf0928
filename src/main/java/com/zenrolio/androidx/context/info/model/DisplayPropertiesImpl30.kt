/*
 * From API 30, takes width and height from the window manager's maximum window bounds, read anew
 * on each access; densities come from the base class.
 */
package com.zenrolio.androidx.context.info.model

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.R)
internal class DisplayPropertiesImpl30(
    context: Context,
) : DisplayPropertiesImpl(context) {

    override val widthPixels: Int
        get() = windowManager.maximumWindowMetrics.bounds.width()

    override val heightPixels: Int
        get() = windowManager.maximumWindowMetrics.bounds.height()
}

/*
 * Reads display size and density for a context, and serves as the base of the API 30 variant. Size
 * comes from the default display's real metrics, captured once at construction, while density
 * values are read from the context's resources on every access.
 */
package com.zenrolio.androidx.context.info.model

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.ContextCompat

@Suppress("DEPRECATION")
internal open class DisplayPropertiesImpl(val context: Context) : DisplayProperties {

    /**
     * Throws IllegalStateException when the window manager service is unavailable, so construction
     * fails.
     */
    protected val windowManager: WindowManager =
        ContextCompat.getSystemService(context, WindowManager::class.java) ?: error(
            "The service ${WindowManager::class.java.simpleName} could not be retrieved."
        )

    protected val displayMetrics = DisplayMetrics().also { metrics ->
        windowManager.defaultDisplay.getRealMetrics(metrics)
    }

    override val widthPixels: Int
        get() = displayMetrics.widthPixels

    override val heightPixels: Int
        get() = displayMetrics.heightPixels

    override val density: Float
        get() = context.resources.displayMetrics.density

    override val densityDpi: Int
        get() = context.resources.displayMetrics.densityDpi

    override val scaledDensity: Float
        get() = context.resources.displayMetrics.scaledDensity

}

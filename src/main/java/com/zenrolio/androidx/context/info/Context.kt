/*
 * Collects the screen description of a ZenrolioActivity into one ScreenMetrics value. Pixel sizes
 * and densities come from getDisplayProperties, which picks the implementation for the API level,
 * while size category and smallest width come from the resources' configuration. Nothing is
 * cached, so each read of screenMetrics queries the system again and builds fresh values.
 */
package com.zenrolio.androidx.context.info

import android.content.res.Resources
import androidx.core.util.TypedValueCompat
import com.zenrolio.androidx.context.info.model.getDisplayProperties
import com.zenrolio.androidx.context.info.model.screen.ScreenAspectRatio
import com.zenrolio.androidx.context.info.model.screen.ScreenDensity
import com.zenrolio.androidx.context.info.model.screen.ScreenDimension
import com.zenrolio.androidx.context.info.model.screen.ScreenMetrics
import com.zenrolio.androidx.context.info.model.screen.ScreenScalingFactors
import com.zenrolio.androidx.context.info.model.screen.ScreenSizeCategory
import com.zenrolio.foundation.android.ZenrolioActivity

object Context {

    /**
     * Each read calls getDisplayProperties five times, building a new properties object each time.
     * Pixel sizes become dp through the system resources' display metrics, not this activity's, so
     * 1080 px at a system density of 2.625 gives about 411.43 dp.
     */
    val ZenrolioActivity.screenMetrics: ScreenMetrics
        get() = ScreenMetrics(
            width = getDisplayProperties().let { properties ->
                ScreenDimension(
                    sizeInPixels = properties.widthPixels,
                    sizeInDp = TypedValueCompat.pxToDp(
                        properties.widthPixels.toFloat(),
                        Resources.getSystem().displayMetrics,
                    ),
                )
            },
            height = getDisplayProperties().let { properties ->
                ScreenDimension(
                    sizeInPixels = properties.heightPixels,
                    sizeInDp = TypedValueCompat.pxToDp(
                        properties.heightPixels.toFloat(),
                        Resources.getSystem().displayMetrics,
                    ),
                )
            },
            sizeCategory = ScreenSizeCategory.entries.firstOrNull {
                // The low four bits of screenLayout hold the size class; a code with no matching
                // entry falls back to UNDEFINED.
                it.code == (resources.configuration.screenLayout and 0xf)
            } ?: ScreenSizeCategory.UNDEFINED,
            density = getDisplayProperties().densityDpi.let { densityDpi ->
                ScreenDensity.entries.firstOrNull {
                    // Only an exact dpi match counts; a density between two listed values maps to
                    // UNDEFINED.
                    it.value == densityDpi
                }
            } ?: ScreenDensity.UNDEFINED,
            scalingFactors = getDisplayProperties().let { properties ->
                ScreenScalingFactors(
                    pixelScalingFactor = properties.density,
                    textPixelScalingFactor = properties.scaledDensity,
                )
            },
            smallestWidthInDp = resources.configuration.smallestScreenWidthDp,
            aspectRatio = getDisplayProperties().let { properties ->
                val maxDimension = maxOf(properties.widthPixels, properties.heightPixels)
                // Long side over short side keeps the ratio at 1 or more in either orientation:
                // 2400 by 1080 gives about 2.22, and a zero short side gives infinity.
                val minDimension = minOf(properties.widthPixels, properties.heightPixels)
                ScreenAspectRatio(maxDimension.toFloat() / minDimension)
            },
        )

}

/*
 * Turns a Black Friday sales-period configuration and a host view into the values a banner needs
 * for drawing: texts, icon, layout direction, gradient colors and stops, and a set of pixel sizes.
 * Fixed values are resolved once at construction, with built-in defaults wherever the
 * configuration leaves a gradient or color null. Size-dependent values are computed on demand by
 * withScalableParams, which scales them against the 328 × 50 dp default and hands them to a
 * callback as a Scalable.
 */
package com.zenrolio.foundation.advertising.crosspromo.variant.internal

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.zenrolio.foundation.android.advertising.provider.crosspromo.BlackFridaySalesPeriodConfiguration

internal class BlackFridayBannerParams(
    val view: View,
    val config: BlackFridaySalesPeriodConfiguration,
) {
    /**
     * Read once at construction, so a later layout direction change on the view is not reflected
     * here or in the margins withScalableParams mirrors.
     */
    val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
    /**
     * Converted with the system display metrics rather than the view's context, so the default
     * size follows the device density.
     */
    val defaultWidth =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 328f, Resources.getSystem().displayMetrics)
    val defaultHeight =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, Resources.getSystem().displayMetrics)
    /**
     * Density cancels out, so this is 328 / 50 = 6.56 on any device.
     */
    val aspectRatio = defaultWidth / defaultHeight
    /**
     * Fails with IllegalArgumentException at construction if the configured drawable resolves to
     * null.
     */
    val icon = requireNotNull(ContextCompat.getDrawable(view.context, config.iconResId))
    var iconCornerRadius = 7.6f
    val blackFridayText = view.resources.getString(config.textResId)
    /**
     * Built from the raw discount value, e.g. a discount of 30 gives "-30%".
     */
    var discountText = "-${config.discount}%"

    /**
     * Each gradient array falls back on its own, so a configuration that sets colors but leaves
     * positions null pairs its colors with the default stops listed below.
     */
    val backgroundGradientColors =
        config.backgroundGradientColors?.toIntArray() ?: intArrayOf(
            0xFF353538.toInt(),
            0xFF353538.toInt(),
            0xFF47474B.toInt(),
            0xFF38383C.toInt(),
            0xFF3F3F43.toInt()
        )

    val backgroundGradientPositions =
        config.backgroundGradientPositions?.toFloatArray() ?: floatArrayOf(
            0f,
            0.25f,
            0.52f,
            0.77f,
            1f
        )

    val blackFridayTextGradientColors =
        config.blackFridayTextGradientColors?.toIntArray() ?: intArrayOf(
            0xFFFFCE6F.toInt(),
            0xFFFFE3AD.toInt(),
            0xFFFFCB66.toInt()
        )

    val blackFridayTextGradientPositions =
        config.blackFridayTextGradientPositions?.toFloatArray() ?: floatArrayOf(
            0f,
            0.51f,
            1f
        )

    val discountTextColor = config.discountTextColor ?: 0xFFFFFFFF.toInt()

    val discountTextBackgroundGradientColors =
        config.discountTextBackgroundGradientColors?.toIntArray() ?: intArrayOf(
            0xFFEF5265.toInt(),
            0xFFE61B4C.toInt()
        )

    val discountTextBackgroundGradientPositions =
        config.discountTextBackgroundGradientPositions?.toFloatArray() ?: floatArrayOf(
            0f,
            1f
        )

    /**
     * Computes the size-dependent values from actualHeight and passes them to block synchronously,
     * before this method returns.
     */
    fun withScalableParams(
        actualWidth: Float,
        actualHeight: Float,
        block: (Scalable) -> Unit,
    ) {
        // Horizontal values keep their default size; only a few are scaled by height
        val scaleX = 1f
        // E.g. a banner drawn 75 dp tall gives scaleY = 75 / 50 = 1.5, so the 34 dp icon becomes
        // 51 dp and its 8 dp vertical margin 12 dp; density cancels in the ratio.
        val scaleY = actualHeight / defaultHeight

        val iconSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34f, Resources.getSystem().displayMetrics) * scaleY
        // Left and right are picked by isRtl so the 12 dp gap sits before the icon in reading
        // order: on the left for LTR, on the right for RTL, with 0 on the other side.
        val iconMarginLeft =
            (if (isRtl) 0.0f else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics)) * scaleX
        val iconMarginRight =
            (if (isRtl) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics) else 0.0f) * scaleX
        val iconMarginVertical =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics) * scaleY
        // The text gets 12 dp on the left and 4 dp on the right in LTR, and the reverse in RTL.
        val blackFridayTextMarginLeft =
            (if (isRtl) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics) else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics)) * scaleX
        val blackFridayTextMarginRight =
            (if (isRtl) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics) else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics)) * scaleX
        // Multiplied by scaleX, which is 1, so the text and discount vertical margins stay at 8 dp
        // whatever the banner height.
        val blackFridayTextMarginVertical =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics) * scaleX
        val overlayDiff =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, Resources.getSystem().displayMetrics) * scaleX
        // Discount margins mirror the same way: 1 dp left and 10 dp right in LTR, swapped in RTL.
        val discountTextMarginLeft =
            (if (isRtl) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics) else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics)) * scaleX
        val discountTextMarginRight =
            (if (isRtl) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics) else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics)) * scaleX
        val discountTextMarginVertical =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics) * scaleX

        // A new Scalable is built on each call and handed to block; nothing from it is kept on
        // this object.
        block(
            Scalable(
                iconSize = iconSize,
                iconCornerRadius = 7.6f,
                iconMarginStart = iconMarginLeft,
                iconMarginEnd = iconMarginRight,
                iconMarginVertical = iconMarginVertical,
                blackFridayTextMarginStart = blackFridayTextMarginLeft,
                blackFridayTextVerticalMargin = blackFridayTextMarginVertical,
                blackFridayTextMarginEnd = blackFridayTextMarginRight,
                overlayDiff = overlayDiff,
                discountTextMarginStart = discountTextMarginLeft,
                discountTextMarginEnd = discountTextMarginRight,
                discountTextVerticalMargin = discountTextMarginVertical,
            )
        )
    }

    /**
     * Plain holder of the pixel values produced by one withScalableParams call for one banner
     * height.
     */
    internal class Scalable(
        val iconSize: Float,
        val iconCornerRadius: Float,
        val iconMarginStart: Float,
        val iconMarginEnd: Float,
        val iconMarginVertical: Float,
        val blackFridayTextMarginStart: Float,
        val blackFridayTextVerticalMargin: Float,
        val blackFridayTextMarginEnd: Float,
        val overlayDiff: Float,
        val discountTextMarginStart: Float,
        val discountTextMarginEnd: Float,
        val discountTextVerticalMargin: Float,
    )
}

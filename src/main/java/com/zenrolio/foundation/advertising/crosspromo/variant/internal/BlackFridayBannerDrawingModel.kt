/*
 * Lays out a two-part banner and prepares its paths and paints: a start section with an icon and a
 * gradient-filled headline, and an end section holding the discount text, split by a slanted seam.
 * A caller sets the bounds with setupDrawArea and then calls recalculateInternalLayout. That call
 * sizes the discount text first, derives the seam positions from the text's measured width, builds
 * the paths, icon square and headline area and size, and finally the gradient shaders. The results
 * live in public mutable rects, paths and paints that are reused on each pass, and start and end
 * sides are mirrored when isRtl is set.
 */
package com.zenrolio.foundation.advertising.crosspromo.variant.internal

import android.content.res.Resources
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.TypedValue

/**
 * The public Rect, RectF, Path and Paint fields are overwritten on each recalculateInternalLayout,
 * so readers should take values only after that call.
 */
internal class BlackFridayBannerDrawingModel(
    private val params: BlackFridayBannerParams
) {
    /**
     * Read once at construction; every side choice below mirrors start and end through this flag.
     */
    private val isRtl: Boolean = params.isRtl

    val drawArea = RectF()
    /**
     * Integer icon bounds, squared and centred by setupIconDrawArea; when empty, the headline area
     * starts at the draw area's start edge instead.
     */
    val iconDrawArea = Rect()

    /**
     * Filled by adjustTextSizeToFit; its height sets the span of the headline gradient.
     */
    val blackFridayTextBounds = Rect()
    val blackFridayTextAvailableDrawArea = RectF()
    /**
     * Its width decides how far the seam sits from the end edge.
     */
    val discountTextBounds = Rect()
    val discountTextAvailableDrawArea = RectF()

    val backgroundPath: Path = Path()
    val backgroundPaint: Paint = Paint()

    val discountBackgroundPath: Path = Path()
    val discountBackgroundPaint: Paint = Paint()

    /**
     * The transparent colour means drawing with this paint adds only the shadow, blurred by 1.4dp
     * and offset 2dp downward.
     */
    val iconShadowPaint: Paint = Paint().apply {
        color = Color.TRANSPARENT
        val shadowSize = 1.4f
        setShadowLayer(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, shadowSize, Resources.getSystem().displayMetrics),
            0f,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics),
            Color.argb(48, 0, 0, 0)
        )
    }

    /**
     * The 22.55dp size is only a starting value; setupBlackFridayTextSize replaces it, and a
     * gradient shader is attached later.
     */
    val blackFridayTextPaint = Paint().apply {
        typeface = Typeface.DEFAULT_BOLD
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            22.55f,
            Resources.getSystem().displayMetrics
        )
        textAlign = Paint.Align.CENTER
    }

    /**
     * Copies the headline paint at construction, so later size changes are not shared;
     * setupBlackFridayTextSize copies textSize across explicitly.
     */
    val blackFridayTextShadowPaint = Paint(blackFridayTextPaint).apply {
        color = Color.TRANSPARENT
        setShadowLayer(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.34f, Resources.getSystem().displayMetrics),
            0f,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.84f, Resources.getSystem().displayMetrics),
            Color.argb(112, 0, 0, 0)
        )
    }

    /**
     * The 30dp size is replaced by setupDiscountTextSize on each layout.
     */
    val discountTextPaint = Paint().apply {
        typeface = Typeface.DEFAULT_BOLD
        color = params.discountTextColor
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            30f,
            Resources.getSystem().displayMetrics
        )
        textAlign = Paint.Align.CENTER

        setShadowLayer(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1.6f,
                Resources.getSystem().displayMetrics
            ),
            0f,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics),
            Color.argb(40, 0, 0, 0)
        )
    }

    /**
     * Binary search for the largest size between 0 and maxHeight whose measured bounds fit; a
     * limit of 0 leaves that dimension unchecked. With maxHeight 40 it tries 20 (fits), 30 (too
     * big), 25 and so on, stopping once the range is within 1px. If no probe fits, the size
     * becomes 0. bounds keeps the measurement of the last probe, at most 1px from the chosen size.
     */
    private fun adjustTextSizeToFit(
        paint: Paint,
        text: String,
        bounds: Rect,
        maxWidth: Float,
        maxHeight: Float,
    ) {
        // With neither limit there is nothing to fit against, so the paint keeps its current size.
        if (maxWidth == 0f && maxHeight == 0f) return
        var minSize = 0f
        var maxSize = maxHeight
        var targetSize = 0f

        while ((maxSize - minSize) > 1f) {
            val midSize = (minSize + maxSize) / 2f
            paint.textSize = midSize
            paint.getTextBounds(text, 0, text.length, bounds)
            val isTextWidthFitAvailableSpace = maxWidth == 0f || bounds.width() <= maxWidth
            val isTextHeightFitAvailableSpace = maxHeight == 0f || bounds.height() <= maxHeight
            if (isTextWidthFitAvailableSpace && isTextHeightFitAvailableSpace) {
                minSize = midSize
                targetSize = midSize
            } else {
                maxSize = midSize
            }
        }

        paint.textSize = targetSize
    }

    /**
     * Horizontal gradient from the start edge to maxX, so its direction flips in RTL.
     */
    private fun setupBackgroundPaint(maxX: Float) {
        val gradientStartX = if (isRtl) drawArea.right else drawArea.left
        backgroundPaint.shader = LinearGradient(
            gradientStartX,
            drawArea.centerY(),
            maxX,
            drawArea.centerY(),
            params.backgroundGradientColors,
            params.backgroundGradientPositions,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Builds the start section from a rectangle up to baseX plus a triangle whose top edge reaches
     * overlayDiff further toward the end. In LTR with baseX 198 and overlayDiff 20, the triangle
     * is (198,top), (218,top), (198,bottom), which gives a slanted edge.
     */
    private fun setupBackgroundPath(params: BlackFridayBannerParams.Scalable, baseX: Float): Path {
        backgroundPath.apply {
            // rewind drops the previous pass's contours before new ones are added.
            rewind()

            if (isRtl) {
                addRect(baseX, drawArea.top, drawArea.right, drawArea.bottom, Path.Direction.CW)
            } else {
                addRect(drawArea.left, drawArea.top, baseX, drawArea.bottom, Path.Direction.CW)
            }

            moveTo(baseX, drawArea.top)
            lineTo(baseX + (if (isRtl) -params.overlayDiff else params.overlayDiff), drawArea.top)
            lineTo(baseX, drawArea.bottom)
            lineTo(baseX, drawArea.top)
        }

        return backgroundPath
    }

    /**
     * The headline sits between the icon, or the start edge if there is no icon, and the start
     * section's base, inset by its margins; this must run after setupIconDrawArea.
     */
    private fun setupBlackFridayTextDrawArea(params: BlackFridayBannerParams.Scalable, baseX: Float) {
        if (isRtl) {
            val nearIconX = if (!iconDrawArea.isEmpty) {
                iconDrawArea.left.toFloat()
            } else {
                drawArea.right
            }
            blackFridayTextAvailableDrawArea.set(
                baseX + params.blackFridayTextMarginStart,
                drawArea.top + params.blackFridayTextVerticalMargin,
                nearIconX - params.blackFridayTextMarginEnd,
                drawArea.bottom - params.blackFridayTextVerticalMargin
            )
        } else {
            val nearIconX = if (!iconDrawArea.isEmpty) {
                iconDrawArea.right.toFloat()
            } else {
                drawArea.left
            }
            blackFridayTextAvailableDrawArea.set(
                nearIconX + params.blackFridayTextMarginStart,
                drawArea.top + params.blackFridayTextVerticalMargin,
                baseX - params.blackFridayTextMarginEnd,
                drawArea.bottom - params.blackFridayTextVerticalMargin
            )
        }
    }

    /**
     * The vertical gradient spans exactly the measured text height, centred in the area like the
     * text. An area with top 10 and height 40 plus text height 20 gives a shader from 20 to 40. It
     * needs blackFridayTextBounds from setupBlackFridayTextSize.
     */
    private fun setupBlackFridayTextPaint() {
        val textHeight = blackFridayTextBounds.height()
        val textShaderTop = blackFridayTextAvailableDrawArea.top + (blackFridayTextAvailableDrawArea.height() - textHeight) / 2f
        blackFridayTextPaint.shader = LinearGradient(
            blackFridayTextAvailableDrawArea.centerX(),
            textShaderTop,
            blackFridayTextAvailableDrawArea.centerX(),
            textShaderTop + textHeight,
            params.blackFridayTextGradientColors,
            params.blackFridayTextGradientPositions,
            Shader.TileMode.CLAMP
        )
    }

    private fun setupBlackFridayTextSize() {
        val textMaxHeight = blackFridayTextAvailableDrawArea.height()
        blackFridayTextPaint.textSize = textMaxHeight
        adjustTextSizeToFit(
            blackFridayTextPaint,
            params.blackFridayText,
            blackFridayTextBounds,
            blackFridayTextAvailableDrawArea.width(),
            textMaxHeight
        )
        // Keeps the shadow glyphs the same size as the headline, since the copy made at
        // construction does not follow later changes.
        blackFridayTextShadowPaint.textSize = blackFridayTextPaint.textSize
    }

    /**
     * The gradient runs from baseX to the far end edge; recalculateInternalLayout passes
     * blackFridayBaseX so that it also covers the discount section's triangle.
     */
    private fun setupDiscountBackgroundPaint(baseX: Float) {
        discountBackgroundPaint.shader = LinearGradient(
            baseX,
            drawArea.centerY(),
            if (isRtl) drawArea.left else drawArea.right,
            drawArea.centerY(),
            params.discountTextBackgroundGradientColors,
            params.discountTextBackgroundGradientPositions,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Mirrors the start section: a rectangle from baseX to the end edge plus a triangle on the
     * bottom edge. That triangle fills exactly the part of the band between the two bases that the
     * start triangle leaves, so both shapes meet along one diagonal.
     */
    private fun setupDiscountBackgroundPath(params: BlackFridayBannerParams.Scalable, baseX: Float): Path {
        discountBackgroundPath.apply {
            rewind()

            if (isRtl) {
                addRect(drawArea.left, drawArea.top, baseX, drawArea.bottom, Path.Direction.CW)
            } else {
                addRect(baseX, drawArea.top, drawArea.right, drawArea.bottom, Path.Direction.CW)
            }

            moveTo(baseX, drawArea.top)
            lineTo(baseX, drawArea.bottom)
            lineTo(baseX + (if (isRtl) params.overlayDiff else -params.overlayDiff), drawArea.bottom)
            lineTo(baseX, drawArea.top)
        }

        return discountBackgroundPath
    }

    /**
     * Area from baseX to the end edge, inset by the discount margins; the discount text is sized
     * by height only, not by this area.
     */
    private fun setupDiscountTextDrawArea(params: BlackFridayBannerParams.Scalable, baseX: Float) {
        if (isRtl) {
            discountTextAvailableDrawArea.set(
                drawArea.left + params.discountTextMarginStart,
                drawArea.top + params.discountTextVerticalMargin,
                baseX - params.discountTextMarginEnd,
                drawArea.bottom - params.discountTextVerticalMargin
            )
        } else {
            discountTextAvailableDrawArea.set(
                baseX + params.discountTextMarginStart,
                drawArea.top + params.discountTextVerticalMargin,
                drawArea.right - params.discountTextMarginEnd,
                drawArea.bottom - params.discountTextVerticalMargin
            )
        }
    }

    /**
     * Width is passed as 0, so only height limits the size, and the seam then moves to make room
     * for the resulting width.
     */
    private fun setupDiscountTextSize(params: BlackFridayBannerParams.Scalable) {
        val textMaxHeight: Float = drawArea.height() - 2f * params.discountTextVerticalMargin
        discountTextPaint.textSize = textMaxHeight
        adjustTextSizeToFit(discountTextPaint, this.params.discountText, discountTextBounds, 0f, textMaxHeight)
    }

    /**
     * Writes the scaled radius back into params, so params.iconCornerRadius holds the value for
     * the current size after each layout.
     */
    private fun setupIconCornerRadius(params: BlackFridayBannerParams.Scalable) {
        this.params.iconCornerRadius = params.iconCornerRadius
    }

    /**
     * Places an iconSize-wide box at the start edge, inset by the margins and spanning the height
     * minus the vertical margins, then shrinks it to a centred square.
     */
    private fun setupIconDrawArea(params: BlackFridayBannerParams.Scalable) {
        val icon = this.params.icon

        if (isRtl) {
            iconDrawArea.set(
                (drawArea.right - params.iconMarginEnd - params.iconSize).toInt(),
                (drawArea.top + params.iconMarginVertical).toInt(),
                (drawArea.right - params.iconMarginEnd).toInt(),
                (drawArea.bottom - params.iconMarginVertical).toInt()
            )
        } else {
            iconDrawArea.set(
                (drawArea.left + params.iconMarginStart).toInt(),
                (drawArea.top + params.iconMarginVertical).toInt(),
                (drawArea.left + params.iconMarginStart + params.iconSize).toInt(),
                (drawArea.bottom - params.iconMarginVertical).toInt()
            )
        }

        // Fit icon in square to maintain aspect ratio
        val side = minOf(iconDrawArea.width(), iconDrawArea.height())
        // A 40x30 box gives side 30 and moves the left edge in by 5; odd differences round down
        // through integer division.
        iconDrawArea.set(
            iconDrawArea.left + (iconDrawArea.width() - side) / 2,
            iconDrawArea.top + (iconDrawArea.height() - side) / 2,
            iconDrawArea.left + (iconDrawArea.width() - side) / 2 + side,
            iconDrawArea.top + (iconDrawArea.height() - side) / 2 + side
        )

        icon.bounds = iconDrawArea
    }

    /**
     * Truncates defaultWidth toward zero.
     */
    fun measureDesiredWidth(): Int = params.defaultWidth.toInt()

    /**
     * Only stores the bounds; recalculateInternalLayout must run afterward for the other fields to
     * reflect them.
     */
    fun setupDrawArea(left: Float, top: Float, right: Float, bottom: Float) {
        drawArea.set(left, top, right, bottom)
    }

    /**
     * Order matters: the discount text is measured before baseX, the icon is placed before the
     * headline area, and the headline is measured before its gradient.
     */
    fun recalculateInternalLayout() {
        params.withScalableParams(drawArea.width(), drawArea.height()) { scalable ->
            setupDiscountTextSize(scalable)

            // baseX is where the discount section meets the top edge: the end edge minus the
            // discount text width and both margins. With right 300, margins 10 and 12 and text
            // width 60, baseX is 218.
            val baseX: Float = if (isRtl){
                drawArea.left + scalable.discountTextMarginEnd + discountTextBounds.width() + scalable.discountTextMarginStart
            } else {
                drawArea.right - scalable.discountTextMarginEnd - discountTextBounds.width() - scalable.discountTextMarginStart
            }
            // blackFridayBaseX sits overlayDiff toward the start, for example 198 when overlayDiff
            // is 20; the band between the two bases is split diagonally between both backgrounds.
            val blackFridayBaseX = baseX + if (isRtl) {
                scalable.overlayDiff
            } else {
                -scalable.overlayDiff
            }

            setupBackgroundPath(scalable, blackFridayBaseX)
            setupDiscountBackgroundPath(scalable, baseX)
            setupIconCornerRadius(scalable)
            setupIconDrawArea(scalable)
            setupBlackFridayTextDrawArea(scalable, blackFridayBaseX)
            setupBlackFridayTextSize()
            setupDiscountTextDrawArea(scalable, baseX)
            // The start gradient ends at baseX and the discount gradient starts at
            // blackFridayBaseX, so each covers the shared diagonal band.
            setupBackgroundPaint(baseX)
            setupBlackFridayTextPaint()
            setupDiscountBackgroundPaint(blackFridayBaseX)
        }
    }

}

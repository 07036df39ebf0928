/*
 * Paints the Black Friday banner onto a canvas. The paths, paints and areas come precomputed from
 * BlackFridayBannerDrawingModel, and the icon, texts and corner radius come from
 * BlackFridayBannerParams. The drawer computes no layout itself, so the model's draw area and
 * internal layout must be set before onDraw runs. Layers go from back to front: background,
 * discount background, icon shadow, icon, heading shadow, heading and discount text.
 */
package com.zenrolio.foundation.advertising.crosspromo.variant.internal

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

internal class BlackFridayBannerDrawer(
    private val bannerParams: BlackFridayBannerParams,
    private val drawingModel: BlackFridayBannerDrawingModel
) {

    /**
     * textX is the rect centre, so the text is centred horizontally only if the paint uses
     * Paint.Align.CENTER.
     */
    private fun drawCenteredText(
        canvas: Canvas, text: String, availableRect: RectF, paint: Paint
    ) {
        // Drawing text inside rect.
        val textX = availableRect.centerX()
        val textY = availableRect.centerY()
        val textEnd = paint.descent()
        val textStart = paint.ascent()
        // Shift the baseline so the text is vertically centered.
        val contentVerticalShift = (textStart + textEnd) / 2

        canvas.drawText(text, textX, textY - contentVerticalShift, paint)
    }

    fun onDraw(canvas: Canvas) {
        // Drawing background.
        canvas.drawPath(drawingModel.backgroundPath, drawingModel.backgroundPaint)

        // Drawing "discount" background.
        canvas.drawPath(
            drawingModel.discountBackgroundPath, drawingModel.discountBackgroundPaint
        )

        // Drawing icon shadow.
        val iconArea = drawingModel.iconDrawArea
        // The shadow is a rounded rect with the icon's bounds, drawn first so the icon covers all
        // but the part the shadow paint spreads beyond it.
        canvas.drawRoundRect(
            RectF(iconArea),
            bannerParams.iconCornerRadius,
            bannerParams.iconCornerRadius,
            drawingModel.iconShadowPaint
        )
        // Drawing icon.
        bannerParams.icon.draw(canvas)

        // Draw "Black Friday" text shadow.
        val availableTextArea = drawingModel.blackFridayTextAvailableDrawArea
        // The shadow uses the same text and area as the heading, so any offset or blur must come
        // from the shadow paint.
        drawCenteredText(
            canvas, bannerParams.blackFridayText, availableTextArea, drawingModel.blackFridayTextShadowPaint
        )

        // Draw "Black Friday" text.
        drawCenteredText(
            canvas, bannerParams.blackFridayText, availableTextArea, drawingModel.blackFridayTextPaint
        )

        // Draw "discount" text.
        val discountTextArea = drawingModel.discountTextAvailableDrawArea
        drawCenteredText(
            canvas, bannerParams.discountText, discountTextArea, drawingModel.discountTextPaint
        )
    }
}

/*
 * Draws a material toolbar that, while its shadow flag is on, keeps its elevation and paints a
 * thin strip along its bottom edge in the stroke color. The flag and strip width are read once
 * from styled attributes at construction. setShadowVisibility later switches the elevation and
 * strip together, restoring the elevation captured then.
 */
package com.zenrolio.foundation.android.userinteraction.component

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.zenrolio.foundation.android.userinteraction.R.styleable
import com.google.android.material.appbar.MaterialToolbar
import zenvetec.mobile.discount.calculator.R

class ToolbarRedist @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.applovin.sdk.R.attr.toolbarStyle
) : MaterialToolbar(context, attrs, defStyleAttr) {

    companion object {
        private val Context.strokeColor
            get() = ContextCompat.getColor(this, R.color.redist_stroke)
    }

    private val strokeColor by lazy { context.strokeColor }

    /**
     * Reading strokeColor here forces the lazy color lookup during construction.
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = strokeColor
    }

    private var shadowVisible = true
    private var defaultElevation: Float = elevation
    private var strokeWidth = 0f

    init {
        context.obtainStyledAttributes(attrs, styleable.d, defStyleAttr, 0).apply {

            // Attribute index 1: whether the shadow and bottom stroke are shown
            shadowVisible = getBoolean(
                1, true
            )

            // Attribute index 0: bottom stroke width, half a dp by default
            strokeWidth = getDimensionPixelSize(
                0,
                (Resources.getSystem().displayMetrics.density * 0.5f).toInt()
            ).toFloat()

            // Captured before any zeroing, so setShadowVisibility can restore it.
            defaultElevation = elevation
            if (!shadowVisible) {
                elevation = 0F
            }
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (shadowVisible) {
            // Fills the bottom strokeWidth pixels; at density 2 the default width is 1, so a
            // 112-pixel-high toolbar gets a strip from y 111 to 112.
            canvas.drawRect(0f, height - strokeWidth, width.toFloat(), height.toFloat(), strokePaint)
        }
    }

    fun setShadowVisibility(shadowVisibility: Boolean) {
        // Unchanged values return early, so no redraw happens.
        if (this.shadowVisible != shadowVisibility) {
            this.shadowVisible = shadowVisibility
            elevation = if (!shadowVisibility) {
                0F
            } else {
                defaultElevation
            }
            invalidate()
        }
    }
}

/*
 * Renders an upgrade cross-promotion banner as a ViewGroup that holds one MaterialButton as its
 * child and paints an icon and a description text itself. onMeasure decides how the text fits
 * beside the button, storing a StaticLayout and whether the icon is shown. onLayout then places
 * the button at the end side, and onDraw paints icon and text from that stored state, so drawing
 * depends on a prior measure pass. Colors come from resources resolved in a light or dark
 * configuration chosen by the caller, both at construction and through setDarkTheme.
 */
package com.zenrolio.foundation.advertising.crosspromo.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Canvas
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.withTranslation
import com.zenrolio.androidx.typeface.FontWeight
import com.zenrolio.foundation.android.advertising.banner.crosspromo.CrossPromoView
import com.zenrolio.foundation.android.advertising.provider.crosspromo.CrossPromoUpgradeBannerConfiguration
import com.zenrolio.foundation.android.text.StaticLayoutBuilderCompat
import com.google.android.material.R as MaterialR
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import zenvetec.mobile.discount.calculator.R
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
internal class CrossPromoUpgradeView(
    context: Context,
    private val config: CrossPromoUpgradeBannerConfiguration,
    darkTheme: Boolean,
) : ViewGroup(context), CrossPromoView {

    private var textLayout: StaticLayout? = null
    private var showIcon = true

    /**
     * Paddings and icon size are rounded to whole pixels because layout positions and drawable
     * bounds below use Int arithmetic.
     */
    private val verticalPadding =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).roundToInt()
    private val horizontalPadding =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).roundToInt()
    private val iconSize =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics).roundToInt()
    private val buttonMinTextSize = 12f
    private val buttonMaxTextSize = 13f
    /**
     * Converted from sp, so it follows the system font scale, then rounded to a whole pixel value.
     */
    private val textSize =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, Resources.getSystem().displayMetrics).roundToInt().toFloat()
    private val textMaxLines = 5
    private val textMinLines = 2

    val button = MaterialButton(context, null, MaterialR.style.Widget_MaterialComponents_Button).apply {
        setText(R.string.localization_upgrade_short)
        letterSpacing = 0f
        // One line and no auto-size, so the button width depends only on the label and the size
        // that measureButton sets.
        setLines(1)
        setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            Resources.getSystem().displayMetrics
        ).roundToInt()
        textSize = buttonMaxTextSize

        // Zero insets and minHeight let the button shrink to its text plus 6 dp top and bottom
        // padding, which matters because measureButton caps its height at the banner height minus
        // the vertical padding.
        insetTop = 0
        insetBottom = 0
        setPadding(
            size,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics).roundToInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).roundToInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics).roundToInt()
        )
        minHeight = 0

        val originalFont = android.graphics.Typeface.create("sans-serif-medium", 0)
        typeface = com.zenrolio.androidx.typeface.Typeface.loadTypeface(
            context,
            originalFont,
            FontWeight.SEMI_BOLD
        )
    }

    override val view: View
        get() = this

    /**
     * The button already exists here because property initializers and init blocks run in
     * declaration order.
     */
    init {
        addView(button)
    }

    private val icon = requireNotNull(ContextCompat.getDrawable(context, config.iconResId))

    private val text = context.getString(R.string.localization_upgrade_ad_description)
    private val textPaint = TextPaint().apply {
        isAntiAlias = true
        textSize = this@CrossPromoUpgradeView.textSize
        typeface = com.zenrolio.androidx.typeface.Typeface.loadTypeface(
            context,
            android.graphics.Typeface.create(
                "sans-serif-medium",
                android.graphics.Typeface.NORMAL
            ),
            FontWeight.MEDIUM
        )
    }

    /**
     * Must stay below button and textPaint: setColors writes to both, and moving this block above
     * their declarations would reach them before they are initialized.
     */
    init {
        setColors(darkTheme)
    }

    private fun buildTextLayout(
        width: Int,
        maxLines: Int,
        ellipsize: Boolean,
    ): StaticLayout {
        // ellipsize chooses END truncation or none; direction follows the view's current layout
        // direction.
        return StaticLayoutBuilderCompat(text, textPaint, width).also {
            it.maxLines = maxLines
            it.isRtl = layoutDirection == LAYOUT_DIRECTION_RTL
            it.ellipsize = if (ellipsize) TextUtils.TruncateAt.END else null
        }.build()
    }

    /**
     * Sets the label size first so the measured width reflects it; the height is capped at the
     * banner height minus top and bottom padding.
     */
    private fun measureButton(width: Int, height: Int, textSize: Float) {
        button.textSize = textSize
        button.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(height - 2 * verticalPadding, MeasureSpec.AT_MOST)
        )
    }

    /**
     * The view's own size comes from super.onMeasure; this method prepares content, trying layouts
     * from richest to most compact and stopping at the first whose text height fits in the height
     * minus twice the vertical padding: icon with 13 sp button text, then no icon, then 12 sp
     * button text, then 5 down to 2 lines with ellipsis.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        val targetTextHeight = height - 2 * verticalPadding
        showIcon = true

        // Label and 13 sp size are reset on every pass so a shrink from an earlier, tighter
        // measure does not carry over.
        button.setText(R.string.localization_upgrade_short)
        measureButton(width, height, buttonMaxTextSize)

        // Four paddings: before the icon, between icon and text, between text and button, after
        // the button. E.g. at density 2, width 1000 px and a 150 px button: 1000 - 56 - 150 - 96 =
        // 698 px.
        textLayout = buildTextLayout(
            width - iconSize - button.measuredWidth - 4 * horizontalPadding,
            textMaxLines,
            false
        )

        if (textLayout!!.height > targetTextHeight) {
            showIcon = false
            // Without the icon three paddings remain, so the same example gives 1000 - 150 - 72 =
            // 778 px.
            textLayout = buildTextLayout(
                width - button.measuredWidth - 3 * horizontalPadding,
                textMaxLines,
                false
            )

            if (textLayout!!.height > targetTextHeight) {
                // Re-measuring at 12 sp can narrow the button, so the text width is recomputed
                // from the new measuredWidth.
                measureButton(width, height, buttonMinTextSize)

                textLayout = buildTextLayout(
                    width - button.measuredWidth - 3 * horizontalPadding,
                    textMaxLines,
                    false
                )

                if (textLayout!!.height > targetTextHeight) {
                    // Counts down from 5 lines; if even 2 lines are too tall, the two-line
                    // ellipsized layout is kept and can be taller than the target.
                    for (lineCount in textMaxLines downTo textMinLines) {
                        textLayout = buildTextLayout(
                            width - button.measuredWidth - 3 * horizontalPadding,
                            lineCount,
                            true
                        )
                        if (textLayout!!.height <= targetTextHeight) {
                            break
                        }
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val actualHeight = b - t
        val actualWidth = r - l
        // The button sits at the end side: against the right edge in LTR, the left edge in RTL,
        // inset by the horizontal padding.
        val buttonX = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            horizontalPadding
        } else {
            actualWidth - horizontalPadding - button.measuredWidth
        }
        // The bottom is mirrored from buttonY rather than added to it, so with odd leftover space
        // the button gains a pixel: height 100 and a 41 px button give top 29, bottom 71, 42 px
        // tall.
        val buttonY = (actualHeight - button.measuredHeight) / 2
        button.layout(buttonX, buttonY, buttonX + button.measuredWidth, actualHeight - buttonY)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Nothing is drawn until onMeasure has built a layout.
        val textLayout = textLayout ?: return
        val actualHeight = height
        val textY = (actualHeight - textLayout.height) / 2f

        if (showIcon) {
            // The icon goes at the start edge and the text follows after one padding; in RTL the
            // text's right edge sits one padding left of the icon.
            val iconX =
                if (layoutDirection == LAYOUT_DIRECTION_RTL) width - iconSize - horizontalPadding else horizontalPadding
            val iconY = (actualHeight - iconSize) / 2
            icon.setBounds(iconX, iconY, iconX + iconSize, iconY + iconSize)
            icon.draw(canvas)
            val textX = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                (iconX - horizontalPadding) - textLayout.width
            } else {
                iconX + iconSize + horizontalPadding
            }

            canvas.withTranslation(textX.toFloat(), textY) {
                textLayout.draw(this)
            }
        } else {
            // Without the icon the text starts one padding in from the start edge.
            val textX = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                (width - horizontalPadding) - textLayout.width
            } else {
                horizontalPadding
            }
            canvas.withTranslation(textX.toFloat(), textY) {
                textLayout.draw(this)
            }
        }
    }

    private fun setColors(darkTheme: Boolean) {
        val nightMask = if (darkTheme) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
        // Replaces only the night bits of uiMode: the current value is masked with the inverse of
        // UI_MODE_NIGHT_MASK, then ORed with the chosen flag, so other UI mode bits stay as they
        // are.
        val configuration =
            Configuration(context.resources.configuration).apply { uiMode = uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() or nightMask }
        // Resources from this context resolve day or night qualifiers by darkTheme rather than by
        // the app's current mode.
        val localizedContext = context.createConfigurationContext(configuration)

        // Throws IllegalArgumentException if the configured background, or below the button color
        // list, resolves to null.
        background = requireNotNull(ContextCompat.getDrawable(localizedContext, config.backgroundResId))
        button.setTextColor(ContextCompat.getColor(localizedContext, config.buttonTextColorResId))
        // Each call replaces the button background with a new shape drawable with 4 dp corners,
        // filled from a color state list so the fill follows the button's states.
        button.background = MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setAllCornerSizes(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics)
                        .roundToInt().toFloat()
                )
                .build()
        ).also {
            it.fillColor = requireNotNull(ContextCompat.getColorStateList(localizedContext, config.buttonBackgroundColorsResId))
        }
        textPaint.color = ContextCompat.getColor(localizedContext, config.textColorResId)
    }

    /**
     * Re-resolves every color for the requested theme; the stored text layout and icon visibility
     * are left as they are.
     */
    override fun setDarkTheme(darkTheme: Boolean) {
        setColors(darkTheme)
    }
}

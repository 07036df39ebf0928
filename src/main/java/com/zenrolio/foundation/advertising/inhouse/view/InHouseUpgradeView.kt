/*
 * Shows an in-house upgrade banner: a custom ViewGroup that paints an icon and a multi-line
 * description straight onto the canvas and hosts one MaterialButton child. onMeasure picks the
 * layout and stores its result in textLayout and showIcon, along with the button's measured size.
 * onLayout and onDraw read that state, so drawing is correct only after a measure pass. setColors
 * resolves every color against a configuration forced to light or dark mode, at construction and
 * again on each setDarkTheme call.
 */
package com.zenrolio.foundation.advertising.inhouse.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.withTranslation
import com.zenrolio.androidx.typeface.FontWeight
import com.zenrolio.androidx.typeface.createTypeface
import com.zenrolio.foundation.advertising.inhouse.R
import com.zenrolio.foundation.android.advertising.banner.inhouse.InHouseView
import com.zenrolio.foundation.android.advertising.provider.inhouse.InHouseUpgradeBannerConfiguration
import com.zenrolio.foundation.android.text.StaticLayoutBuilderCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import kotlin.math.roundToInt

/**
 * Converts with the system display metrics, not this view's context, and rounds to whole pixels,
 * so 8.dp at density 2.0 gives 16.
 */
private val Int.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).roundToInt()

/**
 * Like dp but also scales by the system font scale, so 14.sp at density 2.0 and font scale 1.0
 * gives 28.
 */
private val Int.sp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), Resources.getSystem().displayMetrics).roundToInt()

@SuppressLint("ViewConstructor")
internal class InHouseUpgradeView(
    context: Context,
    private val config: InHouseUpgradeBannerConfiguration,
    isDarkTheme: Boolean,
) : ViewGroup(context), InHouseView {

    private val verticalPadding = 8.dp
    private val horizontalPadding = 12.dp
    private val iconSize = 28.dp
    // These stay unconverted because the button's textSize setter already treats its value as sp.
    private val buttonMinTextSize = 12f
    private val buttonMaxTextSize = 13f
    // The paint expects pixels, so this one is converted up front.
    private val textSize = 14.sp.toFloat()
    // The ellipsized fallback in onMeasure counts down from this cap to textMinLines.
    private val textMaxLines = 5
    private val textMinLines = 2

    // Stays null until the first onMeasure, and onDraw draws nothing while it is null.
    private var textLayout: StaticLayout? = null
    private var showIcon = true

    // A single line and fixed text sizes keep the button's width predictable, because onMeasure
    // subtracts it from the text width.
    val button = MaterialButton(context, null, R.style.Widget_MaterialComponents_Button).apply {
        setText(R.string.localization_upgrade_short)
        letterSpacing = 0f
        setLines(1)
        setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
        textSize = buttonMaxTextSize
        insetTop = 0
        insetBottom = 0
        setPadding(8.dp, 6.dp, 8.dp, 6.dp)
        minHeight = 0
        typeface = createTypeface(
            context,
            Typeface.create(
                "sans-serif-medium",
                Typeface.NORMAL
            ),
            FontWeight.BOLD
        )
    }
    // Throws IllegalStateException if the configured resource yields no drawable.
    private val icon: Drawable = checkNotNull(ContextCompat.getDrawable(context, config.iconResId))
    private val text = context.getString(R.string.localization_upgrade_ad_description)
    private val textPaint = TextPaint().apply {
        isAntiAlias = true
        textSize = this@InHouseUpgradeView.textSize
        typeface = createTypeface(
            context,
            Typeface.create(
                "sans-serif-medium",
                Typeface.NORMAL
            ),
            FontWeight.MEDIUM
        )
    }

    // Adding the button as a child lets ViewGroup measure-independent layout and drawing of it,
    // and setColors runs here so colors exist before the first draw.
    init {
        addView(button)
        setColors(isDarkTheme)
    }

    private fun buildTextLayout(width: Int, lines: Int, enableEllipsis: Boolean) =
        StaticLayoutBuilderCompat(text, textPaint, width).apply {
            alignment = Layout.Alignment.ALIGN_NORMAL
            spacingMult = 1f
            includePadding = false
            // The paragraph direction follows the view's layout direction, so RTL text aligns to
            // the right edge.
            isRtl = layoutDirection == LAYOUT_DIRECTION_RTL
            // TruncateAt.END is applied only in the last fallback of onMeasure, together with a
            // reduced maxLines.
            ellipsize = if (enableEllipsis) TextUtils.TruncateAt.END else null
            maxLines = lines
        }.build()

    override fun getView() = this

    override fun setDarkTheme(darkTheme: Boolean) {
        setColors(darkTheme)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val textLayout = textLayout ?: return
        // Centers the text block vertically: with a height of 64 and a layout height of 40, the
        // offset is 12.
        val textVerticalOffset = (height - textLayout.height) / 2f

        if (showIcon) {
            // Mirrors the icon in RTL: with a width of 360, icon 56 and padding 24, it starts at
            // 280.
            val iconStartMargin = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                width - iconSize - horizontalPadding
            } else {
                horizontalPadding
            }
            val iconTop = (height - iconSize) / 2
            val iconEndMargin = iconStartMargin + iconSize
            val iconBottom = iconTop + iconSize
            icon.setBounds(iconStartMargin, iconTop, iconEndMargin, iconBottom)
            icon.draw(canvas)

            val textStartMargin = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                // In RTL the text's right edge sits one padding left of the icon, so its left edge
                // also subtracts the layout width.
                iconStartMargin - horizontalPadding - textLayout.width
            } else {
                iconEndMargin + horizontalPadding
            }

            canvas.withTranslation(textStartMargin.toFloat(), textVerticalOffset) {
                textLayout.draw(canvas)
            }
        } else {
            val textStartMargin = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                width - horizontalPadding - textLayout.width
            } else {
                horizontalPadding
            }

            canvas.withTranslation(textStartMargin.toFloat(), textVerticalOffset) {
                textLayout.draw(canvas)
            }
        }
    }

    // Positions only the button, at the end side with horizontal padding and centered vertically;
    // the icon and text are positioned in onDraw instead.
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        val height = bottom - top
        val buttonStartMargin = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            horizontalPadding
        } else {
            width - horizontalPadding - button.measuredWidth
        }
        val buttonTopMargin = (height - button.measuredHeight) / 2
        val buttonEndMargin = buttonStartMargin + button.measuredWidth
        // The bottom mirrors the top margin, so the button's laid-out height is height minus twice
        // buttonTopMargin rather than exactly its measured height.
        val buttonBottom = height - buttonTopMargin
        button.layout(buttonStartMargin, buttonTopMargin, buttonEndMargin, buttonBottom)
    }

    // Tries progressively more compact layouts until the text fits: with icon, without icon,
    // with a smaller button text, then with fewer ellipsized lines.
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measured size comes from the specs, and the code below uses the spec sizes as the
        // final width and height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // The text must fit between the vertical paddings: with a height of 64 and a padding of 8,
        // the limit is 48.
        val maxTextHeight = height - 2 * verticalPadding
        // Each pass restores the icon and the large button text, because a previous pass may have
        // dropped them.
        showIcon = true
        button.setText(R.string.localization_upgrade_short)
        measureButton(width, height, buttonMaxTextSize)

        // Four paddings sit at the start, between icon and text, between text and button, and at
        // the end: 360 - 28 - 80 - 48 leaves 204 for the text at density 1.
        textLayout = buildTextLayout(
            width - iconSize - button.measuredWidth - 4 * horizontalPadding,
            textMaxLines,
            false
        )
        if (textLayout!!.height <= maxTextHeight) return

        showIcon = false
        // Without the icon, only three paddings remain and the icon's width goes to the text.
        textLayout = buildTextLayout(
            width - button.measuredWidth - 3 * horizontalPadding,
            textMaxLines,
            false
        )
        if (textLayout!!.height <= maxTextHeight) return

        // Remeasuring at the smaller text size narrows the button, which widens the text area used
        // below.
        measureButton(width, height, buttonMinTextSize)

        textLayout = buildTextLayout(
            width - button.measuredWidth - 3 * horizontalPadding,
            textMaxLines,
            false
        )
        if (textLayout!!.height <= maxTextHeight) return

        // Tries 5, 4, 3 and then 2 ellipsized lines; if even 2 lines are too tall, the 2-line
        // layout is kept and drawn anyway.
        for (lines in textMaxLines downTo textMinLines) {
            textLayout = buildTextLayout(
                width - button.measuredWidth - 3 * horizontalPadding,
                lines,
                true
            )

            if (textLayout!!.height <= maxTextHeight) return
        }
    }

    @SuppressLint("RestrictedApi")
    private fun measureButton(width: Int, height: Int, textSize: Float) {
        button.textSize = textSize
        button.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(height - 2 * verticalPadding, MeasureSpec.AT_MOST)
        )
    }

    @SuppressLint("PrivateResource")
    private fun setColors(isDarkTheme: Boolean) {
        // Copies the configuration and replaces only the night-mode bits, so resources resolve for
        // the requested theme whatever the system mode is; the other uiMode bits survive through
        // the inverted mask.
        val configuration = Configuration(context.resources.configuration).apply {
            val mask = Configuration.UI_MODE_NIGHT_MASK.inv()
            val mode = if (isDarkTheme) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
            uiMode = mode or (uiMode and mask)
        }
        val configContext = context.createConfigurationContext(configuration)

        background = checkNotNull(ContextCompat.getDrawable(configContext, config.backgroundColorResId))
        button.setTextColor(ContextCompat.getColor(configContext, config.buttonTextColorResId))
        // The button gets 4dp corners, with its fill taken from the configured color state list so
        // state-dependent colors carry over.
        val radius = ShapeAppearanceModel.builder().setAllCornerSizes(4.dp.toFloat())
        val shape = MaterialShapeDrawable(radius.build()).apply {
            fillColor = checkNotNull(
                ResourcesCompat.getColorStateList(configContext.resources, config.buttonBackgroundColorResId, configContext.theme)
            )
        }
        button.background = shape
        textPaint.color = ContextCompat.getColor(configContext, config.textColorResId)
    }

}

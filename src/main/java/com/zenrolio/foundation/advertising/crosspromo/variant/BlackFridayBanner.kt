/*
 * Shows a Black Friday sale banner as a custom-drawn view. createCrossPromoView reads the active
 * sales period from the given configuration. If there is no banner configuration or no active
 * period, it returns a placeholder view and leaves salesPeriodConfiguration null, so a later
 * onClick does nothing. Otherwise it stores the period and builds BlackFridayBannerView, which
 * links params, a drawing model and a drawer. Sizes flow from onMeasure and onSizeChanged into the
 * model, and draw hands the canvas to the drawer.
 */
package com.zenrolio.foundation.advertising.crosspromo.variant

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.zenrolio.foundation.advertising.crosspromo.CrossPromoEvents
import com.zenrolio.foundation.advertising.crosspromo.variant.internal.BlackFridayBannerDrawer
import com.zenrolio.foundation.advertising.crosspromo.variant.internal.BlackFridayBannerDrawingModel
import com.zenrolio.foundation.advertising.crosspromo.variant.internal.BlackFridayBannerParams
import com.zenrolio.foundation.android.advertising.banner.crosspromo.CrossPromoView
import com.zenrolio.foundation.android.advertising.provider.crosspromo.BlackFridaySalesPeriodConfiguration
import com.zenrolio.foundation.android.advertising.provider.crosspromo.CrossPromoConfiguration
import com.zenrolio.foundation.android.analytics.logger.UsageLogger
import com.zenrolio.foundation.android.market.PurchaseBehavior
import com.zenrolio.foundation.android.utils.DebounceClickListener

import kotlin.math.min

import zenvetec.mobile.discount.calculator.R

internal class BlackFridayBanner(
    activity: Activity,
    private val crossPromoConfiguration: CrossPromoConfiguration,
    useDarkTheme: Boolean
) : CrossPromoAdVariant(activity, null, useDarkTheme) {

    /**
     * This is set only when a real banner view is built, and onClick reads it to pick the sale to
     * open.
     */
    private var salesPeriodConfiguration: BlackFridaySalesPeriodConfiguration? = null

    override fun createCrossPromoView(
        container: ViewGroup, onClickListener: View.OnClickListener
    ): CrossPromoView {
        val salesConfiguration = crossPromoConfiguration.blackFridayBannerConfiguration
            ?: return createEmptyCrossPromoView(container)
        val periodConfiguration = salesConfiguration.activeConfiguration
            ?: return createEmptyCrossPromoView(container)
        salesPeriodConfiguration = periodConfiguration
        // The activity serves as the view's Context.
        return BlackFridayBannerView(activity!!, onClickListener, periodConfiguration)
    }

    private fun createEmptyCrossPromoView(container: ViewGroup): CrossPromoView {
        return object : CrossPromoView {

            /**
             * This plain View draws nothing; it fills the CrossPromoView contract when there is no
             * sale to show.
             */
            private val fakeView = View(container.context)

            override val view: View
                get() = fakeView

            override fun setDarkTheme(value: Boolean) = Unit
        }
    }

    override fun onClick() {
        // A tap does nothing unless createCrossPromoView stored an active period earlier.
        salesPeriodConfiguration?.let {
            // This local configuration comes from the PurchaseBehavior singleton and shadows the
            // constructor's crossPromoConfiguration; the sale shown is the stored period's
            // salesPeriod, and the click event is logged after it opens.
            val crossPromoConfiguration =
                PurchaseBehavior.getInstance().crossPromoConfiguration
            crossPromoConfiguration.showSalePromotion(activity!!, it.salesPeriod)
            val event = CrossPromoEvents.createBlackFridayBannerClickEvent()
            UsageLogger.Instance.logEvent(event)
        }
    }

    override fun onShow() {
        // The display event is logged on every call, including when only the placeholder view was
        // returned.
        val event = CrossPromoEvents.createBlackFridayBannerDisplayEvent()
        UsageLogger.Instance.logEvent(event)
    }

    class BlackFridayBannerView(
        context: Context,
        onClickListener: View.OnClickListener,
        salesPeriodConfiguration: BlackFridaySalesPeriodConfiguration
    ) : View(context), CrossPromoView {
        override val view: View
            get() = this

        /**
         * Kotlin runs these initializers in order, and each one uses the ones above it: the model
         * reads the params, and the drawer reads both.
         */
        private val bannerParams = BlackFridayBannerParams(this, salesPeriodConfiguration)
        private val drawingModel = BlackFridayBannerDrawingModel(bannerParams)
        private val drawer = BlackFridayBannerDrawer(bannerParams, drawingModel)

        init {
            background = buildRippleDrawable()
            isClickable = true
            isFocusable = true
            setOnClickListener(DebounceClickListener(onClickListener))
        }

        private fun buildRippleDrawable(): RippleDrawable {
            // The rectangle mask confines the ripple to the view; with null content, the
            // background is transparent apart from the ripple.
            val maskDrawable = ShapeDrawable(RectShape())
            return RippleDrawable(
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.redist_button_ripple)),
                null,
                maskDrawable
            )
        }

        /**
         * The drawer paints first and super.draw then paints the background, so the ripple appears
         * over the banner art instead of under it.
         */
        override fun draw(canvas: Canvas) {
            drawer.onDraw(canvas)
            super.draw(canvas)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Restrict desired width from above by the max available measured width
            // and update it accordingly the aspect ratio.
            var desiredWidth = drawingModel.measureDesiredWidth()

            // Measure view width.
            val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
            val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)

            // In UNSPECIFIED mode the model's desired width is kept unchanged.
            if (widthSpecMode == MeasureSpec.AT_MOST) {
                desiredWidth = min(desiredWidth, widthSpecSize)
            } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                desiredWidth = widthSpecSize
            }

            // The height follows the aspect ratio and is truncated: a desired width of 600 under
            // AT_MOST 400 gives 400, and with aspectRatio 4 the height is 100. An AT_MOST 80
            // height spec then yields 80, and EXACTLY overrides the ratio.
            val desiredHeight = (desiredWidth / bannerParams.aspectRatio).toInt()

            // Measure view height (based on the aspect ratio).
            val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
            val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

            // Add view bounds.
            setMeasuredDimension(
                desiredWidth,
                if (heightSpecMode == MeasureSpec.AT_MOST) min(
                    desiredHeight,
                    heightSpecSize
                ) else if (heightSpecMode == MeasureSpec.EXACTLY) heightSpecSize else desiredHeight
            )
        }

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            // The draw area is the view minus its padding; for example, w=400 with 8 px left and
            // right padding spans 8 to 392. The layout is recalculated only after this area is
            // set.
            drawingModel.setupDrawArea(
                paddingLeft.toFloat(), paddingTop.toFloat(), (w - paddingRight).toFloat(), (h - paddingBottom).toFloat()
            )
            drawingModel.recalculateInternalLayout()
        }

        override fun setDarkTheme(value: Boolean) = Unit
    }
}

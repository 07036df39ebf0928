/*
 * Inflates a medium or small native ad template and fills its views from a loaded NativeAd,
 * registering each asset view with the NativeAdView. One primary color tints both the
 * call-to-action background and the outlined ad label. bind is the only entry point, and the
 * private helpers resolve that color and build the rounded drawables it applies. The ad is
 * attached to the view only after every asset view has been assigned.
 */
package com.zenrolio.foundation.advertising.admob.nativead.internal

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.zenrolio.foundation.advertising.admob.R
import com.zenrolio.foundation.advertising.provider.content.NativeAdViewConfig
import com.zenrolio.foundation.advertising.provider.content.NativeAdViewType
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.math.roundToInt
import unnamed.AppUtils

internal class TemplateNativeAdViewBinder : NativeAdViewBinder {

    override fun bind(context: Context, ad: NativeAd, config: NativeAdViewConfig): NativeAdView {
        // Every view type other than TEMPLATE_MEDIUM falls back to the small template.
        val layoutId = if (config.viewType == NativeAdViewType.TEMPLATE_MEDIUM) {
            R.layout.native_ad_template_medium
        } else {
            R.layout.native_ad_template_small
        }

        val adView =
            LayoutInflater.from(context).inflate(layoutId, null) as NativeAdView

        // The color is resolved once and reused for the call-to-action fill and for the label's
        // outline and text.
        val color = getPrimaryColor(context, config.primaryColor)

        // Set its media view.
        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)

        // Set other ad assets.
        val headlineView = adView.findViewById<TextView>(R.id.ad_headline)
        headlineView.text = ad.headline
        adView.headlineView = headlineView

        val callToActionView = adView.findViewById<TextView>(R.id.ad_call_to_action)
        callToActionView.text = ad.callToAction
        callToActionView.background = buildAdCallToActionBackgroundDrawable(color)
        adView.callToActionView = callToActionView

        // The lookup allows a layout without ad_body; in that case the body text is neither set
        // nor registered.
        val bodyView = adView.findViewById<TextView?>(R.id.ad_body)
        if (bodyView != null) {
            bodyView.text = ad.body
            adView.bodyView = bodyView
        }

        // The icon is hidden when the ad has none
        val iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)
        if (ad.icon != null) {
            iconView.setImageDrawable(ad.icon!!.drawable)
            iconView.visibility = View.VISIBLE
        } else {
            iconView.visibility = View.GONE
        }
        adView.iconView = iconView

        // Either the star rating, advertiser or store will be filled in
        val starRating = ad.starRating
        val starsView = adView.findViewById<RatingBar>(R.id.ad_stars)
        val secondaryView = adView.findViewById<TextView>(R.id.ad_secondary)
        // A rating of exactly 0.0 counts as missing, so a 0.0 rating shows advertiser or store
        // text instead of empty stars. At most one of the star, advertiser or store views is
        // registered.
        if (starRating != null && starRating > 0.0) {
            starsView.rating = starRating.toFloat()
            starsView.visibility = View.VISIBLE
            adView.starRatingView = starsView
            secondaryView.visibility = View.GONE
        } else {
            secondaryView.visibility = View.VISIBLE
            starsView.visibility = View.GONE

            if (!ad.advertiser.isNullOrBlank()) {
                secondaryView.text = ad.advertiser
                adView.advertiserView = secondaryView
            } else if (!ad.store.isNullOrBlank()) {
                secondaryView.text = ad.store
                adView.storeView = secondaryView
            } else {
                // When neither advertiser nor store is set, the secondary view stays visible but
                // empty, and no asset view is registered for it.
                secondaryView.text = ""
            }
        }

        // Add decorations
        val adLabelView = adView.findViewById<TextView>(R.id.ad_label)
        adLabelView.background = buildAdLabelBackgroundDrawable(color)
        adLabelView.setTextColor(color)

        // Registers the populated view with this native ad.
        adView.setNativeAd(ad)

        return adView
    }

    /**
     * Because -1 is opaque white as an ARGB int, a configured pure white also resolves to
     * native_primary.
     */
    @ColorInt
    private fun getPrimaryColor(context: Context, @ColorInt color: Int): Int {
        // -1 means no primary color was configured
        return if (color != -1) color
        else ContextCompat.getColor(context, R.color.native_primary)
    }

    /**
     * Builds a solid fill with all eight radii, two per corner, set to COMMON_CORNER_RADIUS after
     * conversion. With no inset and no inner radii, the whole shape is filled.
     */
    private fun buildAdCallToActionBackgroundDrawable(@ColorInt color: Int): Drawable {
        val dip4 = AppUtils.convertDimension(COMMON_CORNER_RADIUS, TypedValue.COMPLEX_UNIT_DIP)
        val rect = RoundRectShape(
            floatArrayOf(dip4, dip4, dip4, dip4, dip4, dip4, dip4, dip4), null,  /*inset*/
            null /*inner radii*/
        )
        val shape = ShapeDrawable(rect)

        shape.paint.color = color
        shape.paint.style = Paint.Style.FILL

        return shape
    }

    /**
     * Builds an outline only. A stroke straddles the shape edge, so half its width would fall
     * outside the bounds; the 1 dp layer inset equals half of the 2 dp stroke and keeps the whole
     * stroke visible.
     */
    private fun buildAdLabelBackgroundDrawable(@ColorInt color: Int): Drawable {
        val dip5 = AppUtils.convertDimension(ADS_LABEL_CORNER_RADIUS, TypedValue.COMPLEX_UNIT_DIP)
        val rect = RoundRectShape(
            floatArrayOf(dip5, dip5, dip5, dip5, dip5, dip5, dip5, dip5), null,  /*inset*/
            null /*inner radii*/
        )
        val shape = ShapeDrawable(rect)
        shape.paint.color = color
        shape.paint.style = Paint.Style.STROKE
        // Pixel size comes from the system display metrics; at density 3.0, for example, 2 dp
        // becomes 6 px.
        val strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, ADS_LABEL_STROKE_WIDTH_DIP, Resources.getSystem().displayMetrics
        )
        shape.paint.strokeWidth = strokeWidth

        val shape2 = LayerDrawable(arrayOf(shape))
        // setLayerInset takes whole pixels, so the value is rounded; at density 2.625, 1 dp
        // becomes 3 px.
        val dip1 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics
        ).roundToInt()
        shape2.setLayerInset(0, dip1, dip1, dip1, dip1)
        return shape2
    }

    /**
     * All three values are in dp.
     */
    private companion object {
        private const val COMMON_CORNER_RADIUS = 4f
        private const val ADS_LABEL_CORNER_RADIUS = 5f
        private const val ADS_LABEL_STROKE_WIDTH_DIP = 2f
    }
}

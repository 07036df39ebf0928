/*
 * Inflates a fixed native ad layout and fills it from a NativeAd. bind finds each sub-view by id
 * and copies the matching ad asset into it through setTextOrHide, setImageOrHide or
 * setRatingOrHide. It then registers that view on the NativeAdView. setNativeAd is called only
 * after all asset views are assigned. Missing text or rating assets go invisible but keep their
 * layout space, while a missing icon is removed from the layout.
 */
package com.zenrolio.foundation.advertising.admob.nativead.internal

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.zenrolio.foundation.advertising.admob.R
import com.zenrolio.foundation.advertising.provider.content.NativeAdViewConfig
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

internal class CustomNativeAdViewBinder : NativeAdViewBinder {

    /**
     * A null image sets the view to GONE through isVisible = false, so unlike text and rating the
     * icon gives up its space.
     */
    private fun setImageOrHide(view: ImageView, image: NativeAd.Image?) {
        if (image == null) {
            view.isVisible = false
        } else {
            view.setImageDrawable(image.drawable)
            view.isVisible = true
        }
    }

    private fun setRatingOrHide(view: RatingBar, rating: Double?) {
        if (rating == null) {
            view.isInvisible = true // Hide without rating but keep its layout space
        } else {
            view.rating = rating.toFloat()
            view.isVisible = true
        }
    }

    private fun setTextOrHide(view: TextView, text: String?) {
        // Blank strings count as missing, so text made only of whitespace is hidden as well.
        if (text.isNullOrBlank()) {
            view.isInvisible = true // Hide without text but keep its layout space
        } else {
            view.isVisible = true
            view.text = text
        }
    }

    @SuppressLint("InflateParams")
    override fun bind(
        context: Context,
        nativeAd: NativeAd,
        adViewConfig: NativeAdViewConfig
    ): NativeAdView {

        // Inflated with a null parent, so the returned view is not attached to any parent here.
        val nativeAdView = LayoutInflater.from(context)
            .inflate(R.layout.native_ad_custom, null) as NativeAdView

        // Resolve nested sub-views of the inflated native ad view
        val mediaView = nativeAdView.findViewById<MediaView>(R.id.ad_media)
        mediaView.mediaContent = nativeAd.mediaContent
        nativeAdView.mediaView = mediaView

        val adHeadline = nativeAdView.findViewById<TextView>(R.id.ad_headline)
        adHeadline.text = nativeAd.headline
        // A secondaryColor of -1 leaves the layout's text color in place; any other value
        // overrides it. The same check applies to the call-to-action below.
        adViewConfig.secondaryColor.takeIf { it != -1 }?.let { color ->
            adHeadline.setTextColor(color)
        }
        nativeAdView.headlineView = adHeadline

        val adBody = nativeAdView.findViewById<TextView>(R.id.ad_body)!!
        setTextOrHide(adBody, nativeAd.body)
        nativeAdView.bodyView = adBody

        val callToAction = nativeAdView.findViewById<TextView>(R.id.ad_call_to_action)!!
        setTextOrHide(callToAction, nativeAd.callToAction)
        adViewConfig.secondaryColor.takeIf { it != -1 }?.let { color ->
            callToAction.setTextColor(color)
        }
        nativeAdView.callToActionView = callToAction

        val adIcon = nativeAdView.findViewById<ImageView>(R.id.ad_app_icon)!!
        setImageOrHide(adIcon, nativeAd.icon)
        nativeAdView.iconView = adIcon

        val adPrice = nativeAdView.findViewById<TextView>(R.id.ad_price)!!
        setTextOrHide(adPrice, nativeAd.price)
        nativeAdView.priceView = adPrice

        val adStore = nativeAdView.findViewById<TextView>(R.id.ad_store)!!
        setTextOrHide(adStore, nativeAd.store)
        nativeAdView.storeView = adStore

        val adStars = nativeAdView.findViewById<RatingBar>(R.id.ad_stars)!!
        setRatingOrHide(adStars, nativeAd.starRating)
        nativeAdView.starRatingView = adStars

        val adAdvertiser = nativeAdView.findViewById<TextView>(R.id.ad_advertiser)!!
        setTextOrHide(adAdvertiser, nativeAd.advertiser)
        nativeAdView.advertiserView = adAdvertiser

        // Called last, so every asset view registered above is already set when the ad is bound to
        // the view.
        nativeAdView.setNativeAd(nativeAd)

        return nativeAdView
    }
}

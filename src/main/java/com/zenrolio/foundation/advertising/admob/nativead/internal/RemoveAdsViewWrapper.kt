/*
 * Wraps an already built native ad view in an inflated container that adds a tappable remove-ads
 * label. Tapping the label logs an analytics event and then asks the cross-promo configuration to
 * show its promotion for the native ads placement.
 */
package com.zenrolio.foundation.advertising.admob.nativead.internal

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import com.zenrolio.foundation.advertising.admob.R
import com.zenrolio.foundation.android.analytics.event.AdsAnalyticsEvent
import com.zenrolio.foundation.android.analytics.logger.UsageLogger
import com.zenrolio.foundation.android.market.PurchaseBehavior

object RemoveAdsViewWrapper {

    fun wrap(adView: View, @StringRes removeAdsText: Int): View {
        val context = adView.context
        val removeAdsWrapper = LayoutInflater.from(context).inflate(
            R.layout.native_ad_remove_ads_wrapper, null
        ) as ViewGroup
        val removeAdsGroup = removeAdsWrapper.findViewById<View>(R.id.remove_ads_container)!!
        val removeTextView = removeAdsWrapper.findViewById<TextView>(R.id.remove_ads)!!
        removeTextView.setText(removeAdsText)
        // The handler casts the ad view's context to Activity, so the ad view must have been
        // created with an Activity context or the tap throws ClassCastException.
        removeAdsGroup.setOnClickListener { handleRemoveAdsClick(context) }
        // addView appends the ad view after the wrapper's inflated children, so it comes after the
        // remove-ads container in child order.
        removeAdsWrapper.addView(adView)
        return removeAdsWrapper
    }

    private fun handleRemoveAdsClick(context: Context) {
        val adsLogEvent = AdsAnalyticsEvent("NativeAdsRemoveAdClick")
        UsageLogger.Instance.logEvent(adsLogEvent)

        PurchaseBehavior
            .getInstance()
            .crossPromoConfiguration
            .showPromotion(context as Activity, "nativeAds")
    }
}

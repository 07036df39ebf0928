package com.zenrolio.foundation.android.market;

import android.app.Activity;

import com.zenrolio.foundation.android.sales.SalesPeriod;

/**
 * What the application does with its own offers: whether ads are to be shown and how an offer is
 * promoted.
 */
public interface InAppCrossPromoConfiguration {
    /**
     * Promotes the offer from the given place (for example "nativeAds").
     */
    void showPromotion(Activity activity, String placement);

    /**
     * True while ads are to be shown, that is while the ads-free product is not purchased.
     */
    boolean shouldShowAds();

    void showUpgradePromotion(Activity activity);

    /**
     * salesPeriod is only handed through; SalesPeriod declares no content to read.
     */
    void showSalePromotion(Activity activity, SalesPeriod salesPeriod);
}

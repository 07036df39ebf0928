/*
 * Activity base that ties purchase handling to content setup: each setContentView overload calls
 * initializeInAppPurchase after the content is set. That method subscribes to PurchaseBehavior for
 * this activity, then calls the subclass's loadAds. Completed and restored purchases go through
 * open hooks that call updateAdsVisibility, and a cancel error reaches onPurchaseCanceled with a
 * null product. Subclasses supply shouldShowAds, loadAds and updateAdsVisibility.
 */
package com.zenrolio.foundation.android.advertising.integration

import android.view.View
import android.view.ViewGroup
import com.zenrolio.foundation.android.ZenrolioActivity
import com.zenrolio.foundation.android.advertising.ShowsAppOpen
import com.zenrolio.foundation.android.market.PurchaseBehavior
import com.zenrolio.foundation.applicationmanagement.market.ErrorType
import com.zenrolio.foundation.applicationmanagement.market.IPurchaseStatusUpdater
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.zenrolio.foundation.applicationmanagement.market.Sku

public abstract class BaseZenrolioAdsActivity : ZenrolioActivity, ShowsAppOpen {

    public constructor() : super()

    public constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Each call passes a new observer and loads ads again, so setting content twice does both
     * twice.
     */
    public fun initializeInAppPurchase() {
        PurchaseBehavior.getInstance().observe(this, object : IPurchaseStatusUpdater {
            // Errors and SKU lists are ignored here; only completed, restored or canceled
            // purchases reach the overridable hooks. A cancel names no product.
            override fun onPurchaseError(errorType: ErrorType, message: String, cancelled: Boolean) {
                if (cancelled) {
                    onPurchaseCanceled(null)
                }
            }

            override fun onPurchaseCompleted(product: Product) {
                onPurchaseSucceeded(product)
            }

            override fun onPurchaseRestored(product: Product) {
                // Qualified to reach the activity's hook; unqualified, it would call this
                // observer's own same-named override.
                this@BaseZenrolioAdsActivity.onPurchaseRestored(product)
            }

            override fun onSkusLoaded(skus: List<Sku>) {
            }
        })
        loadAds()
    }

    /**
     * Overrides that skip super also skip the ad visibility update.
     */
    public open fun onPurchaseSucceeded(product: Product) {
        updateAdsVisibility()
    }

    public open fun onPurchaseRestored(product: Product?) {
        updateAdsVisibility()
    }

    public open fun onPurchaseCanceled(product: Product?) {
    }

    final override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        initializeInAppPurchase()
    }

    /**
     * Unlike the other two overloads this one is not final; an override must call super to keep
     * the purchase setup.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        initializeInAppPurchase()
    }

    final override fun setContentView(
        view: View?,
        params: ViewGroup.LayoutParams?,
    ) {
        super.setContentView(view, params)
        initializeInAppPurchase()
    }


    public abstract val shouldShowAds: Boolean

    public abstract fun loadAds()

    public abstract fun updateAdsVisibility()
}

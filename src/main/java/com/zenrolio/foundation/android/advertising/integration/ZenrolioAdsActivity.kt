/*
 * Base activity that reserves a frame layout for banner ads in every content view and drives the
 * ads' lifecycle. Each setContentView variant calls setupAdsContainer, which registers purchase
 * callbacks and sizes or hides the container. A not-purchased result leads to loadAdsWithConsent,
 * then ProviderRegistry.initialize, then onAdsInitialized, and finally updateAdsVisibility, which
 * builds the ads through createAds. Completed and restored purchases clear the ads. Pause and
 * resume toggle the active state of the shared ads field.
 */
package com.zenrolio.foundation.android.advertising.integration

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.zenrolio.foundation.android.ZenrolioActivity
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry
import com.zenrolio.foundation.android.market.PurchaseBehavior
import com.zenrolio.foundation.android.userconsent.ConsentPersistenceManager
import com.zenrolio.foundation.android.userconsent.ConsentStatus
import com.zenrolio.foundation.applicationmanagement.market.ErrorType
import com.zenrolio.foundation.applicationmanagement.market.IPurchaseStatusUpdater
import com.zenrolio.foundation.applicationmanagement.market.InAppProduct
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.zenrolio.foundation.applicationmanagement.market.Sku
import com.zenrolio.foundation.layout.SizeN
import zenvetec.mobile.discount.calculator.R
import zenvetec.mobile.discount.calculator.ads.CalculatorAdConfiguration
import zenvetec.mobile.discount.calculator.ads.CalculatorAds

abstract class ZenrolioAdsActivity(@LayoutRes contentLayoutId: Int = 0) :
    ZenrolioActivity(contentLayoutId) {

    abstract fun setAdsEnabled(adsEnabled: Boolean)

    abstract fun isAdsEnabled(): Boolean

    abstract val adConfiguration: CalculatorAdConfiguration

    /**
     * Assigned in setupAdsContainer. updateAdsVisibility reads it without checking, so a content
     * view must be set before ads are shown.
     */
    lateinit var adsViewContainer: FrameLayout

    @JvmField
    var ads: ZenrolioAds? = null

    abstract fun createAds(container: FrameLayout): CalculatorAds

    fun setupAdsContainer() {
        // Runs again on every setContentView call, re-registering this activity with the purchase
        // behavior.
        PurchaseBehavior.Companion.getInstance().initialize(this, object : IPurchaseStatusUpdater {
            override fun onPurchaseError(errorType: ErrorType, message: String, cancelled: Boolean) = Unit

            override fun onPurchaseCompleted(product: Product) {
                onInAppProductPurchased(product)
            }

            override fun onPurchaseRestored(product: Product) {
                onProductPurchased(product)
            }

            override fun onSkusLoaded(skus: List<Sku>) = Unit

            override fun onNotPurchased(product: Product) {
                // The not-purchased result is the only callback that starts loading ads.
                loadAdsWithConsent(product)
            }

            override fun onPurchaseRevoked(product: Product) {
                onProductRevoked(product)
            }

        })
        // The layout must contain R.id.ads_container, or the !! throws.
        adsViewContainer = findViewById<FrameLayout>(R.id.ads_container)!!

        if (!isAdsEnabled()) {
            adsViewContainer.visibility = View.GONE
        } else {
            val adHeight: Int = adConfiguration.getAdHeight()
            val layoutParams: ViewGroup.LayoutParams = adsViewContainer.getLayoutParams()
            // A width of -1 is MATCH_PARENT. The height adds the pixel padding to the ad height,
            // so a padding of 10 and an ad height of 50 gives 60.
            layoutParams.width = -1
            layoutParams.height = resources.getDimensionPixelSize(R.dimen.adview_height_padding) + adHeight
            adsViewContainer.setLayoutParams(layoutParams)
        }
    }

    open fun onInAppProductPurchased(product: InAppProduct) {
        clearAds()
    }

    open fun onProductPurchased(product: Product?) {
        clearAds()
    }

    open fun onProductRevoked(product: Product) = Unit

    /**
     * Runs once the ad providers are initialized: shows the ads for the current purchase state.
     */
    open fun onAdsInitialized() {
        updateAdsVisibility(this)
    }

    open fun loadAdsWithConsent(product: Product?) {
        // The first callback sets the ads-enabled flag to whether the saved consent status is
        // IMPLICIT. The second shows the ads.
        val isImplicitConsent =
            ConsentPersistenceManager().getConsentStatus() == ConsentStatus.IMPLICIT
        if (isAdsEnabled()) {
            ProviderRegistry.initialize(
                this,
                { setAdsEnabled(isImplicitConsent) },
                { onAdsInitialized() }
            )
        }
    }

    open fun clearAds() {
        // Ads are deactivated before they are destroyed. Nulling the field makes the pause, resume
        // and destroy handlers skip them.
        ads?.setActive(false)
        ads?.destroy()
        ads = null
        // Guards the case where ads are cleared before any content view set up the container.
        if (::adsViewContainer.isInitialized) {
            adsViewContainer.run {
                removeAllViews()
                visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ads?.destroy()
    }

    override fun onPause() {
        super.onPause()
        ads?.setActive(false)
    }

    override fun onResume() {
        super.onResume()
        ads?.setActive(true)
    }

    /**
     * All three overloads rerun setupAdsContainer. An override of the open View overload must call
     * super to keep that setup.
     */
    final override fun setContentView(@LayoutRes layoutResID: Int) {
        super.setContentView(layoutResID)
        setupAdsContainer()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        setupAdsContainer()
    }

    final override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        setupAdsContainer()
    }

    open fun refreshAds() {
        if (isAdsEnabled()) {
            ads?.setActive(true)
        }
    }

    companion object {
        /**
         * Matches the constructor's default contentLayoutId.
         */
        const val DEFAULT_CONTENT_ID = 0

        @JvmStatic
        fun updateAdsVisibility(activity: ZenrolioAdsActivity) {
            val adsEnabled = activity.isAdsEnabled()
            if (adsEnabled) {
                activity.ads?.let {
                    it.setActive(false)
                    it.destroy()
                }
                activity.adsViewContainer.let { container ->
                    container.removeAllViews()

                    activity.ads = activity.createAds(activity.adsViewContainer).apply {
                        with(activity.resources.displayMetrics) {
                            // Passes the screen size in pixels, so a 1080×2340 display gives
                            // SizeN(1080f, 2340f).
                            setScreenSize(SizeN(widthPixels.toFloat(), heightPixels.toFloat()))
                        }
                        configureAds()
                    }
                }
            }
            activity.adsViewContainer.apply {
                visibility = if (adsEnabled) View.VISIBLE else View.GONE
            }
            // Activates the new ads only when ads are enabled.
            activity.refreshAds()
        }
    }
}

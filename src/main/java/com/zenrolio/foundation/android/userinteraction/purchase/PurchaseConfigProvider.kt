package com.zenrolio.foundation.android.userinteraction.purchase

/**
 * Implemented by the application delegate that supplies the purchase screen's config when
 * PurchaseActivity.StartPurchase is launched without one.
 */
interface PurchaseConfigProvider {
    /**
     * Called when no config came with the launch; an implementation must return one.
     */
    fun providePurchaseConfig(): PurchaseConfig
}

package com.zenrolio.foundation.android.market

import com.zenrolio.foundation.applicationmanagement.market.PurchaseStorage

/**
 * The application's purchase setup, given by ApplicationDelegateBase.getInAppPurchaseConfig():
 * the store client, the device storage of purchases and the promotion of offers.
 */
class InAppPurchaseConfig(
    @JvmField val client: InAppPurchaseClient,
    @JvmField val storage: PurchaseStorage,
    @JvmField val crossPromoConfiguration: InAppCrossPromoConfiguration,
)

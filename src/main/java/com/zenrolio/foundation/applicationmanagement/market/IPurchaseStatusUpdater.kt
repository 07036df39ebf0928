package com.zenrolio.foundation.applicationmanagement.market

/**
 * What an observer of the purchase behavior hears about the products on sale. Every callback has
 * an empty default, so an observer overrides only the ones it needs.
 */
interface IPurchaseStatusUpdater {
    /** The product was bought just now. */
    fun onPurchaseCompleted(product: Product) {}

    /** The store reports the product as owned while the device had it as not purchased. */
    fun onPurchaseRestored(product: Product) {}

    /** The store no longer reports the product as owned while the device had it as purchased. */
    fun onPurchaseRevoked(product: Product) {}

    /** At start, the product is not purchased on this device. */
    fun onNotPurchased(product: Product) {}

    /** The store details (prices) of the products have arrived. */
    fun onSkusLoaded(skus: List<Sku>) {}

    /** Talking to the store or buying failed; [cancelled] is true when the user left the purchase flow. */
    fun onPurchaseError(errorType: ErrorType, message: String, cancelled: Boolean) {}
}

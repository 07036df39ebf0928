package com.zenrolio.foundation.android.market

import com.zenrolio.foundation.applicationmanagement.market.Product

/**
 * The products the application sells: the one that removes ads and any others.
 */
class InAppProducts(
    @JvmField val removeAdsProduct: Product.Purchase,
    @JvmField val otherProducts: List<Product>,
) {
    /**
     * Built anew on every read; the remove-ads product always comes first.
     */
    val allProducts: List<Product>
        get() = listOf(removeAdsProduct) + otherProducts
}

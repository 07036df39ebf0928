/*
 * Pairs a product details query's billing result with its product list, which may be null.
 */
package com.zenrolio.foundation.inapppurchase.googleplay.internal

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails

public data class ProductDetailsResult(
    val billingResult: BillingResult,
    val skuDetailsList: List<ProductDetails>?
)

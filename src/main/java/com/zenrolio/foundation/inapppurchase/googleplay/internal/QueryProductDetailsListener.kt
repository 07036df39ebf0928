/*
 * Bridges the billing library's product details callback to a suspended coroutine by wrapping the
 * response in a ProductDetailsResult and passing it to resumeAndValidate on the given
 * continuation.
 */
package com.zenrolio.foundation.inapppurchase.googleplay.internal

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.zenrolio.kotlinx.coroutines.resumeAndValidate
import kotlinx.coroutines.CancellableContinuation

internal class QueryProductDetailsListener(
    private val continuation: CancellableContinuation<ProductDetailsResult>
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(billingResult: BillingResult, queryResult: QueryProductDetailsResult) {
        // Only the product list is taken from the query result; anything else it holds is dropped.
        val productDetailsResult = ProductDetailsResult(billingResult, queryResult.productDetailsList)
        continuation.resumeAndValidate(productDetailsResult)
    }
}

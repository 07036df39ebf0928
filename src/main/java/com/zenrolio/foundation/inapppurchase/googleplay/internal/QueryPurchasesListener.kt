/*
 * Bridges the billing library's purchases callback to a suspended coroutine by wrapping the
 * billing result and purchase list in a PurchasesResult and passing it to resumeAndValidate on the
 * given continuation.
 */
package com.zenrolio.foundation.inapppurchase.googleplay.internal

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.zenrolio.kotlinx.coroutines.resumeAndValidate
import kotlinx.coroutines.CancellableContinuation

internal class QueryPurchasesListener(
    private val continuation: CancellableContinuation<PurchasesResult>
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        val result = PurchasesResult(billingResult, purchases)
        continuation.resumeAndValidate(result)
    }
}

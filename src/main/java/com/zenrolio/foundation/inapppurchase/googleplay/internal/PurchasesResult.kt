/*
 * Pairs a purchases query's billing result with its purchase list, which is non-nullable.
 */
package com.zenrolio.foundation.inapppurchase.googleplay.internal

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

public data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>
)

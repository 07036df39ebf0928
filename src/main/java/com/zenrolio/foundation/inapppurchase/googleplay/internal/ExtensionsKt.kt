/*
 * Helpers over Play Billing product details that selectSubscriptionOffer combines to pick one
 * offer of a subscription. Each offer is judged by its pricing phases' recurrence mode, billing
 * cycle count and price in micros.
 */
@file:JvmName("ExtensionsKt")

package com.zenrolio.foundation.inapppurchase.googleplay.internal

import com.android.billingclient.api.ProductDetails
import com.zenrolio.foundation.applicationmanagement.market.Product

fun ProductDetails.SubscriptionOfferDetails.findRecurringPhase(): ProductDetails.PricingPhase? {
    // Only phases with recurrence mode 2 and a billing cycle count other than 0 qualify; the first
    // of those with a non-zero price is returned, or null if there is none.
    val filteredPhases = pricingPhases.pricingPhaseList.filter { it.recurrenceMode == 2 && it.billingCycleCount != 0 }
    return filteredPhases.firstOrNull { it.priceAmountMicros != 0L }
}

fun List<ProductDetails.PricingPhase>.findLowestPriceMicros(): Long {
    val nonZeroPrices = filter { it.priceAmountMicros != 0L }
    // minOf throws NoSuchElementException when the list is empty or every phase is free, so at
    // least one phase must have a non-zero price.
    return nonZeroPrices.minOf { it.priceAmountMicros }
}

fun ProductDetails.SubscriptionOfferDetails.hasFreePhase(): Boolean {
    return pricingPhases.pricingPhaseList.any { it.recurrenceMode == 2 && it.priceAmountMicros == 0L }
}

/**
 * Picks the offer of a subscription: offers with a paid finite phase are preferred, among them
 * one with a free phase wins, otherwise the one with the lowest non-zero price.
 */
internal fun ProductDetails.selectSubscriptionOffer(product: Product): ProductDetails.SubscriptionOfferDetails? {
    if (productType != "subs" || product !is Product.Subscription) {
        return null
    }

    val offerDetailsList = subscriptionOfferDetails
    if (offerDetailsList.isNullOrEmpty()) {
        return null
    }

    val recurringFilteredList = offerDetailsList.filter { it.findRecurringPhase() != null }
    val phaseList = if (recurringFilteredList.isNotEmpty()) recurringFilteredList else offerDetailsList

    val freeOffer = phaseList.firstOrNull { it.hasFreePhase() }
    if (freeOffer != null) {
        return freeOffer
    }

    return phaseList.minByOrNull { it.pricingPhases.pricingPhaseList.findLowestPriceMicros() }
}

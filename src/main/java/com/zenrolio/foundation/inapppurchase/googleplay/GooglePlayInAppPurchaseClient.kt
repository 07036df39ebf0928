/*
 * Connects to Google Play Billing and turns its callbacks into InAppPurchaseClient listener calls.
 * The startup steps run in a fixed order, each started from the previous step's callback: billing
 * setup, then one-time product details, then subscription details, then owned purchases. This
 * fills productDetails before owned products are reported. getSku and purchase read that map, so
 * they return null or report an error until the details have arrived. Purchases found at startup
 * and those arriving in onPurchasesUpdated are acknowledged and matched back to products by id.
 */
package com.zenrolio.foundation.inapppurchase.googleplay

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.zenrolio.foundation.android.ApplicationDelegateBase
import com.zenrolio.foundation.android.market.InAppProducts
import com.zenrolio.foundation.android.market.InAppPurchaseClient
import com.zenrolio.foundation.android.market.InAppPurchaseClientListener
import com.zenrolio.foundation.applicationmanagement.market.ErrorType
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.zenrolio.foundation.applicationmanagement.market.PurchaseStorage
import com.zenrolio.foundation.applicationmanagement.market.Sku
import com.zenrolio.foundation.applicationmanagement.market.UserInAppStatus
import com.zenrolio.foundation.diagnostics.LogFactory
import com.zenrolio.foundation.inapppurchase.googleplay.internal.findRecurringPhase
import com.zenrolio.foundation.inapppurchase.googleplay.internal.selectSubscriptionOffer
import java.time.Period

/**
 * Sells [inAppProducts] through Google Play Billing. Once its listener is set it connects, loads
 * the products' store details and then the purchases the store holds, and reports them with
 * onProductsRetrieved; purchases made with [purchase] are reported with onProductPurchased.
 */
class GooglePlayInAppPurchaseClient(
    private val inAppProducts: InAppProducts,
    private val storage: PurchaseStorage,
) : InAppPurchaseClient, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Null until setListener. Every report goes through ?., so events before then are dropped
     * without notice.
     */
    private var listener: InAppPurchaseClientListener? = null
    /**
     * Built lazily by connect and cleared by release. Each method that needs it returns early, or
     * reports an error, while it is null.
     */
    private var billingClient: BillingClient? = null
    /**
     * Written only by queryProductDetails and never cleared, so a later query overwrites entries.
     * Keys match by product kind and id, as Product.equals defines.
     */
    private val productDetails = mutableMapOf<Product, ProductDetails>()

    override fun setListener(listener: InAppPurchaseClientListener) {
        this.listener = listener
        connect()
    }

    fun connect() {
        // Reuses an existing client, so only one is built per release. startConnection still runs
        // again on each call.
        val client = billingClient ?: BillingClient.newBuilder(ApplicationDelegateBase.getInstance())
            .setListener(this)
            .enablePendingPurchases()
            .build()
            .also { billingClient = it }
        client.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // A failed setup queries nothing, so onProductsRetrieved never comes for this connection.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            logInfo("Billing setup failed: $billingResult")
            listener?.onError(ErrorType.FailedToConnect)
            return
        }
        // The subscription query starts only after the one-time callback succeeds, and owned
        // products are queried only after both. A failed step returns before next, which ends the
        // chain.
        queryProductDetails(BillingClient.ProductType.INAPP) {
            queryProductDetails(BillingClient.ProductType.SUBS) {
                queryOwnedProducts()
            }
        }
    }

    /**
     * Only logged; nothing here reconnects, so connect must be called again.
     */
    override fun onBillingServiceDisconnected() {
        logInfo("Billing service disconnected")
    }

    /**
     * Any product that is not a Subscription, such as a Purchase, is queried as INAPP.
     */
    private fun productType(product: Product): String =
        if (product is Product.Subscription) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP

    /**
     * Returns the first product with this id, or null. Store data for ids outside getProducts is
     * therefore ignored.
     */
    private fun findProduct(productId: String): Product? = products.firstOrNull { it.productId == productId }

    /**
     * Loads the store details of the products of [type], then runs [next].
     */
    private fun queryProductDetails(type: String, next: () -> Unit) {
        // Without a client, next never runs and the startup chain stops silently.
        val client = billingClient ?: return
        val queryProducts = products.filter { productType(it) == type }.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it.productId).setProductType(type).build()
        }
        // With no products of this type, the store call is skipped but the chain goes on.
        if (queryProducts.isEmpty()) {
            next()
            return
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(queryProducts).build()
        client.queryProductDetailsAsync(params) { billingResult, queryResult ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                logError("Querying product details failed: $billingResult")
                listener?.onError(ErrorType.FailedToQuery)
                return@queryProductDetailsAsync
            }
            // Details whose id matches no product are dropped.
            for (details in queryResult.productDetailsList) {
                findProduct(details.productId)?.let { productDetails[it] = details }
            }
            next()
        }
    }

    /**
     * Asks the store which products are owned and reports the owned ones and the ids of the
     * others.
     */
    private fun queryOwnedProducts() {
        val client = billingClient ?: return
        val ownedIds = mutableSetOf<String>()
        val types = listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)
        // Counts successful answers; the report is sent only when both types have answered. A
        // failed type returns before counting, so a single failure gives onError and no
        // onProductsRetrieved.
        var answered = 0
        for (type in types) {
            val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
            client.queryPurchasesAsync(params) { billingResult, purchases ->
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    logError("Querying purchases failed: $billingResult")
                    listener?.onError(ErrorType.FailedToQuery)
                    return@queryPurchasesAsync
                }
                for (purchase in purchases) {
                    // Pending purchases are neither acknowledged nor counted as owned, so their
                    // products land in notOwned.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        acknowledge(purchase)
                        ownedIds.addAll(purchase.products)
                    }
                }
                answered++
                if (answered == types.size) {
                    // Example: products A, B and C, with only B owned, gives owned [B] and
                    // notOwned ["A", "C"].
                    val owned = products.filter { it.productId in ownedIds }
                    val notOwned = products.filter { it.productId !in ownedIds }.map { it.productId }
                    listener?.onProductsRetrieved(owned, notOwned)
                }
            }
        }
    }

    private fun acknowledge(purchase: Purchase) {
        // Already acknowledged purchases are skipped. A failed acknowledgement is only logged,
        // never reported to the listener.
        if (purchase.isAcknowledged) {
            return
        }
        val client = billingClient ?: return
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        client.acknowledgePurchase(params) { billingResult ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                logError("Failed to acknowledge purchase: $billingResult")
            }
        }
    }

    override fun isReady(): Boolean = billingClient?.isReady == true

    override fun getProducts(): List<Product> = inAppProducts.allProducts

    override fun getSku(product: Product): Sku? {
        val details = productDetails[product] ?: return null
        // A one-time product has one price, used as both current and regular, and a trial of 0
        // days.
        details.oneTimePurchaseOfferDetails?.let {
            return Sku(product.productId, it.formattedPrice, it.priceAmountMicros, it.formattedPrice,
                it.priceAmountMicros, it.priceCurrencyCode, 0)
        }
        // With no offer selected for the product, there is no Sku.
        val offer = details.selectSubscriptionOffer(product) ?: return null
        val phases = offer.pricingPhases.pricingPhaseList
        // The regular price is the last phase; a discounted first period comes before it.
        val regular = phases.lastOrNull() ?: return null
        // The recurring phase, when one is found, is the current price; otherwise the regular
        // phase is.
        val current = offer.findRecurringPhase() ?: regular
        // The first free phase, if any, counts as the trial.
        val trial = phases.firstOrNull { it.priceAmountMicros == 0L }
        val trialDays = trial?.let {
            // billingPeriod is an ISO 8601 period, and each month counts as 30 days. "P1W" gives 7
            // days, "P1M" gives 30 and "P1Y" gives 360.
            val period = Period.parse(it.billingPeriod)
            (period.toTotalMonths() * 30 + period.days).toInt()
        } ?: 0
        return Sku(product.productId, current.formattedPrice, current.priceAmountMicros, regular.formattedPrice,
            regular.priceAmountMicros, regular.priceCurrencyCode, trialDays)
    }

    override fun purchase(activity: Activity, product: Product) {
        val client = billingClient
        val details = productDetails[product]
        // Buying before the details query has finished reports FailedToPurchase.
        if (client == null || !client.isReady || details == null) {
            logInfo("Cannot purchase ${product.productId}: the store is not ready")
            listener?.onError(ErrorType.FailedToPurchase)
            return
        }
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // The offer token is set only when selectSubscriptionOffer yields an offer.
        details.selectSubscriptionOffer(product)?.let { productParams.setOfferToken(it.offerToken) }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build())).build()
        val billingResult = client.launchBillingFlow(activity, params)
        // Only a failure to start is reported here; the outcome arrives in onPurchasesUpdated.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            logError("Purchase flow failed to start: $billingResult")
            listener?.onError(ErrorType.FailedToPurchase)
        }
    }

    /**
     * Decided from local storage alone, without asking the store: PREMIUM when any product is
     * marked purchased.
     */
    override fun getUserStatus(): UserInAppStatus =
        if (products.any { storage.isPurchased(it) }) UserInAppStatus.PREMIUM else UserInAppStatus.FREE

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            // ITEM_ALREADY_OWNED is handled like success. Purchases may be null, which orEmpty
            // turns into no reports.
            BillingClient.BillingResponseCode.OK,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                purchases.orEmpty().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchase ->
                    acknowledge(purchase)
                    // One purchase can carry several product ids, and each known id is reported.
                    purchase.products.mapNotNull { findProduct(it) }.forEach { listener?.onProductPurchased(it) }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                logInfo("User canceled the purchase flow")
                listener?.onError(ErrorType.PurchaseFlowCanceled)
            }
            else -> {
                logError("Purchase failed: $billingResult")
                listener?.onError(ErrorType.FailedToPurchase)
            }
        }
    }

    /**
     * Ends the store connection.
     */
    fun release() {
        // Afterwards isReady is false and queries return early until connect builds a new client.
        billingClient?.endConnection()
        billingClient = null
    }

    companion object {
        private val log = LogFactory.createLog("GooglePlayInAppPurchaseClient")

        @JvmStatic
        fun logInfo(message: String) {
            log.info(message)
        }

        @JvmStatic
        fun logError(message: String) {
            // Errors are logged with a stack trace; info messages are not.
            log.errorWithStackTrace(message)
        }
    }
}

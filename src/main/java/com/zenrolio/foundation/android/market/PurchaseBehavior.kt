package com.zenrolio.foundation.android.market

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenrolio.foundation.android.ApplicationDelegateBase
import com.zenrolio.foundation.applicationmanagement.market.ErrorType
import com.zenrolio.foundation.applicationmanagement.market.IPurchaseStatusUpdater
import com.zenrolio.foundation.applicationmanagement.market.InAppProduct
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.zenrolio.foundation.applicationmanagement.market.PurchaseStorage

/**
 * The application's purchases: the store [client], the device [storage] of what is purchased and
 * the [crossPromoConfiguration], all from the application's InAppPurchaseConfig. What the client
 * reports is written to the storage and passed on to the observers.
 */
class PurchaseBehavior private constructor(config: InAppPurchaseConfig) {

    @JvmField
    val client: InAppPurchaseClient = config.client

    @JvmField
    val storage: PurchaseStorage = config.storage

    @JvmField
    val crossPromoConfiguration: InAppCrossPromoConfiguration = config.crossPromoConfiguration

    private val observers = mutableListOf<IPurchaseStatusUpdater>()

    init {
        client.setListener(object : InAppPurchaseClientListener {
            /**
             * [products] are owned in the store, [disabledProducts] are the ids of the products the
             * store no longer reports as owned.
             */
            override fun onProductsRetrieved(products: List<InAppProduct>, disabledProducts: List<String>) {
                // Only Product instances are stored; other InAppProduct kinds are skipped.
                for (product in products.filterIsInstance<Product>()) {
                    // Already stored products are not announced again, so repeated retrievals do
                    // not repeat onPurchaseRestored.
                    if (!storage.isPurchased(product)) {
                        storage.setPurchased(product)
                        notifyObservers { it.onPurchaseRestored(product) }
                    }
                }
                for (productId in disabledProducts) {
                    // An id the client does not list is skipped, so its stored purchase stays.
                    val product = client.products.firstOrNull { it.productId == productId } ?: continue
                    if (storage.isPurchased(product)) {
                        storage.remove(product)
                        notifyObservers { it.onPurchaseRevoked(product) }
                    }
                }
                // Products whose sku is not loaded yet are left out; observers get this list after
                // every retrieval, even when nothing changed.
                val skus = client.products.mapNotNull { client.getSku(it) }
                notifyObservers { it.onSkusLoaded(skus) }
            }

            override fun onProductPurchased(product: InAppProduct) {
                if (product !is Product) {
                    return
                }
                // Stored and announced even when already purchased, unlike the restore path.
                storage.setPurchased(product)
                notifyObservers { it.onPurchaseCompleted(product) }
            }

            override fun onError(errorType: ErrorType) {
                // Only PurchaseFlowCanceled counts as a cancellation; the error's enum name serves
                // as the message.
                val cancelled = errorType == ErrorType.PurchaseFlowCanceled
                notifyObservers { it.onPurchaseError(errorType, errorType.name, cancelled) }
            }
        })
    }

    private fun notifyObservers(action: (IPurchaseStatusUpdater) -> Unit) {
        // A copy, so an observer may stop observing from its callback.
        observers.toList().forEach(action)
    }

    /**
     * Passes the purchase news to [updater] until [owner] is destroyed.
     */
    fun observe(owner: LifecycleOwner, updater: IPurchaseStatusUpdater) {
        // Adding the same updater twice makes it notified twice; each destroy removes one
        // occurrence.
        observers.add(updater)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                observers.remove(updater)
            }
        })
    }

    /**
     * Like [observe], and tells [updater] at once of each product that is not purchased on this
     * device.
     */
    fun initialize(owner: LifecycleOwner, updater: IPurchaseStatusUpdater) {
        observe(owner, updater)
        // Purchased products get no call here; only missing ones are reported.
        for (product in client.products) {
            if (!storage.isPurchased(product)) {
                updater.onNotPurchased(product)
            }
        }
    }

    companion object {
        /**
         * Created on the first getInstance call; the purchase config is read only then.
         */
        private var instance: PurchaseBehavior? = null

        /**
         * The one PurchaseBehavior of the process, made from the application's purchase config on
         * first use.
         */
        @JvmStatic
        fun getInstance(): PurchaseBehavior =
            instance ?: PurchaseBehavior(ApplicationDelegateBase.getInstance().getInAppPurchaseConfig())
                .also { instance = it }
    }
}

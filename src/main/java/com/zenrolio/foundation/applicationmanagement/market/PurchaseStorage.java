package com.zenrolio.foundation.applicationmanagement.market;

/**
 * Keeps on the device which products are purchased, so the purchase holds without the store.
 */
public interface PurchaseStorage {
    void setPurchased(Product product);

    void remove(Product product);

    /**
     * getUserStatus asks this for every product on each call.
     */
    boolean isPurchased(Product product);
}

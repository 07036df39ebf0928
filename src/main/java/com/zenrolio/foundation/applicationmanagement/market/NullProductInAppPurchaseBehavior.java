/*
 * Null purchase behavior: nothing is ever purchased, setPurchased is ignored, the purchased list
 * is an empty immutable list, and the store is reported unavailable.
 */
package com.zenrolio.foundation.applicationmanagement.market;

import java.util.Collections;
import java.util.List;

public class NullProductInAppPurchaseBehavior implements IProductInAppPurchaseBehavior {

	@Override
	public boolean isPurchased(String productId) {
		return false;
	}

	@Override
	public void setPurchased(String productId) {
	}

    @Override
    public List<String> getPurchasedProducts() {
        return Collections.emptyList();
    }

    @Override
    public boolean isStoreAvailable() {
        return false;
    }
}

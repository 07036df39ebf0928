/*
 * Tracks purchases by product id and reports whether the store is available.
 */
package com.zenrolio.foundation.applicationmanagement.market;

import java.util.List;

public interface IProductInAppPurchaseBehavior {

	boolean isPurchased(String productId);
	
	void setPurchased(String productId);

    List<String> getPurchasedProducts();

    boolean isStoreAvailable();

}

package com.zenrolio.foundation.applicationmanagement.market;

/**
 * Callbacks for purchase state changes of a single item.
 */
public interface IProductPurchaseStatusUpdater {
	
	void onPurchased(String itemId);

	void onCancelled(String itemId);

	void onRefunded(String itemId);

	void onError(ErrorType errorType);

	/** The store reports the item as owned again (a restore), after it was not. */
	void onPurchaseRestored(String itemId);

	/** The store no longer reports the item as owned. */
	void onPurchaseRevoked(String itemId);

}

package com.zenrolio.foundation.applicationmanagement.market;

/**
 * Callbacks for purchase state changes of a single item.
 */
public interface IProductPurchaseStatusUpdater {
	
	void onPurchased(String itemId);

	void onCancelled(String itemId);

	void onRefunded(String itemId);

	void onError(ErrorType errorType);

}

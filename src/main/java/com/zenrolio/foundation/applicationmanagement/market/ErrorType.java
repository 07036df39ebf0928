/*
 * Failure kinds for store connection, query, purchase and restore.
 */
package com.zenrolio.foundation.applicationmanagement.market;

public enum ErrorType {
	FailedToConnect,
	FailedToQuery,
	AlreadyPurchased,
	PurchaseFlowCanceled,
	FailedToPurchase,
	NothingToRestore,
}

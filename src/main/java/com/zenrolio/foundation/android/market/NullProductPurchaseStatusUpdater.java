/*
 * Implements every status callback as an empty method. A behavior holding it can report errors,
 * purchases, restores, revocations, cancellations and refunds without null checks while no real
 * listener is attached.
 */
package com.zenrolio.foundation.android.market;

import com.zenrolio.foundation.applicationmanagement.market.ErrorType;
import com.zenrolio.foundation.applicationmanagement.market.IProductPurchaseStatusUpdater;

public class NullProductPurchaseStatusUpdater implements IProductPurchaseStatusUpdater {
    @Override
    public void onError(ErrorType errorType) {
    }

    @Override
    public void onPurchaseRestored(String str) {
    }

    @Override
    public void onPurchaseRevoked(String str) {
    }

    @Override
    public void onPurchased(String str) {
    }

    @Override
    public void onCancelled(String str) {
    }

    @Override
    public void onRefunded(String str) {
    }
}

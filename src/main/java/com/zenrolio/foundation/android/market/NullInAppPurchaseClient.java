/*
 * Implements the purchase client as a no-op. It never becomes ready, offers no products, has no
 * SKU for any product, ignores listeners and purchase requests, and reports every user as free.
 */
package com.zenrolio.foundation.android.market;

import android.app.Activity;

import com.zenrolio.foundation.applicationmanagement.market.Product;
import com.zenrolio.foundation.applicationmanagement.market.Sku;
import com.zenrolio.foundation.applicationmanagement.market.UserInAppStatus;

import java.util.Collections;
import java.util.List;

public class NullInAppPurchaseClient implements InAppPurchaseClient {
    @Override
    public final void setListener(InAppPurchaseClientListener listener) {

    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final List<Product> getProducts() {
        // The empty list is immutable, so callers must not add to it.
        return Collections.emptyList();
    }

    @Override
    public final Sku getSku(Product product) {
        // Callers must handle null, since no product has a SKU here.
        return null;
    }

    @Override
    public final void purchase(Activity activity, Product product) {

    }

    @Override
    public final UserInAppStatus getUserStatus() {
        return UserInAppStatus.FREE;
    }
}

package com.zenrolio.foundation.android.market;

import android.app.Activity;

import com.zenrolio.foundation.applicationmanagement.market.Product;
import com.zenrolio.foundation.applicationmanagement.market.Sku;
import com.zenrolio.foundation.applicationmanagement.market.UserInAppStatus;

import java.util.List;

/**
 * The store connection that sells the products; what it finds goes to its listener.
 */
public interface InAppPurchaseClient {
    void setListener(InAppPurchaseClientListener listener);

    boolean isReady();

    /**
     * PurchaseBehavior matches revoked ids and loads skus only against this list, so a product
     * missing here is never revoked.
     */
    List<Product> getProducts();

    /**
     * Store details of the product, or null while they are not loaded.
     */
    Sku getSku(Product product);

    void purchase(Activity activity, Product product);

    UserInAppStatus getUserStatus();
}

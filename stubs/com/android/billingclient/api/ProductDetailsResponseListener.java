// Stand-in for com.android.billingclient.api.ProductDetailsResponseListener of Google Play Billing (not on Maven Central).
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryResult);
}

// Stand-in for com.android.billingclient.api.Purchase of Google Play Billing (not on Maven
// Central). The stand-in BillingClient never reports one, so nothing here creates a Purchase.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    private final List<String> products;
    private final int purchaseState;
    private final boolean acknowledged;
    private final String purchaseToken;

    /**
     * The constructor is private here, whereas the library's public one takes the purchase JSON
     * and signature.
     */
    private Purchase(List<String> products, int purchaseState, boolean acknowledged, String purchaseToken) {
        this.products = products;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
        this.purchaseToken = purchaseToken;
    }

    public List<String> getProducts() {
        return products;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}

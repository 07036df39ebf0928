// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener of Google Play Billing (not on Maven Central).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}

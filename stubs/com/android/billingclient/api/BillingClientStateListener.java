// Stand-in for com.android.billingclient.api.BillingClientStateListener of Google Play Billing (not on Maven Central).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}

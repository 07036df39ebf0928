/*
 * Extends the platform-neutral purchase behavior with Android hooks for binding to an activity and
 * a status updater, and for passing activity results in. Both implementations in this document
 * return false from handleResult.
 */
package com.zenrolio.foundation.android.market;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.zenrolio.foundation.applicationmanagement.market.IProductInAppPurchaseBehavior;
import com.zenrolio.foundation.applicationmanagement.market.IProductPurchaseStatusUpdater;

public interface IAndroidProductInAppPurchaseBehavior extends IProductInAppPurchaseBehavior {
    void attach(Activity activity, LifecycleOwner lifecycleOwner, IProductPurchaseStatusUpdater iProductPurchaseStatusUpdater);

    void attachActivity(Activity activity, IProductPurchaseStatusUpdater iProductPurchaseStatusUpdater);

    boolean handleResult(int i, int i2, Object obj);
}

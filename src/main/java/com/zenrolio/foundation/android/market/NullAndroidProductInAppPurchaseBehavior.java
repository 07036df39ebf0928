/*
 * Gives a purchase behavior that does nothing on Android, built on
 * NullProductInAppPurchaseBehavior. attachActivity still goes through BehaviorDefaults, as the
 * base class does, and handleResult reports false.
 */
package com.zenrolio.foundation.android.market;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.zenrolio.foundation.applicationmanagement.market.IProductPurchaseStatusUpdater;
import com.zenrolio.foundation.applicationmanagement.market.NullProductInAppPurchaseBehavior;

import support.market.purchase.behavior.defaults.BehaviorDefaults;

public class NullAndroidProductInAppPurchaseBehavior extends NullProductInAppPurchaseBehavior implements IAndroidProductInAppPurchaseBehavior {
    @Override
    public void attachActivity(Activity activity, IProductPurchaseStatusUpdater iProductPurchaseStatusUpdater) {
        BehaviorDefaults.attachActivity(this, activity, iProductPurchaseStatusUpdater);
    }

    @Override
    public boolean handleResult(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public void attach(Activity activity, LifecycleOwner lifecycleOwner, IProductPurchaseStatusUpdater iProductPurchaseStatusUpdater) {
    }
}

/*
 * Tracks whether the product is purchased and reports changes to whichever status updater is
 * attached. attach stores an activity, a lifecycle owner and an updater, then hands control to the
 * subclass through onAttached. detach clears those fields and puts back a no-op updater. Granting,
 * restoring and revoking write a flag by passing true or false to zza.a together with the
 * storage's context, then call the matching updater callback. isPurchased reads that state back.
 */
package com.zenrolio.foundation.android.market;

import android.app.Activity;
import android.preference.PreferenceManager;

import androidx.lifecycle.LifecycleOwner;

import com.zenrolio.foundation.applicationmanagement.market.ErrorType;
import com.zenrolio.foundation.applicationmanagement.market.IProductPurchaseStatusUpdater;
import com.zenrolio.foundation.applicationmanagement.market.IProductPurchaseStorage;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;
import com.google.firebase.iid.zza;

import java.util.HashSet;
import java.util.Set;

import zenvetec.mobile.discount.calculator.iap.DiscountCalculatorProductPurchaseStorage;
import support.market.purchase.behavior.defaults.BehaviorDefaults;

public abstract class BaseAndroidProductInAppPurchaseBehavior implements IAndroidProductInAppPurchaseBehavior {
    public static final Log log = LogFactory.createLog("BaseAndroidProductInAppPurchaseBehavior");
    public Activity activity;
    public LifecycleOwner lifecycleOwner;
    /**
     * Read once at construction; later changes to the platform's logging setting do not reach
     * logPurchaseEvent.
     */
    public boolean platformEnabled = PlatformSpecific.getInstance().isLoggingEnabled();
    public IProductPurchaseStatusUpdater statusUpdater;
    /**
     * Several methods cast this to DiscountCalculatorProductPurchaseStorage to reach its context,
     * so any other storage type throws ClassCastException there.
     */
    public final IProductPurchaseStorage storage;
    public Set<String> purchasedProducts = new HashSet<>();

    public BaseAndroidProductInAppPurchaseBehavior(IProductPurchaseStorage productPurchaseStorage) {
        this.storage = productPurchaseStorage;
        // Starting with a no-op updater means notifications sent before attach are dropped instead
        // of hitting a null reference.
        this.statusUpdater = new NullProductPurchaseStatusUpdater();
    }

    public void detach() {
        this.activity = null;
        this.lifecycleOwner = null;
        // Resetting the updater rather than nulling it keeps later grant, revoke and error calls
        // from failing. Clearing activity is what lets attach run again.
        this.statusUpdater = new NullProductPurchaseStatusUpdater();
    }

    public void grantPurchase(String str) {
        // The check is taken before the flag is written, so onPurchased fires only on a change
        // from not purchased. A second grant finds the flag already true and sends nothing.
        boolean z = !isPurchased(str);
        if (z) {
            zza.a(true, ((DiscountCalculatorProductPurchaseStorage) this.storage).context);
        }
        if (z) {
            this.statusUpdater.onPurchased(str);
        }
    }

    @Override
    public boolean handleResult(int i, int i2, Object obj) {
        // Always false here; a subclass must override this to react to results.
        return false;
    }

    // The purchase state is kept in the "adsDisabled" default preference.
    @Override
    public boolean isPurchased(String str) {
        return PreferenceManager.getDefaultSharedPreferences(((DiscountCalculatorProductPurchaseStorage) this.storage).context)
                .getBoolean("adsDisabled", false);
    }

    @Override
    public boolean isStoreAvailable() {
        return true;
    }

    public void logPurchaseEvent(String str) {
        log.info(str);
        // Every event reaches the local log, but the usage logger gets it only when
        // platformEnabled was true at construction.
        if (this.platformEnabled) {
            PlatformSpecific.getInstance().getUsageLogger().log(str);
        }
    }

    public abstract void onAttached();

    @Override
    public void attachActivity(Activity activity, IProductPurchaseStatusUpdater iProductPurchaseStatusUpdater) {
        BehaviorDefaults.attachActivity(this, activity, iProductPurchaseStatusUpdater);
    }

    public void markPurchased(String str) {
        this.purchasedProducts.add(str);
    }

    public void notifyError(ErrorType errorType) {
        logPurchaseEvent("notifyError");
        this.statusUpdater.onError(errorType);
    }

    public void revokePurchase(String str) {
        // Unlike granting, this writes the flag and notifies the updater every time, even when
        // nothing was purchased. Afterwards the id is added to purchasedProducts.
        zza.a(false, ((DiscountCalculatorProductPurchaseStorage) this.storage).context);
        this.statusUpdater.onPurchaseRevoked(str);
        markPurchased(str);
    }

    @Override
    public void attach(Activity activity, LifecycleOwner lifecycleOwner, IProductPurchaseStatusUpdater iProductPurchaseStatusUpdater) {
        // A second attach without a detach in between throws, because activity is still set.
        if (this.activity != null) {
            throw new IllegalStateException("Previous activity was not detached");
        }
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.statusUpdater = iProductPurchaseStatusUpdater;
        // Called last, so the subclass sees the new activity, lifecycle owner and updater already
        // in place.
        onAttached();
    }

    public void grantRestoredPurchase(String str) {
        // Same change-only rule as grantPurchase, but the updater hears onPurchaseRestored instead
        // of onPurchased.
        boolean z = !isPurchased(str);
        if (z) {
            zza.a(true, ((DiscountCalculatorProductPurchaseStorage) this.storage).context);
        }
        if (z) {
            this.statusUpdater.onPurchaseRestored(str);
        }
    }
}

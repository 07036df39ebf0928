package unnamed;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController;
import androidx.preference.Preference;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.applovin.impl.d2;
import com.zenrolio.foundation.advertising.admob.appopen.AdMobAppOpenAdUnit;
import com.zenrolio.foundation.advertising.admob.appopen.AdMobAppOpenAdUnit$loadAd$loadCallback$1;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.applicationmanagement.market.Product;
import com.zenrolio.foundation.inapppurchase.googleplay.GooglePlayInAppPurchaseClient;
import com.zenrolio.foundation.inapppurchase.googleplay.GooglePlayInAppPurchaseClient$consumePurchase$$inlined$toast$default$1;
import com.zenrolio.foundation.inapppurchase.googleplay.GooglePlayInAppPurchaseClient$consumePurchase$$inlined$toast$default$2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import java.util.HashMap;

/**
 * One adapter for several callback interfaces; which callback is used decides the types expected
 * in first and second.
 */
public final class CallbackAdapter2 implements OnPaidEventListener, CancellationSignal.OnCancelListener,
        DebugMenu.ClickListener, AcknowledgePurchaseResponseListener, SynchronizationGuard.CriticalSection,
        com.applovin.impl.q0.b, com.applovin.impl.k2.a {
    public final int selector;


    public final Object first;
    public final Object second;

    @Override
    public Object execute() {
        // Only selector 5 uploads the event list; any other selector expects a HashMap in second.
        switch (this.selector) {
            case 5:
                return Uploader.e((Uploader) this.first, (Iterable) this.second);
            default:
                return Uploader.h((Uploader) this.first, (HashMap) this.second);
        }
    }

    @Override
    public void a(d2 record, com.applovin.impl.j2 result) {
        com.applovin.impl.v6.a((com.applovin.impl.v6) this.first, (com.applovin.impl.sdk.j) this.second, record, result);
    }

    @Override
    public void onClick(FragmentActivity activity, Preference preference) {
        GooglePlayInAppPurchaseClient client = (GooglePlayInAppPurchaseClient) first;
        Product.Purchase product = (Product.Purchase) second;
        boolean flag = GooglePlayInAppPurchaseClient.l;
        int i = 0;
        // When the client is not ready, a toast is posted to the main thread and nothing is
        // consumed.
        if (!client.isReady()) {
            ApplicationDelegateBase application = ApplicationDelegateBase.f();
            Handler mainThread = new Handler(Looper.getMainLooper());
            mainThread.post(new GooglePlayInAppPurchaseClient$consumePurchase$$inlined$toast$default$1(application, "The purchase client is not ready", i));
            return;
        }
        String key = (String) client.h.get(product);
        // With no stored token for the product, nothing can be consumed, so only a toast is shown.
        if (key == null) {
            ApplicationDelegateBase application = ApplicationDelegateBase.f();
            Handler mainThread = new Handler(Looper.getMainLooper());
            mainThread.post(new GooglePlayInAppPurchaseClient$consumePurchase$$inlined$toast$default$2(application, "No purchase token for the product", i));
            return;
        }
        ConsumeParams params = new ConsumeParams();
        params.a = key;
        // The response goes to a fresh callback, so this adapter keeps no state after the request.
        client.h().b(new ConsumeResponseCallback(20), params);
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        GooglePlayInAppPurchaseClient client = (GooglePlayInAppPurchaseClient) first;
        Purchase purchase = (Purchase) second;
        boolean flag = GooglePlayInAppPurchaseClient.l;
        int responseCode = billingResult.a;
        // Code 0 means success; only then are the purchase's products added to the client set.
        if (responseCode == 0) {
            client.i.addAll(purchase.a());
        } else {
            GooglePlayInAppPurchaseClient.j("Failed to acknowledge purchase, status code: " + responseCode);
            // On failure the exception is logged and not thrown, so the caller keeps running.
            RuntimeException exception = new RuntimeException("Failed to acknowledge purchase");
            UsageLogger.Instance instance = UsageLogger.Instance.a;
            instance.d(exception);
        }
    }

    @Override
    public void onCancel() {
        Animator yEvaluator = (Animator) first;
        SpecialEffectsController.Operation carriedPath = (SpecialEffectsController.Operation) second;
        int carriedPath1 = DefaultSpecialEffectsController.g;

        // Ending the animator jumps it to its final state, so listeners waiting for the end still
        // run.
        yEvaluator.end();
        // Level 2 is Log.VERBOSE, matching the Log.v call.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + carriedPath + " has been canceled.");
        }
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        String unitId = (String) first;
        AdMobAppOpenAdUnit adUnit = (AdMobAppOpenAdUnit) second;
        AdMobAppOpenAdUnit$loadAd$loadCallback$1.a(unitId, adUnit, adValue);
    }

    public CallbackAdapter2(int i, Object obj, Object obj2) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void a(com.applovin.impl.q0.a listener) {

        com.applovin.impl.q0.c((com.applovin.impl.q0) this.first, (com.applovin.impl.q0.b) this.second, listener);
    }
}

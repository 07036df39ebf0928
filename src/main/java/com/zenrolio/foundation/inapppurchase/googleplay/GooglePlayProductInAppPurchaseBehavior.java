/*
 * Ties the Play billing client to an activity's lifecycle and turns billing results into grant,
 * revoke and mark calls on the base purchase behavior. onAttached builds the client, registers
 * onPurchasesUpdated2 as its purchases listener and adds a lifecycle observer whose c handler
 * binds the billing service. onBillingSetupFinished then runs queryPurchasesAndDetails, which
 * refills skuDetailsMap, sets skuDetailsLoaded and reconciles owned purchases against
 * getPurchasedProducts. setPurchased depends on that map to start a buy flow through a proxy
 * activity. The observer's b handler removes the observer and calls detach.
 */
package com.zenrolio.foundation.inapppurchase.googleplay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingBroadcastManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientImpl$10;
import com.android.billingclient.api.BillingClientImpl$11;
import com.android.billingclient.api.BillingClientImpl$18;
import com.android.billingclient.api.BillingClientImpl$19;
import com.android.billingclient.api.BillingClientImpl$4;
import com.android.billingclient.api.BillingClientImpl$5;
import com.android.billingclient.api.BillingClientImpl$6;
import com.android.billingclient.api.BillingClientImpl$7;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.util.BillingHelper;
import com.zenrolio.foundation.android.UnwantedStartActivityDetector;
import com.zenrolio.foundation.android.market.BaseAndroidProductInAppPurchaseBehavior;
import com.zenrolio.foundation.applicationmanagement.market.ErrorType;
import com.zenrolio.foundation.applicationmanagement.market.IProductPurchaseStorage;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class GooglePlayProductInAppPurchaseBehavior extends BaseAndroidProductInAppPurchaseBehavior implements BillingClientStateListener {

  /**
   * Assigned only in onAttached, so it is null until onAttached runs. Most uses cast it to
   * BillingClientImpl, so it must hold that implementation.
   */
  public BillingClient billingClient;
  /**
   * Keyed by each detail's productId JSON field. It is cleared and refilled on every successful
   * details query. setPurchased and the reconciliation in queryPurchasesAndDetails read it.
   */
  public Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
  /**
   * Set to true after the first successful details query and never set back to false here.
   * setPurchased refuses to start a purchase until it is true.
   */
  public boolean skuDetailsLoaded;

  public GooglePlayProductInAppPurchaseBehavior(IProductPurchaseStorage purchaseDatabase) {
    super(purchaseDatabase);
  }

  /**
   * Chooses a path by result code. Code 0 acknowledges and grants the listed purchases. Code 7
   * grants them with grantPurchase. Code 1 only logs. Codes 2 and 3 report ConnectionError. Any
   * other code is logged and reported as AppNotPurchasedError. A null list is skipped in both
   * purchase branches.
   */
  public final void onPurchasesUpdated2(BillingResult billingResult, List<Purchase> list) {
    int resultCode = billingResult.a;

    if (resultCode == 0) {
      if (list != null) {
        for (Purchase purchase : list) {

          // a purchase state of 4 marks a pending purchase
          int state = purchase.c.optInt("purchaseState", 1);
          // A missing purchaseState defaults to 1, so a purchase without that field counts as
          // purchased.
          boolean isPurchased = state != 4;

          // A missing acknowledged flag defaults to true, so only purchases that explicitly report
          // false are acknowledged.
          if (isPurchased && !purchase.c.optBoolean("acknowledged", true)) {
            // Reads the token field first and falls back to purchaseToken. If neither is present,
            // the empty-token check below reports an error to the listener instead of sending a
            // request.
            String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    new AcknowledgePurchaseParams(null);
            acknowledgePurchaseParams.a = null;
            acknowledgePurchaseParams.b = token;

            BillingClient billingClient = this.billingClient;
            // The listener only logs non-zero results. The grant below does not depend on whether
            // acknowledgement succeeds.
            AcknowledgePurchaseResponseListener listener = (billingResult2) -> {
              if (billingResult2.a != 0) {
                PlatformSpecific.getInstance().getLogger().logError(new RuntimeException("Failed to acknowledge purchase, status code: " + billingResult2.a));
              }
            };

            BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
            // The checks run in order, and each failure calls the listener directly with a fixed
            // result: b() false, then an empty token, then flag n false. Otherwise the request is
            // submitted with a 30000 ms timeout, and a null return from a(...) reports c() to the
            // listener.
            if (!billingClientImpl.b()) {
              listener.onAcknowledgePurchaseResponse(BillingResults.m);
            } else if (TextUtils.isEmpty(acknowledgePurchaseParams.b)) {
              BillingHelper.c("BillingClient", "Please provide a valid purchase token.");
              listener.onAcknowledgePurchaseResponse(BillingResults.h);
            } else if (!billingClientImpl.n) {
              listener.onAcknowledgePurchaseResponse(BillingResults.b);
            } else if (billingClientImpl.a(new BillingClientImpl$18(billingClientImpl, acknowledgePurchaseParams, listener), 30000L, new BillingClientImpl$19(billingClientImpl, listener)) == null) {
              listener.onAcknowledgePurchaseResponse(billingClientImpl.c());
            }
          }

          // Runs for every purchase in the list, including pending ones and ones whose
          // acknowledgement was only just requested.
          grantRestoredPurchase(purchase.a());
        }
      }
    } else if (resultCode == 7) {
      // In this branch, purchases go to grantPurchase rather than grantRestoredPurchase, and no
      // acknowledgement is attempted.
      if (list != null) {
        for (Purchase purchase : list) {
          grantPurchase(purchase.a());
        }
      }
    } else if (resultCode == 1) {
      logPurchaseEvent("User canceled the purchase flow");
    } else if (resultCode == 3 || resultCode == 2) {
      notifyError(ErrorType.ConnectionError);
    } else {
      PlatformSpecific.getInstance().getLogger().logError(new RuntimeException("onPurchasesUpdated() got unknown resultCode: " + billingResult.a));
      notifyError(ErrorType.AppNotPurchasedError);
    }
  }

  @Override
  public void onBillingServiceDisconnected() {
    logPurchaseEvent("Disconnected from service");
  }

  @Override
  public void onAttached() {
    // The activity must be set before this call. If it is null, IllegalArgumentException is thrown
    // before any client or observer is created.
    Activity activity = this.activity;
    PurchasesUpdatedListener listener = this::onPurchasesUpdated2;
    if (activity == null) {
      throw new IllegalArgumentException("Please provide a valid Context.");
    }
    // Replaces any previous client. The observer handlers read this field rather than a captured
    // copy, so they always act on the latest client.
    this.billingClient = new BillingClientImpl(activity, 0, 0, true, listener);

    this.lifecycleOwner.getLifecycle().a(new DefaultLifecycleObserver() {
      @Override
      public void a(LifecycleOwner onCreate) {
        // Queries only when billingClient.b() is true, the state the c handler logs as a valid
        // connection. On a fresh client, the query waits for onBillingSetupFinished instead.
        if (billingClient.b()) {
          queryPurchasesAndDetails();
        }
      }

      @Override
      public void b(LifecycleOwner onDestroy) {
        if (billingClient.b()) {
          billingClient.a();
        }

        ((LifecycleRegistry) onDestroy.getLifecycle()).a.remove(this);
        detach();
      }

      @Override
      public void c(LifecycleOwner onResume) {
        // connect to the billing service unless already connected or connecting
        GooglePlayProductInAppPurchaseBehavior behavior = GooglePlayProductInAppPurchaseBehavior.this;
        BillingClientImpl billingClientImpl = (BillingClientImpl) behavior.billingClient;
        if (billingClientImpl.b()) {
          BillingHelper.b("BillingClient", "Service connection is valid. No need to re-initialize.");
          // A resume with an existing connection still goes through onBillingSetupFinished, so it
          // can re-run the purchase and details query.
          behavior.onBillingSetupFinished(BillingResults.l);
        } else {
          int clientState = billingClientImpl.a;
          // State 1, which the log calls connecting, and state 3, which it calls closed, both
          // report a result without binding. A closed client is not rebuilt here; only another
          // onAttached call replaces it.
          if (clientState == 1) {
            BillingHelper.c("BillingClient", "Client is already in the process of connecting to billing service.");
            behavior.onBillingSetupFinished(BillingResults.d);
          } else if (clientState == 3) {
            BillingHelper.c("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            behavior.onBillingSetupFinished(BillingResults.m);
          } else {
            // Marks the client as connecting before binding, so a resume that arrives meanwhile
            // takes the state-1 branch. Every failure path below falls through to the reset to 0.
            billingClientImpl.a = 1;
            BillingBroadcastManager broadcastManager = billingClientImpl.d;
            BillingBroadcastManager.BillingBroadcastReceiver receiver = broadcastManager.b;
            Context context = broadcastManager.a;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // receiver.b is set right after registerReceiver and checked first, so repeated
            // connection attempts register the receiver at most once.
            if (!receiver.b) {
              context.registerReceiver(receiver, filter);
              receiver.b = true;
            }
            BillingHelper.b("BillingClient", "Starting in-app billing setup.");
            billingClientImpl.i = billingClientImpl.new BillingServiceConnection(behavior, null);
            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            // Resolves the implicit bind intent and uses only the first match. It binds explicitly
            // only if that service's package equals the intent's target package and it has a class
            // name.
            List<ResolveInfo> resolveInfos = billingClientImpl.e.getPackageManager().queryIntentServices(serviceIntent, 0);
            if (resolveInfos != null && !resolveInfos.isEmpty()) {
              ResolveInfo resolveInfo = resolveInfos.get(0);
              ServiceInfo serviceInfo = resolveInfo.serviceInfo;
              if (serviceInfo != null) {
                String packageName = serviceInfo.packageName;
                String className = resolveInfo.serviceInfo.name;
                if ("com.android.vending".equals(packageName) && className != null) {
                  ComponentName component = new ComponentName(packageName, className);
                  Intent explicitIntent = new Intent(serviceIntent);
                  explicitIntent.setComponent(component);
                  explicitIntent.putExtra("playBillingLibraryVersion", billingClientImpl.b);
                  // A successful bind returns here without calling onBillingSetupFinished, and the
                  // state stays at 1.
                  if (billingClientImpl.e.bindService(explicitIntent, billingClientImpl.i, 1)) {
                    BillingHelper.b("BillingClient", "Service was bonded successfully.");
                    return;
                  }
                  BillingHelper.c("BillingClient", "Connection to Billing service is blocked.");
                } else {
                  BillingHelper.c("BillingClient", "The device doesn't have valid Play Store.");
                }
              }
            }
            // Reached on every resolve or bind failure. Resetting to 0 lets the next resume try
            // again, and setup reports BillingResults.c.
            billingClientImpl.a = 0;
            BillingHelper.b("BillingClient", "Billing service unavailable on device.");
            behavior.onBillingSetupFinished(BillingResults.c);
          }
        }
      }
    });
  }

  @Override
  public void setPurchased(String productId) {
    // Needs b() to be true and the details map to be loaded, otherwise it reports ConnectionError.
    // It also needs a details entry for productId, otherwise it logs and reports
    // AppNotPurchasedError.
    if (billingClient.b()) {
      if (!skuDetailsLoaded) {
        notifyError(ErrorType.ConnectionError);
        return;
      }

      SkuDetails skuDetails = skuDetailsMap.get(productId);
      if (skuDetails == null) {
        PlatformSpecific.getInstance().getLogger().logError(new RuntimeException("Trying to purchase unknown sku: " + productId));
        notifyError(ErrorType.AppNotPurchasedError);
        return;
      }

      // Called before any of the checks below can return, so it runs even when no activity ends up
      // being started.
      UnwantedStartActivityDetector.getInstance().allowNextStart();

      // With b, c and f null, d false and e 0, both hasUpdate and hasParam below are false. Of the
      // capability checks, only the subscription and reward-token ones can stop the flow.
      BillingFlowParams params = new BillingFlowParams();
      params.a = skuDetails;
      params.b = null;
      params.c = null;
      params.d = false;
      params.e = 0;
      params.f = null;

      BillingClient billingClient = this.billingClient;
      Activity activity = this.activity;

      BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
      // From here on, failures go to billingClientImpl.a(BillingResult) rather than notifyError.
      // The checks run in order: b() false, null sku, null type, a subscription without flag j, an
      // update without k, then extra params or a reward token without l.
      if (!billingClientImpl.b()) {
        billingClientImpl.a(BillingResults.m);
      } else {
        SkuDetails skuDetails2 = params.a;
        String skuType =  skuDetails2 == null ? null : skuDetails2.b_4.optString("type");
        SkuDetails skuDetails3 = params.a;
        String sku = skuDetails3 != null ? skuDetails3.a() : null;
        SkuDetails skuDetails4 = params.a;
        // A reward-token product needs flag l, like extra params. It also adds its token and any
        // non-zero child-directed and under-age values to the bundle.
        boolean getRewardToken = skuDetails4 != null && skuDetails4.b_4.has("rewardToken");

        if (sku == null) {
          BillingHelper.c("BillingClient", "Please fix the input params. SKU can't be null.");
          billingClientImpl.a(BillingResults.j);
        } else if (skuType == null) {
          BillingHelper.c("BillingClient", "Please fix the input params. SkuType can't be null.");
          billingClientImpl.a(BillingResults.k);
        } else if (skuType.equals("subs") && !billingClientImpl.j) {
          BillingHelper.c("BillingClient", "Current client doesn't support subscriptions.");
          billingClientImpl.a(BillingResults.o);
        } else {
          boolean hasUpdate = params.b != null;

          if (hasUpdate && !billingClientImpl.k) {
            BillingHelper.c("BillingClient", "Current client doesn't support subscriptions update.");
            billingClientImpl.a(BillingResults.p);
          } else {
            boolean hasParam = params.d || params.c != null || params.f != null || params.e != 0;
            if (hasParam && !billingClientImpl.l) {
              BillingHelper.c("BillingClient", "Current client doesn't support extra params for buy intent.");
              billingClientImpl.a(BillingResults.g);
            } else if (getRewardToken && !billingClientImpl.l) {
              BillingHelper.c("BillingClient", "Current client doesn't support extra params for buy intent.");
              billingClientImpl.a(BillingResults.g);
            } else {
              BillingHelper.b("BillingClient", "Constructing buy intent for " + sku + ", item type: " + skuType);
              Future<Bundle> serviceRequestResult;
              // With flag l, the request carries an options bundle and a request type chosen by
              // flags. Without it, one of two plain requests is used, chosen by hasUpdate.
              if (billingClientImpl.l) {
                boolean subSupported = billingClientImpl.n;
                boolean extraParams = billingClientImpl.p;
                String playBillingVersion = billingClientImpl.b;

                Bundle bundle = new Bundle();
                bundle.putString("playBillingLibraryVersion", playBillingVersion);
                // Each optional entry is added only when its value is non-zero, non-empty or true,
                // so unset options leave no key in the bundle.
                if (params.c() != 0) {
                  bundle.putInt("prorationMode", params.c());
                }
                if (!TextUtils.isEmpty(params.a())) {
                  bundle.putString("accountId", params.a());
                }
                if (params.d()) {
                  bundle.putBoolean("vr", true);
                }
                if (!TextUtils.isEmpty(params.b)) {
                  bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(params.b)));
                }
                if (!TextUtils.isEmpty(params.b())) {
                  bundle.putString("developerId", params.b());
                }
                if (subSupported && extraParams) {
                  bundle.putBoolean("enablePendingPurchases", true);
                }
                if (!skuDetails4.b().isEmpty()) {
                  bundle.putString("skuDetailsToken", skuDetails4.b());
                }

                if (getRewardToken) {
                  bundle.putString("rewardToken", skuDetails4.b_4.optString("rewardToken"));

                  int childDirected = billingClientImpl.f;
                  if (childDirected != 0) {
                    bundle.putInt("childDirected", childDirected);
                  }
                  int underAgeOfConsent = billingClientImpl.g;
                  if (underAgeOfConsent != 0) {
                    bundle.putInt("underAgeOfConsent", underAgeOfConsent);
                  }
                }

                // Example: n true gives 9 whatever d() returns; n false with d() true gives 7;
                // both false gives 6.
                int requestType = billingClientImpl.n ? 9 : params.d() ? 7 : 6;
                // Submitted with a 5000 ms timeout and no timeout callback. The get below then
                // waits at most another 5000 ms.
                serviceRequestResult = billingClientImpl.a(new BillingClientImpl$4(billingClientImpl, requestType, sku, skuType, bundle), (long) 5000, null);
              } else {
                serviceRequestResult = hasUpdate ? billingClientImpl.a(new BillingClientImpl$5(billingClientImpl, params, sku), 5000L, null) : billingClientImpl.a(new BillingClientImpl$6(billingClientImpl, sku, skuType), 5000L, null);
              }

              try {
                // Blocks the calling thread for up to 5000 ms. A timeout or cancellation reports
                // BillingResults.n, and any other exception reports BillingResults.m.
                Bundle buyIntentBundle = serviceRequestResult.get((long) 5000, TimeUnit.MILLISECONDS);
                int getIntentResponseCode = BillingHelper.b(buyIntentBundle, "BillingClient");
                String extraInfo = BillingHelper.a(buyIntentBundle, "BillingClient");
                // A non-zero code is wrapped with its extra info into a BillingResult and passed
                // to billingClientImpl.d.b().a with a null purchase list, instead of starting an
                // activity.
                if (getIntentResponseCode != 0) {
                  BillingHelper.c("BillingClient", "Unable to buy item, Error response code: " + getIntentResponseCode);
                  BillingResult.Builder newBuilder = BillingResult.a();
                  newBuilder.a = getIntentResponseCode;
                  newBuilder.b = extraInfo;
                  BillingResult billingResult = newBuilder.a();
                  billingClientImpl.d.b().a(billingResult, null);
                  return;
                }

                // The buy PendingIntent and the client's field r travel as extras to
                // ProxyBillingActivity, which is started from the stored activity.
                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                intent.putExtra("result_receiver", billingClientImpl.r);
                intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                activity.startActivity(intent);
              } catch (TimeoutException | CancellationException e) {
                BillingHelper.c("BillingClient", "Time out while launching billing flow: ; for sku: " + sku + "; try to reconnect");
                billingClientImpl.a(BillingResults.n);
                return;
              } catch (Exception e) {
                BillingHelper.c("BillingClient", "Exception while launching billing flow: ; for sku: " + sku + "; try to reconnect");
                billingClientImpl.a(BillingResults.m);
              }
            }
          }
        }
      }
    } else {
      // When b() is false, the purchase is refused with ConnectionError before any billing flow is
      // started.
      notifyError(ErrorType.ConnectionError);
    }
  }

  @Override
  public void onBillingSetupFinished(BillingResult billingResult) {
    // A zero code logs the connection and runs the purchase and details query. Any other code is
    // only logged, with no retry and no notifyError.
    if (billingResult.a == 0) {
      logPurchaseEvent("Connected to service");
      queryPurchasesAndDetails();
    } else {
      PlatformSpecific.getInstance().getLogger().logError(new RuntimeException("onBillingSetupFinished() got unknown resultCode:" + billingResult.a));
    }
  }

  /**
   * Requests in-app details for every id from getPurchasedProducts. Inside the details callback,
   * it then fetches owned in-app purchases and reconciles them, so the reconciliation always sees
   * the refreshed skuDetailsMap.
   */
  public final void queryPurchasesAndDetails() {
    List<String> productIdList = getPurchasedProducts();
    ArrayList<String> skuList = new ArrayList<>(productIdList);
    BillingClient billingClient = this.billingClient;

    SkuDetailsResponseListener skuDetailsResponseListener = (billingResult, skuDetailsList) -> {
      // On a non-zero code, the previous map and skuDetailsLoaded are kept, and the purchases
      // query below still runs. The failure paths pass a null list, which is never iterated.
      if (billingResult.a == 0) {
        skuDetailsLoaded = true;
        skuDetailsMap.clear();

        for (SkuDetails skuDetails : skuDetailsList) {
          // A later detail with the same productId replaces the earlier one.
          skuDetailsMap.put(skuDetails.b_4.optString("productId"), skuDetails);
        }
      } else {
        PlatformSpecific.getInstance().getLogger().logError(new RuntimeException("Failed to query SKU details, resultCode: " + billingResult.a));
      }

      BillingClientImpl clientImpl = (BillingClientImpl) this.billingClient;
      Purchase.PurchasesResult purchasesResult;
      // Fetches owned in-app purchases synchronously inside the callback, waiting up to 5000 ms. A
      // timeout or cancellation maps to BillingResults.n, and any other exception maps to
      // BillingResults.i.
      if (!clientImpl.b()) {
        purchasesResult = new Purchase.PurchasesResult(BillingResults.m, null);
      } else if (TextUtils.isEmpty("inapp")) {
        BillingHelper.c("BillingClient", "Please provide a valid SKU type.");
        purchasesResult = new Purchase.PurchasesResult(BillingResults.f, null);
      } else {
        Future<Purchase.PurchasesResult> future = clientImpl.a(new BillingClientImpl$7(clientImpl, "inapp"), 5000L, null);

        try {
          purchasesResult = future.get(5000L, TimeUnit.MILLISECONDS);
        } catch (TimeoutException | CancellationException e) {
          purchasesResult = new Purchase.PurchasesResult(BillingResults.n, null);
        } catch (Exception e) {
          purchasesResult = new Purchase.PurchasesResult(BillingResults.i, null);
        }
      }

      // Collects the ids of owned purchases so that each stored product can be classified against
      // them.
      if (purchasesResult.b.a == 0) {
        Set<String> productIdSet = new HashSet<>();
        for (Purchase purchase : purchasesResult.a) {
          productIdSet.add(purchase.a());
        }

        // There are three cases. A product that isPurchased reports, that is not owned and is not
        // the test id, is revoked. An owned product is granted if its details loaded, otherwise
        // only logged. Anything else is marked when its details exist. Example: the test id,
        // recorded as purchased but not owned, skips revocation and is marked if its details
        // loaded.
        for (String purchasedProductId : getPurchasedProducts()) {
          if (isPurchased(purchasedProductId) && !productIdSet.contains(purchasedProductId)
                  && !"android.test.purchased".equals(purchasedProductId)) {
            revokePurchase(purchasedProductId);
          } else if (productIdSet.contains(purchasedProductId)) {
            if (skuDetailsMap.containsKey(purchasedProductId)) {
              grantPurchase(purchasedProductId);
              logPurchaseEvent("Sku purchasing was restored: " + purchasedProductId);
            } else {
              logPurchaseEvent("Sku: " + purchasedProductId + " wasn't purchased.");
            }
          } else {
            if (skuDetailsMap.containsKey(purchasedProductId)) {
              markPurchased(purchasedProductId);
              logPurchaseEvent("Sku is available for purchasing: " + purchasedProductId);
            } else {
              logPurchaseEvent("Details for sku: " + purchasedProductId + " are missing.");
            }
          }
        }
      } else {
        // When the purchases query fails, nothing is revoked, granted or marked, and stored state
        // stays as it was.
        PlatformSpecific.getInstance().getLogger().logError(new RuntimeException("Failed to query purchases, resultCode: " + purchasesResult.b.a));
      }

    };

    // Submits the details request with a 30000 ms timeout. Every failure to submit still invokes
    // the same callback with a null list, so the purchases query and reconciliation run in every
    // case.
    BillingClientImpl clientImpl = (BillingClientImpl) billingClient;
    if (!clientImpl.b()) {
      skuDetailsResponseListener.onSkuDetailsResponse(BillingResults.m, null);
    } else if (TextUtils.isEmpty("inapp")) {
      BillingHelper.c("BillingClient", "Please fix the input params. SKU type can't be empty.");
      skuDetailsResponseListener.onSkuDetailsResponse(BillingResults.f, null);
    } else if (clientImpl.a(new BillingClientImpl$10(clientImpl, "inapp", skuList, skuDetailsResponseListener), 30000L, new BillingClientImpl$11(clientImpl, skuDetailsResponseListener)) == null) {
      skuDetailsResponseListener.onSkuDetailsResponse(clientImpl.c(), null);
    }
  }
}

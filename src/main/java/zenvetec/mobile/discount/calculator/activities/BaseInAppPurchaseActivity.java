/*
 * Adds in-app purchase handling to the ad activity: ads count as enabled until the product
 * ads_disabled is recorded as purchased. Purchase outcomes arrive through purchaseStatusUpdater.
 * It hides ads on purchase or restore and shows them again on revoke, logging an analytics event
 * for each. Activity results are forwarded to the purchase behavior so it can complete store
 * flows.
 */
package zenvetec.mobile.discount.calculator.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.zenrolio.foundation.android.market.IAndroidProductInAppPurchaseBehavior;
import com.zenrolio.foundation.applicationmanagement.market.ErrorType;
import com.zenrolio.foundation.applicationmanagement.market.IProductPurchaseStatusUpdater;

import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.iap.DiscountCalculatorIAPBehavior;
import zenvetec.mobile.discount.calculator.iap.DiscountCalculatorProductPurchaseStorage;
import zenvetec.mobile.discount.calculator.utils.Analytics;
import zenvetec.mobile.discount.calculator.utils.AppEvent;

public abstract class BaseInAppPurchaseActivity extends BaseAdsActivity {
  public IAndroidProductInAppPurchaseBehavior purchaseBehavior;
  /**
   * Only ConnectionError produces a toast, and other error types are ignored.
   */
  public final IProductPurchaseStatusUpdater purchaseStatusUpdater = new IProductPurchaseStatusUpdater() {
    @Override
    public void onPurchased(String s) {
      hideAds();
      Analytics.logEvent(AppEvent.purchaseComplete);
    }

    @Override
    public void onPurchaseRestored(String s) {
      hideAds();
      Analytics.logEvent(AppEvent.purchaseRestore);
    }

    // A revoke goes through onPurchaseCompleted, which shows ads again and refreshes the privacy
    // menu item.
    @Override
    public void onPurchaseRevoked(String s) {
      onPurchaseCompleted();
      Analytics.logEvent(AppEvent.purchaseRevoke);
    }

    @Override
    public void onError(ErrorType errorType) {
      if (errorType == ErrorType.ConnectionError) {
        Toast toast = Toast
            .makeText(BaseInAppPurchaseActivity.this, R.string.localization_upgrade_error_cannot_connect_to_store,
                Toast.LENGTH_SHORT);
        toast.show();
      }
    }
  };

  public boolean isInAppPurchaseSupported() {
    return true;
  }

  @Override
  public boolean isAdsEnabled() {
    // This product id must match the one used in handleAdsDisabled, b() and
    // DiscountCalculatorIAPBehavior.
    return !purchaseBehavior.isPurchased("ads_disabled");
  }

  /**
   * Logs a click event, then records the product as purchased directly through the purchase
   * behavior.
   */
  public final void handleAdsDisabled() {
    Analytics.logEvent(AppEvent.purchaseClick);
    purchaseBehavior.setPurchased("ads_disabled");
  }

  public void onPurchaseCompleted() {
    showAds();
    updatePrivacyMenuItem();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is forwarded after the superclass has handled it, whatever the request code.
    purchaseBehavior.handleResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // requestWindowFeature has to be called before any content is set, so it comes before the
    // superclass setup.
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    // The purchase behavior is created and attached before super.onCreate, because isAdsEnabled
    // reads it as soon as a layout is set.
    purchaseBehavior = new DiscountCalculatorIAPBehavior(new DiscountCalculatorProductPurchaseStorage(this));
    purchaseBehavior.attachActivity(this, purchaseStatusUpdater);

    super.onCreate(savedInstanceState);
  }

  @Override
  public final boolean e() {
    return purchaseBehavior.isStoreAvailable();
  }

  @Override
  public final void b() {
    purchaseBehavior.setPurchased("ads_disabled");
  }
}

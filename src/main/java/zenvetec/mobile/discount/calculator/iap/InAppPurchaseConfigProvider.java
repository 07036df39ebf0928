/*
 * Builds the in-app purchase configuration from a single product, the ads-disabled purchase. The
 * product is stored through the preference-backed storage and wired into the store purchase
 * client. The cross-promo part shows no promotions and only decides whether ads appear.
 */
package zenvetec.mobile.discount.calculator.iap;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.android.market.InAppCrossPromoConfiguration;
import com.zenrolio.foundation.android.market.InAppProducts;
import com.zenrolio.foundation.android.market.InAppPurchaseConfig;
import com.zenrolio.foundation.android.market.PurchaseBehavior;
import com.zenrolio.foundation.android.sales.SalesPeriod;
import com.zenrolio.foundation.applicationmanagement.market.Product;
import com.zenrolio.foundation.inapppurchase.googleplay.GooglePlayInAppPurchaseClient;

import java.util.Collections;

import zenvetec.mobile.discount.calculator.ads.Config;

public class InAppPurchaseConfigProvider {
    public static InAppPurchaseConfig createPurchaseConfig() {
        CalculatorProductPurchaseStorage purchaseStorage = new CalculatorProductPurchaseStorage();
        InAppProducts products = new InAppProducts(Config.adsDisabledPurchase, Collections.<Product>emptyList());

        GooglePlayInAppPurchaseClient googlePlayInAppPurchaseClient = new GooglePlayInAppPurchaseClient(products, purchaseStorage);

        // The promo callbacks do nothing; only shouldShowAds() has behavior.
        InAppCrossPromoConfiguration adAppPromo = new InAppCrossPromoConfiguration() {
            @Override
            public final void showPromotion(@NonNull Activity activity, @NonNull String productSku) {

            }

            @Override
            public final boolean shouldShowAds() {
                // Asks the storage held by the shared PurchaseBehavior, not the local
                // purchaseStorage. Ads show until that storage reports the ads-disabled product as
                // purchased.
                PurchaseBehavior behavior = PurchaseBehavior.getInstance();
                return !behavior.storage.isPurchased(Config.adsDisabledPurchase);
            }

            @Override
            public final void showUpgradePromotion(@NonNull Activity activity) {

            }

            @Override
            public final void showSalePromotion(@NonNull Activity activity, @NonNull SalesPeriod salesPeriod) {
            }
        };

        return new InAppPurchaseConfig(googlePlayInAppPurchaseClient, purchaseStorage, adAppPromo);
    }
}

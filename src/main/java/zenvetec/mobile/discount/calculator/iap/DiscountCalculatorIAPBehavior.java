/*
 * Google Play purchase behavior that uses the storage it is given. The product list it reports is
 * always the single id ads_disabled, the same id BaseInAppPurchaseActivity checks to turn ads off.
 */
package zenvetec.mobile.discount.calculator.iap;

import com.zenrolio.foundation.applicationmanagement.market.IProductPurchaseStorage;
import com.zenrolio.foundation.inapppurchase.googleplay.GooglePlayProductInAppPurchaseBehavior;

import java.util.Collections;
import java.util.List;

public class DiscountCalculatorIAPBehavior extends GooglePlayProductInAppPurchaseBehavior {
  public DiscountCalculatorIAPBehavior(IProductPurchaseStorage storage) {
    super(storage);
  }

  @Override
  public List<String> getPurchasedProducts() {
    return Collections.singletonList("ads_disabled");
  }
}

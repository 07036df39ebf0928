/*
 * Implements the purchase storage interface and keeps only the context it was built with.
 * BaseInAppPurchaseActivity creates one per activity and hands it to the purchase behavior.
 */
package zenvetec.mobile.discount.calculator.iap;

import android.content.Context;

import com.zenrolio.foundation.applicationmanagement.market.IProductPurchaseStorage;

public class DiscountCalculatorProductPurchaseStorage implements IProductPurchaseStorage {

  public final Context context;

  public DiscountCalculatorProductPurchaseStorage(Context context) {
    this.context = context;
  }
}

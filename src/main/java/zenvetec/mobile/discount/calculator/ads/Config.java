/*
 * Holds the purchase that, once owned, makes isAdsEnabled return false.
 */
package zenvetec.mobile.discount.calculator.ads;

import com.zenrolio.foundation.applicationmanagement.market.Product;

public class Config {
    public static final Product.Purchase adsDisabledPurchase = new Product.Purchase("ads_disabled");
}

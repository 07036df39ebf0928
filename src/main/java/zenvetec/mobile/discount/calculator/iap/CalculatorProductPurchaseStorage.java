/*
 * Records purchases as one shared preference flag, "adsDisabled", whichever product is passed, so
 * every product reports the same state. The flag reads false when it was never set.
 */
package zenvetec.mobile.discount.calculator.iap;

import com.zenrolio.foundation.applicationmanagement.market.Product;
import com.zenrolio.foundation.applicationmanagement.market.PurchaseStorage;

import zenvetec.mobile.discount.calculator.utils.CalculatorPreferences;

public class CalculatorProductPurchaseStorage implements PurchaseStorage {
    @Override
    public final void setPurchased(Product product) {
        CalculatorPreferences.instance.putBoolean2("adsDisabled", true);
    }

    @Override
    public final void remove(Product product) {
        CalculatorPreferences.instance.putBoolean2("adsDisabled", false);
    }

    @Override
    public final boolean isPurchased(Product product) {
        return CalculatorPreferences.instance.getBoolean2("adsDisabled", false);
    }
}

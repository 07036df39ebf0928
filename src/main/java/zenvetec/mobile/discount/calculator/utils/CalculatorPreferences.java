/*
 * Exposes one shared settings object, created when the class loads, through which the app reads
 * and writes preferences such as the ads-disabled flag.
 */
package zenvetec.mobile.discount.calculator.utils;

import com.zenrolio.foundation.android.platformmanagement.AndroidApplicationSettings;

public class CalculatorPreferences extends AndroidApplicationSettings {
    public final static CalculatorPreferences instance = new CalculatorPreferences();
}

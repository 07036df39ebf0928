/*
 * Shared base for the main calculator screens: inflates the main layout after the ads superclass
 * has run onCreate, and clears the static DecimalFormatter instance each time the activity stops.
 */
package zenvetec.mobile.discount.calculator.activities;

import android.os.Bundle;

import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.ads.CalculatorAdsActivity;
import zenvetec.mobile.discount.calculator.formatter.DecimalFormatter;

public abstract class BaseMainActivity extends CalculatorAdsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_modern);
    }

    @Override
    public final void onStop() {
        DecimalFormatter.instance = null;
        super.onStop();
    }
}

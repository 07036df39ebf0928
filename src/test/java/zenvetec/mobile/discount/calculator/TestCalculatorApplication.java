package zenvetec.mobile.discount.calculator;

import zenvetec.mobile.discount.calculator.utils.ApplicationRemoteConfig;

/**
 * The program's application for tests (robolectric.properties): Robolectric creates a new
 * application for each test in one process, so the process-wide remote config that onCreate starts
 * once is cleared first.
 */
public class TestCalculatorApplication extends CalculatorApplication {
    @Override
    public void onCreate() {
        ApplicationRemoteConfig.instance = null;
        super.onCreate();
    }
}

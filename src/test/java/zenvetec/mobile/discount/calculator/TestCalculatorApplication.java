package zenvetec.mobile.discount.calculator;

import com.zenrolio.foundation.android.platformmanagement.AndroidApplicationSettings;

import zenvetec.mobile.discount.calculator.utils.ApplicationRemoteConfig;

/**
 * The program's application for tests (robolectric.properties): Robolectric creates a new
 * application for each test in one process, so the process-wide remote config that onCreate starts
 * once, and the settings' preferences kept from the first application, are cleared first.
 */
public class TestCalculatorApplication extends CalculatorApplication {
    @Override
    public void onCreate() {
        // Cleared before super.onCreate() so it builds new instances. Otherwise every later
        // application would reuse the first one's.
        ApplicationRemoteConfig.instance = null;
        AndroidApplicationSettings.instance = null;
        super.onCreate();
    }
}

/*
 * Supplies the calculator app's ad settings. Each getAdConfiguration call builds a new
 * CalculatorAdConfigurationVariant and returns its configuration for the given size and size
 * class, and the ad logger is reported as disabled.
 */
package zenvetec.mobile.discount.calculator.ads;

import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.android.advertising.configuration.BaseAdConfiguration;
import com.zenrolio.foundation.layout.SizeN;

public class CalculatorAdConfiguration extends BaseAdConfiguration {
    @Override
    public final AdMediatorConfiguration getAdConfiguration(SizeN availableSize, AdSizeClass adSizeClass) {
        return new CalculatorAdConfigurationVariant().getAdConfiguration(availableSize, adSizeClass);
    }

    @Override
    public final boolean isAdLoggerEnabled() {
        return false;
    }
}

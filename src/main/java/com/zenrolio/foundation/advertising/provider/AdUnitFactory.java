/*
 * Creates ad units by resolving the configuration's own factory class through the service resolver
 * and delegating to it. Runtime exceptions and errors from resolving or creating are both logged
 * under "ErrorInitializing" plus the settings name, and the method then returns null.
 */
package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.servicesmanagement.basics.ServiceResolver;

public class AdUnitFactory implements IAdUnitFactory {
    private UsageLogger usageLogger;
    private ServiceResolver serviceResolver;

    public AdUnitFactory(UsageLogger usageLogger, ServiceResolver serviceResolver) {
        this.usageLogger = usageLogger;
        this.serviceResolver = serviceResolver;
    }

    @SuppressWarnings("unchecked")
    @Override
    public IAdUnit create(AdUnitConfiguration adUnitConfiguration) {
        try {
            Class factoryClass = adUnitConfiguration.getFactoryClass();
            ServiceResolver sr = serviceResolver;
            // If the resolved object isn't a factory, the cast throws a runtime exception, which
            // the handler below catches.
            IAdUnitFactory f = (IAdUnitFactory) sr.resolve(factoryClass);
            return f.create(adUnitConfiguration);
        } catch (RuntimeException e) {
            usageLogger.logError("ErrorInitializing" + adUnitConfiguration.getSettingsName(), e);
        } catch (Error e) {
            usageLogger.logError("ErrorInitializing" + adUnitConfiguration.getSettingsName(), e);
        }
        // Reached only after a caught failure, so callers must handle null.
        return null;
    }
}

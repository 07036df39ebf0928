/*
 * Keeps an application settings object and a usage logger together as final references fixed at
 * construction; the class defines no methods that read them.
 */
package com.zenrolio.foundation.applicationmanagement.market;

import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.platformmanagement.ApplicationSettings;

public class SubscriptionLogger {
    public final ApplicationSettings settings;
    public final UsageLogger usageLogger;

    public SubscriptionLogger(ApplicationSettings settings, UsageLogger usageLogger) {
        this.settings = settings;
        this.usageLogger = usageLogger;
    }
}

package factory;

import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.servicesmanagement.ManagedContainer;
import com.zenrolio.foundation.servicesmanagement.container.IObjectFactory;

/**
 * The factory ModelLayer registers for UsageLogger: it resolves to the process-wide
 * UsageLogger.Instance, which routes each call to the logger configured at the time.
 */
public final class UsageLoggerFactory implements IObjectFactory<UsageLogger> {
    @Override
    public final Object create(ManagedContainer.PrivateServiceResolver resolver) {
        // Ignores the resolver; every call returns the same shared UsageLogger.Instance, never a
        // new object.
        return UsageLogger.Instance;
    }
}

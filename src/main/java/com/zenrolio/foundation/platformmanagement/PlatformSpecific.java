/*
 * Base for the platform singleton: a static instance that must be set before use, and registration
 * of platform services into a container. register binds this object as IPlatformSpecific and adds
 * a factory that always yields the shared NullDateTimeFactory. getUsageLogger returns the assigned
 * usage logger or, when none is set, a Logcat logger.
 */
package com.zenrolio.foundation.platformmanagement;

import com.zenrolio.foundation.android.analytics.logger.LogcatUsageLogger;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.analytics.logger.WrappedListLogger;
import com.zenrolio.foundation.android.platformmanagement.AndroidPlatformSpecific;
import com.zenrolio.foundation.datetime.IDateTimeFactory;
import com.zenrolio.foundation.datetime.NullDateTimeFactory;
import com.zenrolio.foundation.servicesmanagement.ManagedContainer;
import com.zenrolio.foundation.servicesmanagement.container.IObjectFactory;

public abstract class PlatformSpecific implements IPlatformSpecific
{
  public static AndroidPlatformSpecific instance = null;
  public WrappedListLogger usageLogger = null;

  static
  {
    new PlatformSpecificFakeLogLogger();
  }

  public PlatformSpecific()
  {
  }

  public static PlatformSpecific getInstance()
  {
    AndroidPlatformSpecific specific = PlatformSpecific.instance;
    // Throws rather than returning null, so callers can rely on a non-null result.
    if (specific == null)
    {
      throw new UnsupportedOperationException("PlatformSpecific is not initialized.");
    }
    return specific;
  }

  public void register(ManagedContainer container)
  {
    container.registerService(IPlatformSpecific.class).useInstance(this);
    // Local factory whose result is a constant, so the resolver argument is never used.
    class GetDateTimeFactory implements IObjectFactory<IDateTimeFactory>
    {
      @Override
      public final Object create(ManagedContainer.PrivateServiceResolver resolver)
      {
        return NullDateTimeFactory.INSTANCE;
      }
    }
    container.registerService(IDateTimeFactory.class).useFactory(new GetDateTimeFactory());
  }

  public final UsageLogger getUsageLogger()
  {
    UsageLogger logger = this.usageLogger;
    // While usageLogger is null, every call creates a new LogcatUsageLogger; nothing caches it.
    return logger == null ? new LogcatUsageLogger() : logger;
  }
}

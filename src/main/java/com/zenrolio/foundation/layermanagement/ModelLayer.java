/*
 * Layer that fills its new container with model services: a usage logger factory, the platform's
 * own registrations and an application info factory. PlatformSpecific.instance must be set before
 * construction, and it is checked only after the base constructor has already built the container.
 */
package com.zenrolio.foundation.layermanagement;

import factory.UsageLoggerFactory;

import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.applicationmanagement.ApplicationInfo;
import com.zenrolio.foundation.applicationmanagement.IApplicationInfo;
import com.zenrolio.foundation.layermanagement.basics.IApplicationLayer;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;
import com.zenrolio.foundation.servicesmanagement.ManagedContainer;

public class ModelLayer extends ApplicationLayer
{
  public ModelLayer(IApplicationLayer parent)
  {
    super(parent);
    ManagedContainer container = this.container;
    if (PlatformSpecific.instance == null)
    {
      throw new UnsupportedOperationException("PlatformSpecific is not initialized.");
    }
    container.registerService(UsageLogger.class).useFactory(new UsageLoggerFactory());
    PlatformSpecific.instance.register(container);
    this.container.registerService(IApplicationInfo.class).useFactory(ApplicationInfo.getFactory());
  }
}

package com.zenrolio.foundation.servicesmanagement.container;

import com.zenrolio.foundation.general.basics.IDisposable;
import com.zenrolio.foundation.servicesmanagement.ManagedContainer;

/**
 * What a container keeps for one registered type: how to hand out its instance. Disposing the
 * container disposes each of these; by default there is nothing to release.
 */
public abstract class ObjectFactory implements IDisposable
{
    /**
     * Called on each resolve of the registered type; the resolver lets a factory pull its own
     * dependencies from the container.
     */
    public abstract Object resolve(ManagedContainer.PrivateServiceResolver privateServiceResolver);

    @Override
    public void dispose()
    {
    }
}

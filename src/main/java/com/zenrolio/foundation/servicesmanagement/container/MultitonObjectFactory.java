/*
 * Each resolve passes the container's resolver straight to the wrapped factory's create and
 * returns its result. Nothing is cached, so two resolves make two create calls. The service and
 * concrete types are only stored. Disposal is the inherited no-op, so the container releases
 * nothing it made here.
 */
package com.zenrolio.foundation.servicesmanagement.container;

import com.zenrolio.foundation.servicesmanagement.ManagedContainer;

/**
 * Creates a new instance on every resolve.
 */
public class MultitonObjectFactory<TService, TConcrete extends TService> extends ObjectFactory
{
    public final Class<TService> serviceType;
    public final Class<TConcrete> concreteType;
    public final IObjectFactory<TConcrete> factory;

    public MultitonObjectFactory(Class<TService> serviceType, Class<TConcrete> concreteType, IObjectFactory<TConcrete> objectFactory)
    {
        this.serviceType = serviceType;
        this.concreteType = concreteType;
        this.factory = objectFactory;
    }

    @Override
    public Object resolve(ManagedContainer.PrivateServiceResolver privateServiceResolver)
    {
        return this.factory.create(privateServiceResolver);
    }
}

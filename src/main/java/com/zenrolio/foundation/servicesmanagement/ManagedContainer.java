package com.zenrolio.foundation.servicesmanagement;

import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.DisposableObject;
import com.zenrolio.foundation.general.diagnostics.LogLevel;
import com.zenrolio.foundation.servicesmanagement.basics.ServiceResolver;
import com.zenrolio.foundation.servicesmanagement.container.ObjectFactory;
import com.zenrolio.foundation.servicesmanagement.container.Registration;
import com.zenrolio.foundation.servicesmanagement.container.RegistrationException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The foundation's service container: each type is registered once with how its instance is made
 * (Registration), and resolving a type asks this container first, then its parent chain.
 * Disposing the container disposes what its factories hold.
 */
public class ManagedContainer extends DisposableObject
{
    public static final Log log = LogFactory.createLog("ManagedContainer", LogLevel.Info);
    /** Guards registrations and lookups of every container. */
    public static final Object syncRoot = new Object();

    public final String name;
    public final ManagedContainer parent;
    /**
     * Insertion order is kept, so onDispose disposes factories in registration order.
     */
    public final Map<Class<?>, ObjectFactory> factories = new LinkedHashMap<Class<?>, ObjectFactory>();
    public final PrivateServiceResolver resolver;
    /** The same resolver, under the name the ad code uses. */
    public final PrivateServiceResolver serviceResolver;
    public int childCount;

    public ManagedContainer(String name)
    {
        this(null, name);
    }

    public ManagedContainer(ManagedContainer parent, String name)
    {
        this.parent = parent;
        this.name = name;
        this.resolver = new PrivateServiceResolver(this);
        this.serviceResolver = this.resolver;
    }

    /** Called on a container before a child is made on it; a disposed container takes no children. */
    public void prepareChild()
    {
        synchronized (syncRoot)
        {
            // disposed and disposing come from DisposableObject. A container that is being
            // disposed is refused as well.
            if (this.disposed || this.disposing)
            {
                throw new IllegalStateException("Container '" + this.name + "' is disposed.");
            }
            this.childCount++;
        }
    }

    public <T> Registration<T> register(Class<T> serviceType)
    {
        return new Registration<T>(this, serviceType);
    }

    /**
     * Same as register.
     */
    public <T> Registration<T> registerService(Class<T> serviceType)
    {
        return new Registration<T>(this, serviceType);
    }

    /** A type registers once per container; a child may register it again over its parent's. */
    public void addFactory(Class<?> serviceType, ObjectFactory factory)
    {
        synchronized (syncRoot)
        {
            // A duplicate throws and the first registration stays in place.
            if (this.factories.containsKey(serviceType))
            {
                throw new RegistrationException("Type '" + serviceType.getName() + "' is already registered in '" + this.name + "'.");
            }
            this.factories.put(serviceType, factory);
        }
    }

    @Override
    public void onDispose()
    {
        synchronized (syncRoot)
        {
            for (ObjectFactory factory : this.factories.values())
            {
                factory.dispose();
            }
            // After disposal, lookups find nothing here and go on to the parent.
            this.factories.clear();
        }
    }

    /**
     * Resolves types for one container: its own registrations first, then its parent's.
     */
    public static final class PrivateServiceResolver implements ServiceResolver
    {
        public final ManagedContainer owner;

        public PrivateServiceResolver(ManagedContainer owner)
        {
            this.owner = owner;
        }

        @Override
        public <T> T resolve(Class<T> serviceType)
        {
            for (ManagedContainer container = this.owner; container != null; container = container.parent)
            {
                ObjectFactory factory;
                // The lock is held only for the map read. factory.resolve runs outside it, so
                // other threads do not wait while an instance is made.
                synchronized (syncRoot)
                {
                    factory = container.factories.get(serviceType);
                }
                if (factory != null)
                {
                    // The factory gets the resolver of the container where it was found, so its
                    // own dependencies resolve from there and that container's parents, not from
                    // the child that asked.
                    return serviceType.cast(factory.resolve(container.resolver));
                }
            }
            // The message names the container that asked, although all of its parents were
            // searched too.
            throw new RegistrationException("Type '" + serviceType.getName() + "' is not registered in '" + this.owner.name + "'.");
        }
    }
}

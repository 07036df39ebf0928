package com.zenrolio.foundation.servicesmanagement.container;

import com.zenrolio.foundation.servicesmanagement.ManagedContainer;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * What ManagedContainer.register/registerService return: says how the container serves the type.
 * Every way but forwardTo keeps one instance per container.
 */
public final class Registration<TService>
{
    public final ManagedContainer container;
    public final Class<TService> serviceType;

    public Registration(ManagedContainer container, Class<TService> serviceType)
    {
        this.container = container;
        this.serviceType = serviceType;
    }

    /** The given object is handed out for the type. */
    public void useInstance(TService instance)
    {
        this.container.addFactory(this.serviceType, new StaticInstanceObjectFactory<TService>(instance));
    }

    /** The factory makes the instance on first resolve; later resolves get the same one. */
    @SuppressWarnings("unchecked")
    public void useFactory(IObjectFactory<? extends TService> objectFactory)
    {
        // The unchecked cast only drops the wildcard. Both type arguments are the service type
        // because no concrete class is known here.
        this.container.addFactory(this.serviceType,
            new SingletonObjectFactory<TService, TService>(this.serviceType, this.serviceType, (IObjectFactory<TService>) objectFactory));
    }

    /**
     * The concrete class is built on first resolve through its public constructor with the most
     * parameters, each parameter resolved from the container.
     */
    public <TConcrete extends TService> void implementedBy(final Class<TConcrete> concreteType)
    {
        // Reflection waits until the first resolve, so registering a class without a public
        // constructor only fails when it is resolved.
        this.container.addFactory(this.serviceType,
            new SingletonObjectFactory<TService, TConcrete>(this.serviceType, concreteType, new IObjectFactory<TConcrete>()
            {
                @Override
                public Object create(ManagedContainer.PrivateServiceResolver resolver)
                {
                    return construct(concreteType, resolver);
                }
            }));
    }

    /** Resolving the type resolves the other registered type instead. */
    public void forwardTo(final Class<? extends TService> targetType)
    {
        // Keeps no instance of its own: whether resolves share an object depends entirely on how
        // targetType is registered.
        this.container.addFactory(this.serviceType, new ObjectFactory()
        {
            @Override
            public Object resolve(ManagedContainer.PrivateServiceResolver privateServiceResolver)
            {
                return privateServiceResolver.resolve(targetType);
            }
        });
    }

    public static <T> T construct(Class<T> concreteType, ManagedContainer.PrivateServiceResolver resolver)
    {
        Constructor<?> chosen = null;
        for (Constructor<?> constructor : concreteType.getConstructors())
        {
            // Strictly greater, so among constructors with the same parameter count the first one
            // getConstructors returns wins, and that order is unspecified.
            if (chosen == null || constructor.getParameterTypes().length > chosen.getParameterTypes().length)
            {
                chosen = constructor;
            }
        }
        // Only public constructors count. A class with only private or protected ones, or an
        // interface, ends here.
        if (chosen == null)
        {
            throw new RegistrationException("Type '" + concreteType.getName() + "' has no public constructor.");
        }
        Class<?>[] parameterTypes = chosen.getParameterTypes();
        Object[] arguments = new Object[parameterTypes.length];
        for (int i = 0; i < parameterTypes.length; i++)
        {
            // Each parameter is resolved by its erased class, so generic type arguments of a
            // parameter play no part in the lookup.
            arguments[i] = resolver.resolve(parameterTypes[i]);
        }
        try
        {
            return concreteType.cast(chosen.newInstance(arguments));
        }
        catch (InvocationTargetException e)
        {
            // A RuntimeException from the constructor body is rethrown unchanged rather than
            // wrapped. Errors and checked exceptions are wrapped below.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException)
            {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("Creating " + concreteType.getName() + " failed.", cause);
        }
        catch (ReflectiveOperationException e)
        {
            // Covers failures such as instantiating an abstract class or a constructor that cannot
            // be accessed.
            throw new IllegalStateException("Creating " + concreteType.getName() + " failed.", e);
        }
    }
}

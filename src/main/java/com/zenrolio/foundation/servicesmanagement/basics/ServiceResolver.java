package com.zenrolio.foundation.servicesmanagement.basics;

/**
 * Hands out the registered instance of a type (ManagedContainer's resolver is one).
 */
public interface ServiceResolver
{
    <T> T resolve(Class<T> serviceType);
}

package com.zenrolio.foundation.servicesmanagement.container;

import com.zenrolio.foundation.servicesmanagement.ManagedContainer;

/**
 * Makes one instance of T, resolving what it needs through the container's resolver.
 */
public interface IObjectFactory<T>
{
    /**
     * Returns Object rather than T, so nothing here checks that the result is a T.
     */
    Object create(ManagedContainer.PrivateServiceResolver resolver);
}

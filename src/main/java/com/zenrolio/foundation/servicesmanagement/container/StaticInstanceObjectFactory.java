/*
 * Wraps an object supplied at construction and returns that same object from every resolve,
 * ignoring the resolver. Null is rejected with NullPointerException, so resolve can call getClass
 * without a check.
 */
package com.zenrolio.foundation.servicesmanagement.container;

import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;
import com.zenrolio.foundation.servicesmanagement.ManagedContainer;

class StaticInstanceObjectFactory<TService> extends ObjectFactory {
    public static final Log log = LogFactory.createLog("StaticInstanceObjectFactory", LogLevel.Info);
    /**
     * Assigned once in the constructor and never null, so resolve never creates or replaces it.
     */
    public final TService instance;

    public StaticInstanceObjectFactory(TService instance) {
        if (instance == null) {
            throw new NullPointerException("Contract requires not NULL failed.");
        }
        this.instance = instance;
    }

    @Override // com.zenrolio.foundation.servicesmanagement.container.ObjectFactory
    public final Object resolve(ManagedContainer.PrivateServiceResolver privateServiceResolver) {
        TService instance = this.instance;
        log.debugWithArgs("Returning static instance of %s", instance.getClass().getName());
        return instance;
    }
}

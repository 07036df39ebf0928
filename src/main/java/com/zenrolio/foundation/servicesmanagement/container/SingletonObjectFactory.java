/*
 * Lazily creates one instance through the wrapped factory on the first resolve and returns that
 * same instance on later calls. dispose passes the current instance, possibly null, to
 * DisposableObject.disposeObject and clears it, so a resolve after dispose creates a new one.
 */
package com.zenrolio.foundation.servicesmanagement.container;

import com.zenrolio.foundation.general.DisposableObject;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;
import com.zenrolio.foundation.servicesmanagement.ManagedContainer;

class SingletonObjectFactory<TService, TConcrete extends TService> extends ObjectFactory {
    public static final Log log = LogFactory.createLog("SingletonObjectFactory", LogLevel.Info);
    public final IObjectFactory<TConcrete> factory;
    public final Object lock;
    public final Class<TService> serviceType;
    /**
     * Volatile so the unlocked first read in resolve sees an instance fully published by another
     * thread.
     */
    public volatile TConcrete instance;

    public SingletonObjectFactory(Class<TService> serviceType, Class<TConcrete> concreteType, IObjectFactory<TConcrete> objectFactory) {
        this.factory = objectFactory;
        this.lock = new Object();
        this.serviceType = serviceType;
    }

    @Override // com.zenrolio.foundation.servicesmanagement.container.ObjectFactory
    public final void dispose() {
        // Sharing the creation lock keeps dispose from clearing the field while resolve is still
        // building the instance.
        synchronized (this.lock) {
            DisposableObject.disposeObject(this.instance);
            this.instance = null;
        }
    }

    @Override // com.zenrolio.foundation.servicesmanagement.container.ObjectFactory
    public final Object resolve(ManagedContainer.PrivateServiceResolver privateServiceResolver) {
        // Double-checked locking: the instance is created only once
        TConcrete result = this.instance;
        if (result == null) {
            synchronized (this.lock) {
                // Re-read under the lock because another thread may have created the instance
                // between the first check and acquiring the lock.
                result = this.instance;
                if (result == null) {
                    log.debugWithArgs("Creating singleton instance of %s", this.serviceType.getName());
                    result = (TConcrete) this.factory.create(privateServiceResolver);
                    this.instance = result;
                }
            }
        }
        log.debugWithArgs("Returning singleton instance of %s", this.serviceType.getName());
        return result;
    }
}

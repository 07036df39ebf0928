/*
 * Extends MultitonObjectFactory so that each object it resolves is also recorded in a list, and
 * dispose calls dispose on every recorded object and then empties the list. Construction throws
 * RegistrationException unless the concrete type is assignable to IDisposable, which is what makes
 * the IDisposable casts in resolve and dispose hold.
 */
package com.zenrolio.foundation.servicesmanagement.container;

import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.general.basics.IDisposable;
import com.zenrolio.foundation.servicesmanagement.ManagedContainer;

import java.util.Iterator;
import java.util.LinkedList;

public class TrackedMultitonObjectFactory<TService, TConcrete extends TService> extends MultitonObjectFactory<TService, TConcrete> {
    public final LinkedList instances;
    public final Object lock;

    public TrackedMultitonObjectFactory(Class<TService> serviceType, Class<TConcrete> concreteType, IObjectFactory<TConcrete> objectFactory) {
        super(serviceType, concreteType, objectFactory);
        if (!IDisposable.class.isAssignableFrom(this.concreteType)) {
            throw new RegistrationException(StringHelper.concat("Invalid type for Tracking. Type '", this.concreteType.getName(), "' must be IDisposable."));
        }
        this.instances = new LinkedList();
        this.lock = new Object();
    }

    @Override
    public final void dispose() {
        synchronized (this.lock) {
            // Objects are disposed in the order they were resolved.
            Iterator it = this.instances.iterator();
            while (it.hasNext()) {
                ((IDisposable) it.next()).dispose();
            }
            this.instances.clear();
        }
    }

    @Override
    public final Object resolve(ManagedContainer.PrivateServiceResolver privateServiceResolver) {
        Object instance = super.resolve(privateServiceResolver);
        // Only the list update is locked; super.resolve runs outside the lock, so this class does
        // not serialize concurrent resolves.
        synchronized (this.lock) {
            this.instances.add((IDisposable) instance);
        }
        return instance;
    }
}

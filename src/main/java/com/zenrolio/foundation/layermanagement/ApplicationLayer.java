/*
 * Layer in a parent chain where each layer owns a service container: a root layer creates one
 * named root, and a child creates its container under the owner of the parent container's
 * resolver, named after the child's runtime class. Disposing a layer disposes its container and
 * then its parent, so disposing the innermost layer tears down the whole chain.
 */
package com.zenrolio.foundation.layermanagement;

import com.zenrolio.foundation.general.DisposableObject;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.layermanagement.basics.IApplicationLayer;
import com.zenrolio.foundation.servicesmanagement.ManagedContainer;

public class ApplicationLayer extends DisposableObject implements IApplicationLayer
{
  public final IApplicationLayer parentLayer;
  public final ManagedContainer container;

  public ApplicationLayer(IApplicationLayer newParentLayer)
  {
    this.parentLayer = newParentLayer;
    if (this.parentLayer == null)
    {
      this.container = new ManagedContainer("root");
    }
    else
    {
      // A non-null parent must be an ApplicationLayer, or this cast throws.
      ManagedContainer container = ((ApplicationLayer)newParentLayer).container;
      String className = this.getClass().getName();
      ManagedContainer.PrivateServiceResolver resolver = container.resolver;
      Log log = ManagedContainer.log;
      // The child container is created on the container that owns the parent's resolver
      ManagedContainer outer = resolver.owner;
      outer.prepareChild();
      this.container = new ManagedContainer(outer, className);
    }
  }

  @Override
  public final void onDispose()
  {
    // Own container first, then the parent; the dispose guard makes each layer in the chain run
    // this at most once.
    DisposableObject.disposeObject(this.container);
    DisposableObject.disposeObject(this.parentLayer);
  }
}

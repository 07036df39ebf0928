/*
 * Swaps the calling thread's log context for a new name and restores the saved name on dispose;
 * nested scopes must be disposed innermost first on the same thread.
 */
package com.zenrolio.foundation.general.diagnostics;

import com.zenrolio.foundation.general.basics.IDisposable;

public class ContextLogger implements IDisposable
{
  public final String contextName;

  public ContextLogger(String newName)
  {
    this.contextName = FakeLogImpl.getContext();
    FakeLogImpl.context.set(newName);
  }

  @Override
  public final void dispose()
  {
    FakeLogImpl.context.set(this.contextName);
  }
}

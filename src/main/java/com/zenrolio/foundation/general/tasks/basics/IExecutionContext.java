/*
 * Contract for scheduling actions: post one, run one after a delay in milliseconds or another unit
 * the implementer defines, or cancel one.
 */
package com.zenrolio.foundation.general.tasks.basics;

import system.Action;

public interface IExecutionContext
{
  public abstract void cancelAction(Action name);

  public abstract void invokeDelayed(Action name, int delay);

  public abstract void post(Action name);
}

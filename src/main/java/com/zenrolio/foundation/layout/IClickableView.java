/*
 * View that also exposes an event object through getClickEvent.
 */
package com.zenrolio.foundation.layout;

import system.DotNetActionEvent;

public abstract interface IClickableView
  extends IView
{
  public abstract DotNetActionEvent getClickEvent();
}

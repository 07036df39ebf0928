/*
 * Layout item that is also a view and accepts text.
 */
package com.zenrolio.foundation.layout;

public abstract interface ITextLayoutView
  extends ILayoutItem, IView
{
  public abstract boolean setText(String text);
}

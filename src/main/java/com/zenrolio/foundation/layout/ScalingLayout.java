/*
 * Layout item over one view with the base sizing and placement, never variable width.
 */
package com.zenrolio.foundation.layout;

public class ScalingLayout extends LayoutItemBase
{
    public boolean getIsVariableWidth()
    {
        return false;
    }
  
  public ScalingLayout(IView view)
  {
    this(view, null);
  }
  
  public ScalingLayout(IView view, String name)
  {
    super(view, name);
  }
}

/*
 * Contract for a node in the layout tree: it holds a size and a position relative to its parent,
 * places its view with ApplyLayout given the parent's offset, and attaches its view under a parent
 * view.
 */
package com.zenrolio.foundation.layout;

public abstract interface ILayoutItem
  extends IDebugLayoutItem
{
  public abstract void ApplyLayout(PointN parentOffset);
  
  public abstract ILayoutItem ScaleXY(float x, float y);
  
  public abstract void SetParent(IView parent);
  
  public abstract void Update();
  
  public abstract boolean getIsVariableWidth();

  public abstract String getName();
  
  public abstract PointN getPosition();
  
  public abstract SizeN getRequiredSize();
  
  public abstract SizeN getSize();
  
  public abstract IView getView();
  
  public abstract void setPosition(PointN position);
  
  public abstract void setSize(SizeN size);
}

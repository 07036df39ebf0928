/*
 * Layout item that forwards layout, sizing, position, naming and view calls to an inner item set
 * with setActualLayout, so a subclass can put the real layout behind a fixed object.
 */
package com.zenrolio.foundation.layout;

public abstract class DelegatingLayoutItem extends DebugLayoutItem implements ILayoutItem {
  /**
   * Null until setActualLayout is called; every forwarding method dereferences it and throws
   * NullPointerException before then.
   */
  public ILayoutItem actualLayout;
  /**
   * Kept for this object only; getName reports the inner item's name, not this one.
   */
  public final String name;

  public DelegatingLayoutItem() {
    this(null);
  }

  public DelegatingLayoutItem(String name) {
    this.name = name;
  }

  public void ApplyLayout(PointN location) {
    getActualLayout().ApplyLayout(location);
  }

  /**
   * Resizes the inner item, since setSize forwards, but returns this wrapper for chaining.
   */
  public ILayoutItem ScaleXY(float x, float y) {
    setSize(new SizeN(x, y));

    return this;
  }

  public void SetParent(IView parent) {
    getActualLayout().SetParent(parent);
  }

  public String ToString() {
    return LayoutItemBase.describe(this);
  }

  public void Update() {
    getActualLayout().Update();
  }

  public ILayoutItem getActualLayout() {
    return actualLayout;
  }

  public boolean getIsVariableWidth() {
    return getActualLayout().getIsVariableWidth();
  }

  public String getName() {
    return getActualLayout().getName();
  }

  public PointN getPosition() {
    return getActualLayout().getPosition();
  }

  public SizeN getRequiredSize() {
    return getActualLayout().getRequiredSize();
  }

  public SizeN getSize() {
    return getActualLayout().getSize();
  }

  public IView getView() {
    return getActualLayout().getView();
  }

  public void setActualLayout(ILayoutItem value) {
    actualLayout = value;
  }

  public void setPosition(PointN value) {
    getActualLayout().setPosition(value);
  }

  public void setSize(SizeN value) {
    getActualLayout().setSize(value);
  }
}

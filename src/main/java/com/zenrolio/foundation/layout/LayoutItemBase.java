/*
 * Common base for layout items that wrap one view and keep a size, a position relative to the
 * parent, and a name. Every size set goes through constrainSize, which subclasses override to lay
 * out children, and placement adds the parent offset to the position before calling setBounds on
 * the view.
 */
package com.zenrolio.foundation.layout;

import com.zenrolio.foundation.general.StringHelper;

public abstract class LayoutItemBase extends DebugLayoutItem implements ILayoutItem {
  public SizeN size;
  public PointN position;
  public IView view;
  public String name;

  public LayoutItemBase(IView view, String name) {
    size = SizeN.EMPTY;
    position = PointN.zero;

    // Without a view the item gets a VirtualView, which keeps its bounds locally.
    if (view == null) {
      view = new VirtualView();
    }

    this.view = view;

    // The name falls back to the view's name, then to an empty string; the view is named after the
    // item only if its own name is empty.
    if (name == null) {
      name = view.getName2();
    }

    if (name == null) {
      name = "";
    }

    this.name = name;
    if (this.view.getName2().equals("")) {
      this.view.setName(name);
    }

    // The view's current size replaces the EMPTY default without passing through constrainSize.
    size = view.getSize2();
  }

  public SizeN constrainSize(SizeN requestedSize) {
    return requestedSize;
  }

  public static void alignItemToView(ILayoutItem layoutItem) {
    layoutItem.setSize(layoutItem.getSize());
    PointN location = layoutItem.getView().getLocation();

    // Subtracting the item's own position gives back the parent offset, so ApplyLayout puts the
    // view where it already is: view at (30,40) with position (10,5) gives (20,35), and placeItem
    // adds (10,5) again. The check is by reference, so only the shared zero instance skips it.
    PointN offset = layoutItem.getPosition();
    if (offset != PointN.zero) {
      location = new PointN(location.x - offset.x, location.y - offset.y);
    }

    layoutItem.ApplyLayout(location);
  }

  public static void placeItem(ILayoutItem item, PointN parentOffset) {
    PointN position = item.getPosition();
    PointN zero = PointN.zero;

    PointN totalPos;
    // Reference checks against the shared zero skip building a new point when either part is that
    // instance.
    if (parentOffset == zero) {
      totalPos = position;
    } else if (position == zero) {
      totalPos = parentOffset;
    } else {
      totalPos = new PointN(parentOffset.x + position.x, parentOffset.y + position.y);
    }

    item.getView().setBounds(totalPos, item.getSize());
  }

  public void ApplyLayout(PointN parentOffset) {
    placeItem(this, parentOffset);
  }

  public ILayoutItem ScaleXY(float x, float y) {
    setSize(new SizeN(x, y));
    return this;
  }

  public void SetParent(IView parent) {
    view.setParent(parent);
  }

  public final void Update() {
    alignItemToView(this);
  }

  public String getName() {
    return name;
  }

  public final PointN getPosition() {
    return position;
  }

  public SizeN getRequiredSize() {
    return size;
  }

  public final SizeN getSize() {
    return size;
  }

  public IView getView() {
    return view;
  }

  public final void setPosition(PointN value) {
    position = value;
  }

  public final void setSize(SizeN value) {
    size = constrainSize(value);
  }

  @Override
  public String toString() {
    return describe(this);
  }

  public static String describe(ILayoutItem item) {
    return StringHelper.concat(item.getName(), " layout (", item.getClass().getName(), ")");
  }

  public boolean getIsVariableWidth() {
    return false;
  }
}

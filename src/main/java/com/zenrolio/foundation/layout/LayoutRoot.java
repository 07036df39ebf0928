/*
 * Layout item that owns an ordered list of child items and an optional ScalingLayout, and passes
 * placement and parent attachment down to them. Subclasses size the children in constrainSize from
 * required sizes cached by updateRequiredSizes.
 */
package com.zenrolio.foundation.layout;

import java.util.LinkedList;

public abstract class LayoutRoot extends LayoutItemBase {
  public boolean parentSet;
  public final LinkedList<LayoutInfo> layoutInfos = new LinkedList<>();
  public ScalingLayout scalingLayout;

  public LayoutRoot(IView sourceView, String name) {
    super(sourceView, name);
  }

  @Override
  public void ApplyLayout(PointN parentOffset) {
    placeItem(this, parentOffset);
    // Children are placed relative to this root's own view offset, not the offset passed in; the
    // ScalingLayout first takes this root's size.
    parentOffset = getView().getOffset();
    if (scalingLayout != null) {
      scalingLayout.setSize(getSize());
      scalingLayout.ApplyLayout(parentOffset);
    }

    for (LayoutRoot.LayoutInfo layoutInfo : layoutInfos) {
      layoutInfo.item.ApplyLayout(parentOffset);
    }
  }

  @Override
  public void SetParent(IView parent) {
    view.setParent(parent);
    // Children are attached to this root's view only on the first call; items added after that are
    // not attached by later calls.
    if (!parentSet) {
      IView sourceView = getView();
      if (scalingLayout != null) {
        scalingLayout.SetParent(sourceView);
      }

      for (LayoutRoot.LayoutInfo layoutInfo : layoutInfos) {
        layoutInfo.item.SetParent(sourceView);
      }

      parentSet = true;
    }
  }

    public void addItem(ILayoutItem item) {
      layoutInfos.add(new LayoutInfo(item));
    }

    public boolean getIsVariableWidth() {
      for (LayoutRoot.LayoutInfo layoutInfo : layoutInfos) {
        if (layoutInfo.item.getIsVariableWidth())
          return true;
      }

      return false;
    }

    public void updateRequiredSizes() {
      for (LayoutRoot.LayoutInfo layoutInfo : layoutInfos) {
        layoutInfo.updateRequiredSize();
      }
    }

  public class LayoutInfo {
    public SizeN requiredSize;
    public final ILayoutItem item;

    public LayoutInfo(ILayoutItem item) {
      this.item = item;
    }

    /**
     * requiredSize stays null until this runs, so updateRequiredSizes must come before reading it.
     */
    public void updateRequiredSize() {
      requiredSize = item.getRequiredSize();
    }
  }
}

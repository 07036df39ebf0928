/*
 * Stacks child layouts top to bottom at x = 0, scaling every child by one common width factor and
 * one common height factor so the stack fits the requested size.
 */
package com.zenrolio.foundation.layout;

import java.util.Iterator;

public class FixedVerticalLayout extends LayoutRoot{

  public FixedVerticalLayout() {
    this(null, null);
  }

  public FixedVerticalLayout(IView sourceView) {
    this(sourceView, null);
  }

  public FixedVerticalLayout(IView sourceView, String name) {
    super(sourceView, name);
  }

  @Override
  public SizeN constrainSize(SizeN value) {
    // With no children the requested size is kept and nothing is placed.
    if (layoutInfos.size() == 0) {
      return value;
    }

    updateRequiredSizes();
    float numToExpandMax = 0.0F;
    float requestedYSum = 0.0F;
    Iterator iterator = layoutInfos.iterator();
    do {
      if (!iterator.hasNext()) {
        break;
      }

      LayoutInfo layoutInfo = (LayoutRoot.LayoutInfo) iterator.next();
      SizeN size = layoutInfo.requiredSize;
      numToExpandMax = Math.max(numToExpandMax, size.width);
      requestedYSum += size.height;
    } while (true);

    // Width factor is requested width over the widest child: children 50x20 and 100x30 in 200x100
    // give 200 / 100 = 2; a near-zero width keeps 1 so nothing divides by zero.
    float Qb = 1.0F;
    if (!(numToExpandMax < 1E-08)) {
      Qb = value.width / numToExpandMax;
    }
    // Height factor is requested height over the summed heights, here 100 / 50 = 2, so the
    // children become 100x40 and 200x60.
    float Qa = 1.0F;
    if (!(requestedYSum < 1E-08)) {
      Qa = value.height / requestedYSum;
    }
      float top = 0.0F;

      for(LayoutRoot.LayoutInfo layoutInfo : this.layoutInfos) {
         ILayoutItem item = layoutInfo.item;
         SizeN requiredSize = layoutInfo.requiredSize;
         item.setSize(new SizeN(requiredSize.width * Qb, requiredSize.height * Qa));
         item.setPosition(new PointN(0.0F, top));
         // Uses the size the child kept after its own constraint, so the tops in the example are 0
         // and then 40.
         top += item.getSize().height;
      }

      return value;
  }
}

/*
 * Layout item that wraps a PacerView. Its width follows the parent item's width and its height
 * comes from the requested size. Placement and alignment go through LayoutItemBase.
 */
package com.zenrolio.foundation.android.viewmanagement.layout;

import android.content.Context;

import com.zenrolio.foundation.android.controls.PacerView;
import com.zenrolio.foundation.layout.ILayoutItem;
import com.zenrolio.foundation.layout.IView;
import com.zenrolio.foundation.layout.LayoutItemBase;
import com.zenrolio.foundation.layout.PointN;
import com.zenrolio.foundation.layout.SizeN;

public class PacerLayoutView extends AndroidView implements ILayoutItem {
	
	public SizeN itemSize;
	public PointN itemPosition;

	public PacerLayoutView(Context context) {
		super(new PacerView(context));

		// Until setSize runs, the item reports SizeN.EMPTY as both its size and its required size.
		itemSize = SizeN.EMPTY;
		itemPosition = PointN.zero;
	}
	
	@Override
	public ILayoutItem ScaleXY(float scaleX, float scaleY) {
		// scaleX has no effect, because setSize takes the width from the parent item.
		setSize(new SizeN(scaleX, scaleY));
		return this;
	}
	
	@Override
	public void ApplyLayout(PointN position) {
		LayoutItemBase.placeItem(this, position);
	}

	@Override
	public void SetParent(IView parent) {
		this.setParent(parent);
	}
	
	@Override
	public void Update() {
		LayoutItemBase.alignItemToView(this);
	}
	
	@Override
	public PointN getPosition() {
		return itemPosition;
	}

	@Override
	public SizeN getRequiredSize() {
		return itemSize;
	}

	@Override
	public SizeN getSize() {
		return itemSize;
	}

	@Override
	public String getName() {
		// Returns null rather than the tag name that getName2 reads.
		return null;
	}
	
	public void reset() {
		((PacerView)this.getAndroidView()).reset();
	}

	@Override
	public void setPosition(PointN point) {
		itemPosition = point;
	}

	@Override
	public void setSize(SizeN sizeN) {
		// getParentItem must return a non-null item here. Only the height of sizeN is kept: a
		// parent 300 wide and a request of 50 by 40 give 300 by 40.
		itemSize = new SizeN(getParentItem().getSize().width, sizeN.height);
	}

	@Override
	public IView getView() {
		return this;
	}
}

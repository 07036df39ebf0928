/*
 * Wraps an Android View so the layout framework can size, place, show, name and nest it through
 * IView. A parent places each child inside a RelativeLayout by giving it layout params whose left
 * and top margins hold the location. setParent inserts the native view into the parent, and
 * setBounds then asks that parent to place it. remove detaches it again through the parent's
 * addView2.
 */
package com.zenrolio.foundation.android.viewmanagement.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.widget.RelativeLayout;

import com.zenrolio.foundation.layout.DebugLayoutItem;
import com.zenrolio.foundation.layout.IView;
import com.zenrolio.foundation.layout.PointN;
import com.zenrolio.foundation.layout.SizeN;
import com.zenrolio.foundation.layout.Visibility;

public class AndroidView extends DebugLayoutItem implements IView {
	/**
	 * Last location accepted by setBounds. It starts at zero and changes only while a parent is
	 * set.
	 */
	public PointN position;
	public SizeN size;
	public IView parent;
	public View view;

	/**
	 * Builds a transparent EnhancedRelativeLayout with no usage logger, so this view can hold
	 * other IViews as children.
	 */
	public AndroidView(Context context, boolean clickable) {
		this(createLayout(context, clickable));
	}

	private static RelativeLayout createLayout(Context context, boolean clickable) {
		RelativeLayout layout = new EnhancedRelativeLayout(context);
		layout.setClickable(clickable);
		layout.setBackgroundColor(Color.TRANSPARENT);
		return layout;
	}

	public AndroidView(View control) {
		view = control;
		position = PointN.zero;
		// getWidth and getHeight are zero until Android has laid the view out, so a view wrapped
		// before layout starts with an empty size.
		size = new SizeN(control.getWidth(), control.getHeight());
	}

	public View getAndroidView() {
		return view;
	}

	public boolean getIsVariableWidth() {
		return false;
	}

	@Override
	public void setVisibility(Visibility visibility) {
		// Maps by ordinal: 0 shows the view, 1 hides it but keeps its space, and 2 removes it from
		// layout. Any other ordinal leaves the view unchanged.
		switch (visibility.ordinal()) {
		case 0:
			view.setVisibility(android.view.View.VISIBLE);
			break;
		case 1:
			view.setVisibility(android.view.View.INVISIBLE);
			break;
		case 2:
			view.setVisibility(android.view.View.GONE);
			break;
		}
	}

	@Override
	public String getName2() {
		Object name = view.getTag();
		return name == null ? "" : name.toString();
	}

	@Override
	public PointN getOffset() {
		return PointN.zero;
	}

	@Override
	public void insertView(IView view) {
		// The native view must be a ViewGroup, as the layout built by the Context constructor is;
		// any other wrapped view makes this cast throw.
		final ViewGroup nativeView = (ViewGroup) getNativeView();
		nativeView.addView((android.view.View) view.getNativeView());
	}

	@Override
	public void placeView(IView view, PointN location, SizeN size) {
		int width = SizeN.toInt(size.width);
		int height = SizeN.toInt(size.height);
		// Casting truncates fractional coordinates toward zero, so a location of (10.7, 4.2) gives
		// margins of 10 and 4.
		int x = (int) location.x;
		int y = (int) location.y;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        // In a RelativeLayout with no alignment rules, the left and top margins set the child's
        // offset from the parent's top-left corner.
        layoutParams.setMargins(x, y, 0, 0);
        ((android.view.View)view.getNativeView()).setLayoutParams(layoutParams);
    }
	
	@Override
	public void setParent(IView value) {
		// Setting null only clears the link and leaves the native view in any previous parent;
		// remove is what detaches it.
		parent = value; 

		if (parent != null) {
			parent.insertView(this);
		}
	}
	
	@Override
	public SizeN getSize2() {
		return size;
	}
	
	@Override
	public void setBounds(PointN location, SizeN size)
	{
	    // Only a view that has a parent is moved, and only when its bounds change.
	    boolean hasChanged = false;
	    if (parent != null) {
	    	
	        if (position.x != location.x ||
	            position.y != location.y ||
	            this.size.width != size.width ||
	            this.size.height != size.height) {
	            
	            // The new bounds are recorded before placement, so a repeat call with equal values
	            // returns without touching layout params.
	            position = location;
	            this.size = size;
	            hasChanged = true;
	        }
	    }

	    if (hasChanged) {
	        parent.placeView(this, location, size);
	    }
	}

	
	@Override
	public void invalidate()
	{
	    // Raises this view above its siblings in the parent's drawing order.
	    view.bringToFront();
	}
	
	@Override
	public Object getNativeView()
	{
	    return view;
	}
	
	@Override
	public void setName(String value) {
		view.setTag(value);
	}

	/**
	 * Removes the given child's native view from this one. remove calls it on the parent to detach
	 * a child.
	 */
	@Override
	public void addView2(IView view)
	{
	    ((android.view.ViewManager) getNativeView()).removeView((android.view.View) view.getNativeView());
	}

	@Override
	public void remove() {
		// Requires a parent. The parent's native view drops this view first, then the link is
		// cleared.
		parent.addView2(this);
		parent = null;
	}

	@Override
	public PointN getLocation() {
		return position;
	}

	/**
	 * Sizes a view without moving it. Existing params are reused, and setLayoutParams, which
	 * requests a new layout, is called only when the width or height differs.
	 */
	public static void applySize(View view, SizeN size) {
		int width = SizeN.toInt(size.width);
		int height = SizeN.toInt(size.height);
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		if (layoutParams == null)
		{
			// The layout params were not set yet, create new layout params with the specified size:
			ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(width,
					height);
			view.setLayoutParams(params);
		}
		else
		{
			if (layoutParams.height != height || layoutParams.width != width)
			{
				layoutParams.height = height;
				layoutParams.width = width;
				view.setLayoutParams(layoutParams);
			}
		}
	}
}

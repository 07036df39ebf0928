/*
 * View with no platform object of its own: it keeps its bounds and name locally and forwards child
 * placement, invalidation and native-view requests to the target set by setParent. getOffset and
 * getLocation both return the last position given to setBounds, so children of a root on a virtual
 * view are shifted by that position.
 */
package com.zenrolio.foundation.layout;

public class VirtualView implements IView {
    /**
     * Null until setParent runs; the forwarding methods throw NullPointerException before then.
     */
    public IView target;
    public PointN position;
    public SizeN size;
    public String name;

    public VirtualView() {
        position = PointN.zero;
        size = SizeN.EMPTY;
        name = "";
        Visibility visibility = Visibility.VISIBLE;
    }

    @Override
    public final void addView2(IView sourceView) {
        target.addView2(sourceView);
    }

    @Override
    public final void insertView(IView sourceView) {
        target.insertView(sourceView);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Cannot remove a virtual view.");
    }

    @Override
    public void invalidate() {
        target.invalidate();
    }

    @Override
    public final Object getNativeView() {
        return target.getNativeView();
    }

    @Override
    public final PointN getOffset() {
        return position;
    }

    @Override
    public final void setBounds(PointN location, SizeN size) {
        // Stored as given; this is the value getOffset and getLocation later return.
        position = location;
        this.size = size;
    }

    @Override
    public final String getName2() {
        return name;
    }

    @Override
    public final SizeN getSize2() {
        return size;
    }

    @Override
    public final void setName(String value) {
        name = value;
    }

    @Override
    public final PointN getLocation() {
        return position;
    }

    @Override
    public final void placeView(IView view, PointN location, SizeN size) {
        target.placeView(view, location, size);
    }

    /**
     * Visibility changes are ignored.
     */
    @Override
    public void setVisibility(Visibility value) {}

    @Override
    public final void setParent(IView parent) {
        target = parent;
    }
}

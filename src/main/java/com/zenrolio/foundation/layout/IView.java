/*
 * Platform-neutral view: child insertion, bounds and naming, invalidation, visibility and parent
 * linking, with getNativeView exposing the underlying platform object.
 */
package com.zenrolio.foundation.layout;

public interface IView {
    void addView2(IView view);

    void insertView(IView sourceView);

    void remove();

    void invalidate();

    Object getNativeView();

    PointN getOffset();

    void setBounds(PointN location, SizeN size);

    String getName2();

    SizeN getSize2();

    void setName(String value);

    PointN getLocation();

    void placeView(IView view, PointN location, SizeN size);

    void setVisibility(Visibility visibility);

    void setParent(IView parent);
}

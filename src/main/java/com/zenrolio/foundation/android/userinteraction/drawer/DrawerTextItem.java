/*
 * Text view for drawer rows. It reads a click-feedback flag from its styled attributes, scales its
 * compound drawables through DrawerItemUtils, and, when the flag is set, wraps any click listener
 * it is given in a DrawerClickListener.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenrolio.foundation.android.userinteraction.R;

import clickfeedback.DrawerClickListener;

public class DrawerTextItem extends AppCompatTextView {

    public static final int defaultFlags = 0;

    public final boolean clickFeedback;


    public DrawerTextItem(Context context) {
        this(context, null);
    }

    public DrawerTextItem(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawerTextItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawerTextItem, defStyle, 0);

        // Index 0 is the first attribute of the DrawerTextItem styleable. It defaults to false
        // when neither the XML nor the style sets it.
        clickFeedback = a.getBoolean(0, false);

        DrawerItemUtils.scaleCompoundDrawables(this, attrs);

        // Recycling returns the TypedArray to the pool, so it must not be read after this line.
        a.recycle();
    }

    // Walks up the parents until a CrossPromotionDrawerLayout (or no parent) is found.
    public static CrossPromotionDrawerLayout findDrawerLayout(View view) {
        ViewParent p = view.getParent();
        // Returns null when the parent chain ends without a match. With nested drawers, it returns
        // the nearest one.
        return (CrossPromotionDrawerLayout) (p != null && !(p instanceof CrossPromotionDrawerLayout)
                ? findDrawerLayout((View) p) : p);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // A null listener is passed through unwrapped, so clearing the listener still works when
        // clickFeedback is true.
        if (l != null) {
            if (clickFeedback) {
                l = new DrawerClickListener(this, l);
            }
        }
        super.setOnClickListener(l);
    }
}

/*
 * Text view for a drawer item that routes its clicks through one wrapper listener, which calls an
 * immediate listener first and then the regular one. When the wrapClickListeners style attribute
 * is true, the regular listener is wrapped in a DispatchingClickListener before it is stored. The
 * constructor reads that attribute and scales the compound drawables. A static helper finds the
 * enclosing drawer layout.
 */
package com.zenrolio.foundation.android.components.drawer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenrolio.foundation.android.R;

import unnamed.DispatchingClickListener;

public class DrawerTextItem extends AppCompatTextView {

    /**
     * Installed on the view as its OnClickListener by setOnClickListener, and the caller's
     * listeners are held inside it.
     */
    public OnClickListenerWrapper clickListenerWrapper;
    public final boolean wrapClickListeners;

    public DrawerTextItem(Context context) {
        this(context, null);
    }

    public DrawerTextItem(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawerTextItem(Context context, AttributeSet attrs, int attrId) {
        super(context, attrs, attrId);

        // Created here unless a setOnClickListener call made during super construction already
        // created it.
        if (this.clickListenerWrapper == null) {
            this.clickListenerWrapper = new OnClickListenerWrapper();
        }

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DrawerTextItem, attrId, 0);
        // Read only after super returns, so a setOnClickListener call made during super
        // construction sees this as false and stores its listener unwrapped.
        this.wrapClickListeners = attributes.getBoolean(0, false);
        DrawerItemUtils.scaleCompoundDrawables(this, attrs);
        attributes.recycle();
    }


    @Override
    public void setOnClickListener(View.OnClickListener clickListener) {

        OnClickListenerWrapper wrapper = this.clickListenerWrapper;
        if (wrapper == null) {
            wrapper = this.clickListenerWrapper = new OnClickListenerWrapper();
        }
        View.OnClickListener wrapperListener = wrapper;

        View.OnClickListener wrappedClickListener = wrapperListener;

        // the wrapper is always installed; the given listener is stored inside it
        super.setOnClickListener( wrappedClickListener );

        Object uiParts = null;

        if (clickListener == null) {
            uiParts = null;
        } else {
            if(!wrapClickListeners) {
                uiParts = clickListener;
            }
            else {
                uiParts = new DispatchingClickListener(this, clickListener);
            }
        }
        View.OnClickListener tempVar = (View.OnClickListener) uiParts;
        wrapper.clickListener = tempVar;
    }

    public void setOnImmediateClickListener(View.OnClickListener clickListener) {
        // Stored only in the wrapper. It fires on clicks once setOnClickListener has installed the
        // wrapper on the view.
        this.clickListenerWrapper.immediateListener = clickListener;
    }

    // walks up the view hierarchy until a RedistDrawerLayout (or the root) is reached
    public static View findDrawerParent(View view) {
        // Example: for an item inside a LinearLayout inside a RedistDrawerLayout, the call returns
        // the layout. With no such ancestor, the result is null once a view has no parent.
        View parent = (View) view.getParent();
        return parent != null && !(parent instanceof RedistDrawerLayout) ?
                findDrawerParent(parent) :
                parent;
    }

    public static class OnClickListenerWrapper implements View.OnClickListener {

        public View.OnClickListener immediateListener;
        public View.OnClickListener clickListener;

        @Override
        public final void onClick(View view) {
            // The immediate listener runs first, then the regular one. Either may be null, and a
            // null listener is skipped.
            View.OnClickListener listener = this.immediateListener;
            if (listener != null) {
                listener.onClick(view);
            }

            listener = this.clickListener;
            if (listener != null) {
                listener.onClick(view);
            }

        }
    }
}

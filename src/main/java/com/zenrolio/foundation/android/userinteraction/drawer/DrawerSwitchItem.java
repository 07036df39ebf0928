/*
 * A drawer row built from a layout holding a text label and a switch. The constructor reads
 * standard icon and text attributes plus custom thumb and track colour attributes from XML. It
 * turns each colour pair into a checked/unchecked tint list, sets the initial checked state and
 * scales the compound drawables. setOnClickListener then wires one caller listener to both the row
 * and the switch.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.zenrolio.foundation.android.components.drawer.DrawerItemUtils;

import java.util.Arrays;

import zenvetec.mobile.discount.calculator.R;

import unnamed.DispatchingClickListener;
import unnamed.SwitchCheckedListener;

public class DrawerSwitchItem extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;
    public final TextView textView;
    public final SwitchCompat toggle;
    public final Drawable icon;

    public DrawerSwitchItem(Context context) {
        this(context, null);
    }

    public DrawerSwitchItem(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DrawerSwitchItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(getContext(), R.layout.drawer_item_with_toggle, this);
        textView = findViewById(R.id.text);
        toggle = findViewById(R.id.toggle);
        final int[] attributesIds =
                {
                        android.R.attr.drawableLeft,
                        android.R.attr.drawableStart,
                        android.R.attr.text,
                        android.R.attr.textColor,
                        android.R.attr.textSize
                };

        // Sorted because obtainStyledAttributes expects attribute ids in ascending order; each
        // value is then found by binarySearch on this same sorted array, not by the order written
        // above.
        Arrays.sort(attributesIds);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, attributesIds);

        // drawableStart takes precedence; drawableLeft is read only when no start drawable is
        // given, and the chosen icon goes into the relative start slot so that it follows layout
        // direction.
        Drawable icon =
                typedArray.getDrawable(Arrays.binarySearch(attributesIds, android.R.attr.drawableStart));
        if (icon == null) {
            icon =
                    typedArray.getDrawable(
                            Arrays.binarySearch(attributesIds, android.R.attr.drawableLeft));
        }
        this.icon = icon;
        textView.setText(
                typedArray.getText(Arrays.binarySearch(attributesIds, android.R.attr.text)));
        // Falls back to black when the XML sets no textColor.
        textView.setTextColor(
                typedArray.getColor(
                        Arrays.binarySearch(attributesIds, android.R.attr.textColor), Color.BLACK));

        final float textSize =
                typedArray.getDimension(
                        Arrays.binarySearch(attributesIds, android.R.attr.textSize), 0f);

        // A size of 0 means no textSize attribute and keeps the inflated layout's size;
        // getDimension already returns pixels, hence COMPLEX_UNIT_PX.
        if (textSize != 0f) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);

        int thumbColor;
        int thumbSelectedColor;
        int trackColor;
        int trackSelectedColor;

        // binarySearch below works on this array only because its ids are stored in ascending
        // order.
        final int[] SwitchItemAttrs = R$styleable.SwitchItemAttrs;
        final TypedArray switchItemAttrs =
                context.obtainStyledAttributes(attrs, SwitchItemAttrs, defStyle, 0);
        // ColorStateList uses the first matching state set, so index 0 holds the unchecked colour
        // and index 1 the checked one.
        final int[][] states =
                new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};

        // White is both the default and the "not set" marker: if thumbColor is set but
        // thumbColorChecked is missing or white, the switch keeps its own thumb tint, and the
        // track pair behaves the same way.
        thumbColor =
                switchItemAttrs.getColor(
                        Arrays.binarySearch(SwitchItemAttrs, R.attr.thumbColor), Color.WHITE);
        thumbSelectedColor =
                switchItemAttrs.getColor(
                        Arrays.binarySearch(SwitchItemAttrs, R.attr.thumbColorChecked), Color.WHITE);
        trackColor =
                switchItemAttrs.getColor(
                        Arrays.binarySearch(SwitchItemAttrs, R.attr.trackColor), Color.WHITE);
        trackSelectedColor =
                switchItemAttrs.getColor(
                        Arrays.binarySearch(SwitchItemAttrs, R.attr.trackColorChecked), Color.WHITE);

        if ((thumbColor != Color.WHITE) && (thumbSelectedColor != Color.WHITE)) {
            final ColorStateList colorStateList =
                    new ColorStateList(states, new int[]{thumbColor, thumbSelectedColor});
            toggle.setThumbTintList(colorStateList);
        }

        if ((trackColor != Color.WHITE) && (trackSelectedColor != Color.WHITE)) {
            final ColorStateList colorStateList =
                    new ColorStateList(states, new int[]{trackColor, trackSelectedColor});
            toggle.setTrackTintList(colorStateList);
        }

        // The initial checked state comes from the checked attribute and is false when the
        // attribute is absent.
        toggle.setChecked(
                switchItemAttrs.getBoolean(Arrays.binarySearch(SwitchItemAttrs, android.R.attr.checked), false));
        DrawerItemUtils.scaleCompoundDrawables(textView, attrs);
        switchItemAttrs.recycle();
    }

    public Drawable getIcon() {
        return icon;
    }

    public TextView getTextView() {
        return textView;
    }

    public SwitchCompat getToggle() {
        return toggle;
    }

    /**
     * CompoundButton calls its checked-change listener whenever the state actually changes, so a
     * listener installed through setOnClickListener also hears programmatic changes.
     */
    public void setChecked(final boolean isChecked) {
        toggle.setChecked(isChecked);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        // A non-null listener reaches the toggle through its checked-change callback while clicks
        // on the row are routed through a dispatching listener; null detaches both. A listener set
        // during super construction (android:onClick) comes before the toggle and stays on the row.
        if (toggle == null) {
            super.setOnClickListener(listener);
            return;
        }
        if (listener != null) {
            toggle.setOnCheckedChangeListener(new SwitchCheckedListener(this, listener));
            super.setOnClickListener(new DispatchingClickListener(this, 5));
            return;
        }

        super.setOnClickListener(null);
        toggle.setOnCheckedChangeListener(null);
    }
}

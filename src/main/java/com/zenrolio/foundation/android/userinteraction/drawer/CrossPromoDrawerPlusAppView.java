/*
 * Shows one cross-promoted app as a square tile, with an image filling the tile and a single-line
 * white label centred over its upper part. Each constructor calls initViews once to create both
 * children. onMeasure derives every size from the available width, and onLayout places the
 * children from those measured sizes, so it needs a measure pass to have run first. The app field
 * is only read back through getCrossPromotionApp and is never assigned here.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import zenvetec.mobile.discount.calculator.R;

public class CrossPromoDrawerPlusAppView extends ViewGroup {

    public AppCompatTextView label;
    public ImageView image;

    public CrossPromoDrawerApp app;

    public CrossPromoDrawerPlusAppView(Context context) {
        super(context);
        initViews();
    }

    public CrossPromoDrawerPlusAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CrossPromoDrawerPlusAppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public CrossPromoDrawerPlusAppView(Context context, AttributeSet attrs, int defStyleAttr,
                                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public final void initViews() {
        label = new AppCompatTextView(getContext());
        label.setGravity(Gravity.CENTER);
        label.setMaxLines(1);
        label.setTextColor(Color.WHITE);
        label.setEllipsize(TextUtils.TruncateAt.END);
        // Uniform auto-sizing shrinks the text to fit the exact box that onMeasure gives the
        // label, and the end ellipsis covers text that still does not fit on one line.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(label,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageResource(R.drawable.ic_item_crosspromotion_placeholder);

        // Resolves the theme's selectableItemBackground to a resource id for touch feedback; if
        // the theme lacks it, resourceId stays 0 and setBackgroundResource(0) leaves no
        // background.
        TypedValue selectableItemBackground = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                selectableItemBackground, true);
        setBackgroundResource(selectableItemBackground.resourceId);

        // The image is added first so that the label, added after it, draws on top.
        addView(image);
        addView(label);
    }

    public CrossPromoDrawerApp getCrossPromotionApp() {
        return app;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left;
        int h = bottom - top;
        image.layout(0, 0, w, h);

        // For a 200 px tile the label is 180 x 40, top is (int)(200 * 0.02) = 4 and startPos is
        // (200 - 180) / 2 = 10, so the label spans (10, 4) to (190, 44).
        int layoutTop = (int) (h * 0.02f);
        int labelHeight = label.getMeasuredHeight();
        int labelWidth = label.getMeasuredWidth();
        int startPos = (w - labelWidth) / 2;
        label.layout(startPos, layoutTop, startPos + labelWidth, layoutTop + labelHeight);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // Only the width size is used, forced to EXACTLY on both axes, so the image is square and
        // heightMeasureSpec is ignored; a width of 0 gives an empty tile.
        int newSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        image.measure(newSpec, newSpec);
        int imageWidth = image.getMeasuredWidth();
        int imageHeight = image.getMeasuredHeight();

        final int width = MeasureSpec.makeMeasureSpec((int) (imageWidth * 0.9f),
                MeasureSpec.EXACTLY);
        final int height = MeasureSpec.makeMeasureSpec((int) (imageHeight * 0.2f),
                MeasureSpec.EXACTLY);
        label.measure(width, height);

        setMeasuredDimension(imageWidth, imageHeight);
    }

}

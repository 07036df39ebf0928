/*
 * Shows an app image filling a square item, with a single-line, centered white title over its
 * upper part. onMeasure sizes the image square from the width spec and the title to 90% of that
 * width and 20% of that height. onLayout stretches the image over the full bounds and centers the
 * title horizontally below a small top margin. getCrossPromotionApp exposes the item's app for the
 * list's click handler.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.zenrolio.foundation.crosspromotion.CrossPromotionApp;

import zenvetec.mobile.discount.calculator.R;

public class CrossPromotionItemView extends ViewGroup
{
	public ImageView imageView;
	public AppCompatTextView titleView;
	public CrossPromotionApp crossPromotionApp;

	public CrossPromotionItemView(Context context)
	{
		super(context);
		initViews();
	}

	public CrossPromotionItemView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews();
	}

	public CrossPromotionItemView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initViews();
	}

	public CrossPromotionItemView(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
	{
		super(context, attrs, defStyle, defStyleRes);
		initViews();
	}

	public final void initViews()
	{
		titleView = new AppCompatTextView(getContext());
		titleView.setGravity(Gravity.CENTER);
		titleView.setMaxLines(1);
		titleView.setTextColor(0xFFFFFFFF);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		TextViewCompat.c(titleView);

		imageView = new ImageView(getContext());
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setImageResource(R.drawable.ic_item_crosspromotion_placeholder);

		TypedValue out = new TypedValue();
		// Resolves the theme's selectable item background to a resource id and uses it as this
		// view's background.
		getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, out, true);
		setBackgroundResource(out.resourceId);

		// The image is added first because children draw in order, which keeps the title above it.
		addView(imageView);
		addView(titleView);
	}

	public CrossPromotionApp getCrossPromotionApp()
	{
		return crossPromotionApp;
	}

	@Override
	public final void onLayout(boolean hasChanged, int left, int top, int right, int bottom)
	{
		int width = right - left;
		int height = bottom - top;

		imageView.layout(0, 0, width, height);

		// The top margin is 2% of the height, truncated: a height of 240 gives 4.
		int margin = (int) (height * 0.02f);
		int lp = titleView.getMeasuredHeight();
		int tp = titleView.getMeasuredWidth();
		// Centers the title horizontally: a width of 240 with a 216-wide title gives a left edge
		// of 12.
		int dl = (width - tp) / 2;
		titleView.layout(dl, margin, tp + dl, margin + lp);
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
		// Only the width's size is used and heightMeasureSpec is ignored, so a width of 240 yields
		// a 240 by 240 image and a 216 by 48 title.
		int iconSize = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY);
		imageView.measure(iconSize, iconSize);

		int itemWidth = imageView.getMeasuredWidth();
		int itemHeight = imageView.getMeasuredHeight();
		int textWidth = MeasureSpec.makeMeasureSpec((int) (itemWidth * 0.9f), MeasureSpec.EXACTLY);
		int textHeight = MeasureSpec.makeMeasureSpec((int) (itemHeight * 0.2f), MeasureSpec.EXACTLY);
		titleView.measure(textWidth, textHeight);
		setMeasuredDimension(itemWidth, itemHeight);
	}
}

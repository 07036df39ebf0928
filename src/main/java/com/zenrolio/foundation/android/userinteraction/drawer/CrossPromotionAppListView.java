/*
 * Lays out a header image followed by cross-promotion app items, as either a centered
 * single-column list or a grid, chosen from the view's aspect ratio. onMeasure decides isGrid,
 * spacing, columns and rows and measures every child. onLayout reuses those fields, so it depends
 * on a measure pass having run first. Both passes treat child 0 as the header slot, filled by
 * headerView, and children from index 1 as items. A click on an item opens the app when it is
 * installed, otherwise a store intent, and then logs an analytics event.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.android.analytics.event.RedistAnalyticsEvent;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.market.GooglePlayAppStore.GooglePlayStoreIntent;
import com.zenrolio.foundation.android.utils.IntentActivityUtils;
import com.zenrolio.foundation.android.utils.PackageUtils;
import com.zenrolio.foundation.crosspromotion.CrossPromotionApp;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;

import java.util.List;

import listeners.DrawerAppClickListener;

public class CrossPromotionAppListView extends ViewGroup
{
	/**
	 * Declares nothing. The click handler casts the listener to DrawerAppClickListener to reach
	 * its view.
	 */
	public interface OnAppClickListener
	{
	}

	/**
	 * Upper and lower bounds in pixels for item widths, derived from density-independent values by
	 * initSizes.
	 */
	public int maxItemWidth;
	public int minItemSize;
	/**
	 * isGrid, columns, rows and spacing are written by onMeasure and read by onLayout, so they are
	 * stale until the first measure.
	 */
	public boolean isGrid;
	public int columns;
	public int rows;
	public int spacing;
	public List<CrossPromotionApp> appList;
	public ImageView headerView;
	public OnAppClickListener appClickListener;

	/**
	 * Does nothing without a listener. Otherwise it picks which package to open, launches the app
	 * or its store page, then logs the click.
	 */
	public final OnClickListener onItemClick = new OnClickListener()
	{
		@Override
		public final void onClick(View view)
		{
			if (appClickListener == null)
			{
				return;
			}

			CrossPromotionApp app = ((CrossPromotionItemView) view).getCrossPromotionApp();
			// The listener must be a DrawerAppClickListener, because its view supplies the Context
			// for package queries and launching.
			View drawerView = ((DrawerAppClickListener) appClickListener).view;
			Context context = drawerView.getContext();

			// prefer the alternate package when it is already installed
			boolean alternateInstalled = false;
			if (app.alternatePackageName != null)
			{
				try
				{
					// getPackageInfo throws NameNotFoundException when the package is absent, and
					// the empty catch leaves alternateInstalled false.
					context.getPackageManager().getPackageInfo(app.alternatePackageName, 0);
					alternateInstalled = true;
				}
				catch (PackageManager.NameNotFoundException e)
				{
				}
			}
			// When the alternate is installed, it drives the launch, the store intent and the log.
			// Otherwise the primary packageName is used.
			String packageName = alternateInstalled ? app.alternatePackageName : app.packageName;

			String source = PackageUtils.getPackageName(context);
			// The intent is built before the install check but is used only when the package is
			// not installed.
			GooglePlayStoreIntent intent = new GooglePlayStoreIntent(context, packageName, source, "CrossPromotionDrawer");
			if (PackageUtils.isInstalled(context, packageName))
			{
				IntentActivityUtils.startActivity(context, context.getPackageManager().getLaunchIntentForPackage(packageName));
			}
			else
			{
				IntentActivityUtils.startActivity(context, intent);
			}

			// Installation is checked again after the launch, and the logged value is the clicked
			// app's package.
			boolean installed = PackageUtils.isInstalled(context, packageName);
			UsageLogger logger = PlatformSpecific.getInstance().getUsageLogger();
			// For an installed package the value is the package name followed by " installed".
			// Otherwise it is the bare package name.
			Param[] params = new Param[] { new Param<>("app", packageName + (installed ? " installed" : "")) };
			logger.logEvent(new RedistAnalyticsEvent("CrossPromotionAppClick", params));
		}
	};

	public CrossPromotionAppListView(Context context)
	{
		super(context);
		initSizes();
	}

	public CrossPromotionAppListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initSizes();
	}

	public CrossPromotionAppListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initSizes();
	}

	public CrossPromotionAppListView(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
	{
		super(context, attrs, defStyle, defStyleRes);
		initSizes();
	}

	public final void initSizes()
	{
		// At density 2.0 this gives maxItemWidth 240 px and minItemSize 160 px, with any fraction
		// truncated by the int cast.
		maxItemWidth = (int) (120 * getContext().getResources().getDisplayMetrics().density);
		minItemSize = (int) (80 * getContext().getResources().getDisplayMetrics().density);
	}

	@Override
	public final LayoutParams generateDefaultLayoutParams()
	{
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
		return new LayoutParams(-1, -2);
	}

	@Override
	public final LayoutParams generateLayoutParams(AttributeSet attrs)
	{
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	public final LayoutParams generateLayoutParams(LayoutParams p)
	{
		return new LayoutParams(p);
	}

	@Override
	public final void onLayout(boolean hasChanged, int left, int top, int right, int bottom)
	{
		// With no children, onMeasure never measured the header, so nothing is placed.
		if (getChildCount() == 0)
		{
			return;
		}

		int selfWidth = right - left;
		int bottomOffset = 0;

		// The header spans the full width at the top, and items start below its measured height.
		headerView.layout(0, 0, selfWidth, headerView.getMeasuredHeight());
		bottomOffset += headerView.getMeasuredHeight();

		if (isGrid)
		{
			// This is the full cell width, wider than each child because onMeasure also subtracted
			// two spacings. Each child is centered in its cell. Example: width 1000, spacing 25, 3
			// columns gives cells of 316, and a 240 child in column 1 lands at 316 + 38 + 25 =
			// 379.
			int itemWidth = (selfWidth - spacing * 2) / columns;
			for (int row = 0; row < rows; row++)
			{
				int maxHeight = 0;
				for (int col = 0; col < columns; col++)
				{
					// Skips empty cells in a partial last row. The child index is offset by 1
					// because index 0 is the header; for example, 7 items in 3 columns leave only
					// column 0 filled in row 2.
					if (row * columns + col + 1 > getChildCount() - 1)
					{
						continue;
					}
					View childView = getChildAt(1 + row * columns + col);
					int currentWidth = childView.getMeasuredWidth();
					int currentHeight = childView.getMeasuredHeight();
					int parcelLeft = col * itemWidth + (itemWidth - currentWidth) / 2 + spacing;
					childView.layout(parcelLeft, bottomOffset + spacing, currentWidth + parcelLeft, currentHeight + spacing + bottomOffset);
					maxHeight = Math.max(maxHeight, currentHeight);
				}
				// Each row advances by its tallest child plus one spacing above and one below,
				// matching the height onMeasure adds per row.
				bottomOffset += maxHeight + spacing * 2;
			}
		}
		else
		{
			for (int i = 1; i < getChildCount(); i++)
			{
				View childView = getChildAt(i);
				int currentWidth = childView.getMeasuredWidth();
				int currentHeight = childView.getMeasuredHeight();
				// Centers the child horizontally. Example: width 1000, spacing 50, child 240 gives
				// (1000 - 100 - 240) / 2 + 50 = 380, the same as (1000 - 240) / 2.
				int parcelLeft = (selfWidth - spacing * 2 - currentWidth) / 2 + spacing;
				childView.layout(parcelLeft, bottomOffset + spacing, currentWidth + parcelLeft, spacing + currentHeight + bottomOffset);
				bottomOffset += currentHeight + spacing * 2;
			}
		}
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if (getChildCount() == 0)
		{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
		else
		{
			int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
			int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
			int totalHeight = 0;

			// The header gets exactly the view's width and an unconstrained height.
			headerView.measure(MeasureSpec.makeMeasureSpec(selfWidth, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
			totalHeight += headerView.getMeasuredHeight();

			int height = selfHeight;
			if (height == 0)
			{
				// When the spec carries no height, the parent's measured height is used instead;
				// the parent must be a View.
				height = ((View) getParent()).getMeasuredHeight();
			}
			// Uses a grid when height is under twice the width. Example: 1000 by 1500 gives 1.5, a
			// grid with spacing 25; 1000 by 2500 gives 2.5, a list with spacing 50. A zero width
			// yields infinity or NaN, so a list is chosen.
			isGrid = (height / (float) selfWidth) < 2;
			spacing = (int) (selfWidth * (isGrid ? 0.025f : 0.05f));

			if (isGrid)
			{
				int availableWidth = selfWidth - spacing * 2;
				this.columns = 1;
				// Tries 3 columns, then 2, and keeps the first whose cell minus two spacings
				// exceeds minItemSize; otherwise columns stays 1. Example: available width 950 and
				// minimum 160 give a cell of 316, and 316 - 50 = 266, so 3 columns.
				for (int columns = 3; columns > 1; columns--)
				{
					int itemWidth = availableWidth / columns;
					if (itemWidth - spacing * 2 > minItemSize)
					{
						this.columns = columns;
						break;
					}
				}
				// This reads the field columns, since the loop variable is out of scope here. The
				// value is the cell minus two spacings, clamped to minItemSize..maxItemWidth; 266
				// becomes 240 at density 2.
				int itemWidth = (selfWidth - spacing * 2) / columns - spacing * 2;
				itemWidth = itemWidth > maxItemWidth ? maxItemWidth : itemWidth;
				itemWidth = itemWidth < minItemSize ? minItemSize : itemWidth;

				int measuredWidth = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
				int rows = (getChildCount() - 1) / columns;
				// Rounds the item count over columns up: 7 items in 3 columns give 2 with
				// remainder 1, so 3 rows.
				this.rows = (getChildCount() - 1) % columns > 0 ? rows + 1 : rows;

				for (int row = 0; row < this.rows; row++)
				{
					int maxHeight = 0;
					for (int col = 0; col < columns; col++)
					{
						if (row * columns + col + 1 > getChildCount() - 1)
						{
							continue;
						}
						View childView = getChildAt(1 + row * columns + col);
						// The same width spec is passed for both dimensions, and
						// CrossPromotionItemView then sizes itself square from the width.
						childView.measure(measuredWidth, measuredWidth);
						maxHeight = Math.max(maxHeight, childView.getMeasuredHeight());
					}
					totalHeight += maxHeight + spacing * 2;
				}
			}
			else
			{
				// The list width leaves two spacings on each side and is capped by maxItemWidth.
				// Example: 1000 - 200 = 800, capped to 240.
				int itemWidth = Math.min(selfWidth - spacing * 2 - spacing * 2, maxItemWidth);
				
				// if we don't specify heightMeasureSpec, layout height for list view is equal to parent height,
				// and we can't get it from MeasureSpec
				int availableHeight = selfHeight;
				if (availableHeight == 0)
				{
					availableHeight = ((View) getParent()).getMeasuredHeight();
				}
				// height left for the apps below the header
				if (availableHeight == 0)
				{
					// This is reached only when the spec height and the parent height are both 0,
					// so it yields minus the header height and the shrink step below is skipped.
					availableHeight = selfHeight - headerView.getMeasuredHeight();
				}
				else
				{
					availableHeight = availableHeight - headerView.getMeasuredHeight();
				}
				// calculate height of all apps in list
				int maxAppCount = 6;
				int appCount = getChildCount() - 1;
				appCount = Math.min(maxAppCount, appCount);
				
				// Shrinks when stacked square items overflow the height. An appCount of 0 fails
				// this test, so there is no division by zero.
				if (availableHeight > 0 && (itemWidth + spacing * 2) * appCount > availableHeight)
				{
					// maintain proportions from default view
					int img_h = (int) (itemWidth * 0.57f);
					// Example: height 1200, width 240, spacing 50, 6 apps gives 1200 / 6 - 100 =
					// 100. This is raised to the floor of 136 and stays under the 240 cap, so
					// items may still overflow.
					itemWidth = Math.min(Math.max(availableHeight / appCount - spacing * 2, img_h), maxItemWidth);
				}
				int measuredWidth = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
				for (int i = 1; i < getChildCount(); i++)
				{
					View childView = getChildAt(i);
					childView.measure(measuredWidth, measuredWidth);
					int measuredHeight = childView.getMeasuredHeight();
					totalHeight += measuredHeight + spacing * 2;
				}
			}

			// Adds one trailing spacing at the bottom, and the result is never smaller than the
			// spec's height size.
			totalHeight += spacing;
			totalHeight = Math.max(totalHeight, selfHeight);
			setMeasuredDimension(selfWidth, totalHeight);
		}
	}

	/**
	 * While this is null, onItemClick ignores taps.
	 */
	public void setAppClickListener(OnAppClickListener appClickListener)
	{
		this.appClickListener = appClickListener;
	}
}

/*
 * Lays out a header image followed by one tile per cross-promotion app, either in a grid of up to
 * three columns or in a single centered column, depending on the view's aspect ratio. setApps
 * rebuilds the children, with the header at index 0 and the tiles after it in list order, and
 * registers a scroll listener for visibility reporting. onMeasure picks grid or column, the
 * spacing, the column and row counts and the tile size, storing them in fields that onLayout
 * reads, so layout relies on a prior measure pass. Clicking a tile launches the installed app or a
 * Play Store intent, then logs an analytics event.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.android.analytics.event.RedistAnalyticsEvent;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.market.GooglePlayAppStore.GooglePlayStoreIntent;
import com.zenrolio.foundation.android.userinteraction.drawer.analytics.CrossPromoDrawerPlusAppListViewVisibilityListener;
import com.zenrolio.foundation.android.utils.IntentActivityUtils;
import com.zenrolio.foundation.android.utils.PackageUtils;
import com.zenrolio.foundation.android.utils.localization.LocaleUtils;
import com.zenrolio.foundation.crosspromotion.ZenrolioApp;

import java.util.List;
import java.util.Locale;

import unnamed.MiscUtils;
import zenvetec.mobile.discount.calculator.R;

public class CrossPromoDrawerPlusAppListView extends ViewGroup {
   public ImageView headerView;
   /**
    * spacing, columnCount, rowCount and gridLayout are written by onMeasure and read back by
    * onLayout.
    */
   public int spacing;
   public int maxItemSize;
   public int minItemSize;
   public int columnCount;
   public int rowCount;
   public boolean gridLayout;
   public List<CrossPromoDrawerApp> apps;
   /**
    * Attached only to the tiles created in setApps, which is why the clicked view can be cast to
    * CrossPromoDrawerPlusAppView.
    */
   public final View.OnClickListener itemClickListener = new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
         CrossPromoDrawerPlusAppListView listView = CrossPromoDrawerPlusAppListView.this;
         // OnAppClickListener declares no methods, so its presence alone decides whether a click
         // is handled.
         if (listView.appClickListener == null) {
            return;
         }
         CrossPromoDrawerApp crossPromotionApp = ((CrossPromoDrawerPlusAppView) view).getCrossPromotionApp();
         // The list sits in the drawer of the screen that set appClickListener, so its own context
         // is that screen.
         Context context = listView.getContext();
         ZenrolioApp app = crossPromotionApp.app;
         String alternativePackageName = app.alternatePackageName;
         String packageName = app.packageName;
         // Prefer the alternative package when it is installed
         String targetPackage;
         if (alternativePackageName != null) {
            try {
               context.getPackageManager().getPackageInfo(alternativePackageName, 0);
               targetPackage = alternativePackageName;
            } catch (PackageManager.NameNotFoundException e) {
               targetPackage = packageName;
            }
         } else {
            targetPackage = packageName;
         }
         // The store intent is built before the install check but is used only when the target
         // package is not installed.
         Intent storeIntent = new GooglePlayStoreIntent(context, targetPackage,
                 PackageUtils.getPackageName(context), "CrossPromotionDrawer");
         ApplicationInfo targetInfo = null;
         try {
            targetInfo = context.getPackageManager().getApplicationInfo(targetPackage, 0);
         } catch (PackageManager.NameNotFoundException e) {
            // not installed
         }
         // A successful getApplicationInfo means the target is installed, so its launch intent is
         // started instead of the store page.
         if (targetInfo != null) {
            IntentActivityUtils.startActivity(context, context.getPackageManager().getLaunchIntentForPackage(targetPackage));
         } else {
            IntentActivityUtils.startActivity(context, storeIntent);
         }
         // Repeats the installed check for the alternative package, this time to choose the
         // package whose install state is reported. If the alternative is absent or not installed,
         // the app's main packageName is used.
         if (alternativePackageName != null) {
            try {
               context.getPackageManager().getPackageInfo(alternativePackageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
               alternativePackageName = packageName;
            }
         } else {
            alternativePackageName = packageName;
         }
         LocaleUtils.getInstance();
         int nameResId = app.titleResId;
         // The app name is reported in US English regardless of the device locale
         Locale locale = Locale.US;
         // Works on a copy of the configuration, so setting the US locale does not change the
         // context's own resources.
         Configuration configuration = context.getResources().getConfiguration();
         Configuration usConfiguration = new Configuration(configuration);
         usConfiguration.setLocale(locale);
         String appName = context.createConfigurationContext(usConfiguration).getResources().getString(nameResId);
         ApplicationInfo reportedInfo = null;
         try {
            reportedInfo = context.getPackageManager().getApplicationInfo(alternativePackageName, 0);
         } catch (PackageManager.NameNotFoundException e) {
            // not installed
         }
         boolean installed = reportedInfo != null;
         // For example, a title of "Foo" whose reported package is installed gives the label "Foo
         // installed"; otherwise the label is just "Foo".
         String label = new StringBuilder(appName).append(installed ? " installed" : "").toString();
         // The event carries a single parameter keyed "app", holding that label.
         Param[] params = {MiscUtils.createParam(Param.Companion, "app", label, null)};
         RedistAnalyticsEvent event = new RedistAnalyticsEvent("CrossPromotionAppClick", params);
         UsageLogger.Instance.logEvent(event);
      }
   };
   public OnAppClickListener appClickListener;
   public CrossPromoDrawerPlusAppListViewVisibilityListener visibilityListener;

   public CrossPromoDrawerPlusAppListView(Context context) {
      super(context);
      this.initDimensions();
   }

   public CrossPromoDrawerPlusAppListView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initDimensions();
   }

   public CrossPromoDrawerPlusAppListView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.initDimensions();
   }

   public CrossPromoDrawerPlusAppListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      this.initDimensions();
   }

   /**
    * Converts 120dp and 80dp into pixels, the upper and lower bounds for a tile's size. At density
    * 2.0 they become 240 and 160 px.
    */
   public final void initDimensions() {
      this.maxItemSize = (int)(120.0F * this.getContext().getResources().getDisplayMetrics().density);
      this.minItemSize = (int)(80.0F * this.getContext().getResources().getDisplayMetrics().density);
   }

   @Override
   public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. onMeasure still gives every child its own
      // exact measure spec.
      return new ViewGroup.LayoutParams(-1, -2);
   }

   @Override
   public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
      return new ViewGroup.LayoutParams(params);
   }

   @Override
   public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
      return new ViewGroup.LayoutParams(this.getContext(), attrs);
   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      // Precondition for any children: they were created by setApps, so headerView is set and sits
      // at index 0.
      if (this.getChildCount() != 0) {
         int width = right - left;
         this.headerView.layout(0, 0, width, this.headerView.getMeasuredHeight());
         int currentTop = this.headerView.getMeasuredHeight();
         if (this.gridLayout) {
            // Example: width 1000 and spacing 25 give cells (1000 - 50) / 3 = 316 px wide. A 240
            // px tile in column 1 gets left = 316 + 38 + 25 = 379.
            int cellWidth = (width - this.spacing * 2) / this.columnCount;
            for (int row = 0; row < this.rowCount; row++) {
               int rowHeight = 0;
               for (int column = 0; column < this.columnCount; column++) {
                  // Child 0 is the header, so app views start at index 1
                  if (this.columnCount * row + column + 1 <= this.getChildCount() - 1) {
                     View child = this.getChildAt(this.columnCount * row + column + 1);
                     int childWidth = child.getMeasuredWidth();
                     int childHeight = child.getMeasuredHeight();
                     int childLeft = column * cellWidth + (cellWidth - childWidth) / 2 + this.spacing;
                     int childTop = this.spacing + currentTop;
                     child.layout(childLeft, childTop, childWidth + childLeft, childTop + childHeight);
                     rowHeight = Math.max(rowHeight, childHeight);
                  }
               }
               // Advances by the tallest tile in the row plus spacing above and below, the same
               // amount onMeasure adds per row.
               currentTop += this.spacing * 2 + rowHeight;
            }
         } else {
            for (int index = 1; index < this.getChildCount(); index++) {
               View child = this.getChildAt(index);
               int childWidth = child.getMeasuredWidth();
               int childHeight = child.getMeasuredHeight();
               // Centers each tile: width 1000, spacing 50 and a 240 px tile give offset 330, so
               // the tile spans 380 to 620.
               int offset = (width - this.spacing * 2 - childWidth) / 2;
               int childBottom = currentTop + childHeight;
               child.layout(this.spacing + offset, currentTop + this.spacing,
                       childWidth + this.spacing + offset, this.spacing + childBottom);
               // Each tile takes its height plus spacing above and below, matching the height that
               // onMeasure adds.
               currentTop = childBottom + this.spacing * 2;
            }
         }
      }
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // With no children there is no header to measure, so the default ViewGroup sizing applies.
      if (this.getChildCount() == 0) {
         super.onMeasure(widthMeasureSpec, heightMeasureSpec);
         return;
      }
      int width = MeasureSpec.getSize(widthMeasureSpec);
      int height = MeasureSpec.getSize(heightMeasureSpec);
      // 1073741824 is MeasureSpec.EXACTLY and 0 is UNSPECIFIED. The header is forced to full width
      // and picks its own height, which adjustViewBounds derives from the image.
      this.headerView.measure(MeasureSpec.makeMeasureSpec(width, 1073741824), 0);
      int totalHeight = this.headerView.getMeasuredHeight();
      // A height of 0 falls back to the parent's measured height, so the view must already be
      // attached to a parent.
      int availableHeight = height == 0 ? ((View) this.getParent()).getMeasuredHeight() : height;
      float widthF = width;
      // A grid is used unless the view is at least twice as tall as it is wide
      boolean grid = availableHeight / widthF < 2.0F;
      this.gridLayout = grid;
      // Spacing is 2.5% of the width in a grid and 5% in a single column, which is 25 or 50 px at
      // width 1000.
      int itemSpacing = (int)(widthF * (grid ? 0.025F : 0.05F));
      this.spacing = itemSpacing;
      if (grid) {
         int contentWidth = width - itemSpacing * 2;
         // Tries 3 and then 2 columns, keeping the first count whose cells still exceed
         // minItemSize, and falls back to 1. With width 500, spacing 12 and a minimum of 160,
         // three columns give 134 (too small) and two give 214, so two columns are used.
         int columns = 3;
         while (true) {
            if (columns <= 1) {
               this.columnCount = 1;
               break;
            }
            if (contentWidth / columns - this.spacing * 2 > this.minItemSize) {
               this.columnCount = columns;
               break;
            }
            columns--;
         }
         // The tile size is clamped to [minItemSize, maxItemSize]. With width 1000, spacing 25 and
         // 3 columns, 266 is capped to 240 at density 2.0.
         int itemSize = (width - this.spacing * 2) / this.columnCount - this.spacing * 2;
         if (itemSize > this.maxItemSize) {
            itemSize = this.maxItemSize;
         }
         int itemSpec = MeasureSpec.makeMeasureSpec(itemSize < this.minItemSize ? this.minItemSize : itemSize, 1073741824);
         int fullRows = (this.getChildCount() - 1) / this.columnCount;
         // Rounds the number of rows up: 7 apps in 3 columns give 2 full rows plus 1.
         this.rowCount = (this.getChildCount() - 1) % this.columnCount > 0 ? fullRows + 1 : fullRows;
         for (int row = 0; row < this.rowCount; row++) {
            int rowHeight = 0;
            for (int column = 0; column < this.columnCount; column++) {
               if (this.columnCount * row + column + 1 <= this.getChildCount() - 1) {
                  View child = this.getChildAt(this.columnCount * row + column + 1);
                  // Every grid tile is measured as an exact square of the same size.
                  child.measure(itemSpec, itemSpec);
                  rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
               }
            }
            totalHeight += this.spacing * 2 + rowHeight;
         }
      } else {
         // Example: width 1000 and spacing 50 give min(800, 240) = 240.
         int itemSize = Math.min(width - itemSpacing * 2 - itemSpacing * 2, this.maxItemSize);
         int parentHeight;
         if (height == 0) {
            parentHeight = ((View) this.getParent()).getMeasuredHeight();
         } else {
            parentHeight = height;
         }
         int freeHeight;
         if (parentHeight == 0) {
            freeHeight = height - this.headerView.getMeasuredHeight();
         } else {
            freeHeight = parentHeight - this.headerView.getMeasuredHeight();
         }
         // With no tiles, visibleCount is 0 and the product below is 0, which never exceeds a
         // positive freeHeight, so no division by zero occurs.
         int visibleCount = Math.min(6, this.getChildCount() - 1);
         // Shrink items so that up to six of them fit into the free height
         if (freeHeight > 0) {
            if ((this.spacing * 2 + itemSize) * visibleCount > freeHeight) {
               // Shrinks the tiles but never below 57% of their size. Example: freeHeight 1200,
               // spacing 50, size 240 and six tiles need 2040 px; 1200 / 6 - 100 = 100 is under
               // 0.57 * 240 = 136, so the size becomes 136.
               itemSize = Math.min(Math.max(freeHeight / visibleCount - this.spacing * 2, (int)(itemSize * 0.57F)), this.maxItemSize);
            }
         }
         int itemSpec = MeasureSpec.makeMeasureSpec(itemSize, 1073741824);
         for (int index = 1; index < this.getChildCount(); index++) {
            View child = this.getChildAt(index);
            child.measure(itemSpec, itemSpec);
            int childHeight = child.getMeasuredHeight();
            totalHeight += this.spacing * 2 + childHeight;
         }
      }
      // Adds one trailing spacing and never reports less than the height given by the spec.
      this.setMeasuredDimension(width, Math.max(totalHeight + this.spacing, height));
   }

   @Override
   public final void onVisibilityChanged(View changedView, int visibility) {
      super.onVisibilityChanged(changedView, visibility);
      // Reacts only when the parent's visibility changes. A value of 0 is View.VISIBLE, which
      // triggers a report; any other value empties the listener's visibleApps collection.
      if (this.visibilityListener != null && changedView == this.getParent()) {
         CrossPromoDrawerPlusAppListViewVisibilityListener listener = this.visibilityListener;
         if (visibility == 0) {
            listener.reportVisibleApps();
         } else {
            listener.visibleApps.clear();
         }
      }
   }

   /**
    * Shows apps in the given order below a header, each as a tile that opens the app, or its store
    * page when it is not installed. Clicks do nothing until appClickListener is set (here or by
    * setAppClickListener). Each tile is reported to analytics the first time it is seen.
    */
   public void setApps(List<CrossPromoDrawerApp> apps, OnAppClickListener appClickListener) {
      this.apps = apps;
      this.appClickListener = appClickListener;
      // Clearing all children first keeps the header at index 0 and the tiles from index 1, which
      // onMeasure and onLayout rely on.
      this.removeAllViews();
      Context context = this.getContext();
      this.headerView = new ImageView(context);
      this.headerView.setAdjustViewBounds(true);
      this.headerView.setScaleType(ImageView.ScaleType.FIT_XY);
      this.headerView.setImageResource(R.drawable.crosspromotion_drawer_header);
      this.addView(this.headerView);
      for (CrossPromoDrawerApp app : apps) {
         CrossPromoDrawerPlusAppView appView = new CrossPromoDrawerPlusAppView(context);
         appView.app = app;
         appView.label.setText(app.app.titleResId);
         appView.image.setContentDescription(context.getString(app.app.titleResId));
         appView.setOnClickListener(this.itemClickListener);
         this.addView(appView);
      }
      // The previous scroll listener is unregistered so that repeated setApps calls leave only one
      // listener, tied to the current list.
      if (this.visibilityListener != null) {
         this.getViewTreeObserver().removeOnScrollChangedListener(this.visibilityListener);
      }
      this.visibilityListener = new CrossPromoDrawerPlusAppListViewVisibilityListener(this, apps);
      this.getViewTreeObserver().addOnScrollChangedListener(this.visibilityListener);
   }

   public void setAppClickListener(OnAppClickListener appClickListener) {
      this.appClickListener = appClickListener;
   }

   public interface OnAppClickListener {
   }
}

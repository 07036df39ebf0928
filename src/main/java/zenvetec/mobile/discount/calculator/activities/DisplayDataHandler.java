/*
 * Connects list and display events to the calculator's stored data. On the history screen, a swipe
 * drops the operation at that position from the adapter's in-memory list and refreshes the list.
 * It returns an undo handle that holds the removed row and its index. On the main screen, it
 * snapshots the result display as a bitmap and animates the snapshot shrinking and sliding upward
 * while the basket icon pulses. It then stores the current figures as a new Operations row and
 * resets the keypad. The handler keeps one activity reference and casts it to the screen each
 * method needs, so it must be built with that screen for that method to work.
 */
package zenvetec.mobile.discount.calculator.activities;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import de.timroes.android.listview.EnhancedListView;

import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.ads.CalculatorAdsActivity;
import zenvetec.mobile.discount.calculator.database.Operation;
import zenvetec.mobile.discount.calculator.database.SQLiteAdapter;
import zenvetec.mobile.discount.calculator.utils.Analytics;
import zenvetec.mobile.discount.calculator.utils.AppEvent;
import zenvetec.mobile.discount.calculator.views.BaseDisplayView;

public final class DisplayDataHandler
          implements BaseDisplayView.OnDisplayDataListener, EnhancedListView.OnDismissCallback {

  public final CalculatorAdsActivity activity;

  public DisplayDataHandler(CalculatorAdsActivity activity) {
    this.activity = activity;
  }

  /**
   * The history list's swipe removes the row at that position.
   */
  @Override
  public EnhancedListView.Undoable onDismiss(EnhancedListView listView, int position) {
    return removeOperation(position);
  }

  public EnhancedListView.Undoable removeOperation(int position) {
    // Out-of-range positions remove nothing and return a listener that has nothing to undo.
    if (position < ((HistoryActivity) activity).adapter.operations.size()) {
      // The row is read before it is removed so the undo handle can put the same object back at
      // the same index.
      Operation removedOperation =
              ((HistoryActivity) activity).adapter.operations.get(position);
      ((HistoryActivity) activity).adapter.operations.remove(position);
      ((HistoryActivity) activity).adapter.notifyDataSetChanged();
      return new OperationUndoable(((HistoryActivity) activity),
              position, removedOperation);
    }
    return new NoOpUndoable();
  }

  public void animateAndSaveOperation() {
    final MainActivity mainActivity = (MainActivity) activity;

    final View displayView = mainActivity.displayView;
    // The cache is switched on only long enough to build it and copy it into a bitmap, which then
    // backs the overlay view that is animated in place of the live display.
    displayView.setDrawingCacheEnabled(true);
    displayView.buildDrawingCache();
    Bitmap displayBitmap =
            Bitmap.createBitmap(displayView.getDrawingCache());
    displayView.setDrawingCacheEnabled(false); // clear drawing cache

    mainActivity.displayScreenshotView.setVisibility(View.VISIBLE);

    mainActivity.displayScreenshotView.setBackground(
            new BitmapDrawable(mainActivity.getResources(),
                    displayBitmap));

    // Both parts share one accelerate interpolator and run 500 ms together. The snapshot moves
    // right by twice the keypad margin in pixels (a 16 px margin gives 32 px) and up by 80% of its
    // own height. Meanwhile it scales to 30% around its top-right corner.
    final AnimationSet animationSet = new AnimationSet(true);
    animationSet.setInterpolator(new AccelerateInterpolator());
    final Animation translate = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.ABSOLUTE,
            mainActivity
                    .getResources()
                    .getDimensionPixelSize(
                            R.dimen.material_keypad_margin) * 2f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -0.8f);
    translate.setDuration(500);
    final Animation scale = new ScaleAnimation(
            1, 0.3f, 1, 0.3f,
            Animation.RELATIVE_TO_SELF, 1,
            Animation.RELATIVE_TO_SELF, 0);
    scale.setDuration(500);

    animationSet.addAnimation(translate);
    animationSet.addAnimation(scale);
    // When the flight ends, the overlay is hidden and detached from the bitmap before the bitmap
    // is recycled. The isRecycled check keeps a second recycle from running.
    animationSet.setAnimationListener(new Animation.AnimationListener() {
      public void onAnimationEnd(Animation animation) {
        mainActivity.displayScreenshotView.setVisibility(View.GONE);
        mainActivity.displayScreenshotView.setBackground(null);
        if (!displayBitmap.isRecycled()) {
          displayBitmap.recycle();
        }
      }

      public void onAnimationRepeat(Animation animation) {
      }

      public void onAnimationStart(Animation animation) {
      }
    });
    mainActivity.displayScreenshotView.startAnimation(animationSet);

    // The basket grows to 120% around its centre, starting 400 ms in, which is near the end of the
    // 500 ms snapshot flight. Its listener then chains the 300 ms shrink back to normal size.
    final Animation scaleBasket =
            new ScaleAnimation(1, 1.2f, 1,
                    1.2f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
    scaleBasket.setStartOffset(400);
    scaleBasket.setDuration(300);
    final ScaleAnimation scaleBasketBack = new ScaleAnimation(
            1.2f,
            1, 1.2f, 1,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
    scaleBasketBack.setDuration(300);
    scaleBasket.setAnimationListener(new Animation.AnimationListener() {
      public void onAnimationEnd(Animation animation) {
        mainActivity.imageBasket.startAnimation(scaleBasketBack);
      }

      public void onAnimationRepeat(Animation animation) {
      }

      public void onAnimationStart(Animation animation) {
      }
    });
    mainActivity.imageBasket.startAnimation(scaleBasket);

    // The row is written right after the animations start, without waiting for them, using the
    // activity's current price, final price, saved amount, discount and tax.
    final SQLiteAdapter sqAdapter = new SQLiteAdapter(mainActivity);
    sqAdapter.open();
    ContentValues values = new ContentValues();
    values.put("price", Float.valueOf(mainActivity.price));
    values.put("finalPrice", Float.valueOf(mainActivity.finalPrice));
    values.put("saved", Float.valueOf(mainActivity.saved));
    values.put("discount", Float.valueOf(mainActivity.discount));
    values.put("tax", Float.valueOf(mainActivity.tax));
    sqAdapter.database.insert("Operations", null, values);
    // The database is closed through the helper once the single insert is done.
    sqAdapter.helper.close();
    // The values were already copied into ContentValues, so resetting the keypad here cannot
    // change what was stored.
    mainActivity.keypadView.reset();
    Analytics.logEvent(AppEvent.historySave);
  }
}

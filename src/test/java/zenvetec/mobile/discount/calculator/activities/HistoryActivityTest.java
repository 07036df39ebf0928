/*
 * Seeds the Operations table with two rows through SQLiteAdapter before each test, then opens
 * HistoryActivity on them. It drives the list with clicks, synthetic swipes and dialog buttons.
 * Each test checks both the screen and, through storedRows, the table itself, so a row that is
 * only hidden from the list is told apart from one that is deleted. The main looper is advanced by
 * hand with idle, which is how the list's animations and the undo popup's timeout are made to
 * finish.
 */
package zenvetec.mobile.discount.calculator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.database.SQLiteAdapter;

/**
 * The history jobs: the list of saved calculations with totals, restoring an item, swipe to delete
 * with undo, and delete all, each on rows saved through the program's SQLiteAdapter.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    private HistoryActivity activity;
    private ListView list;

    @Before
    public void saveTwoCalculationsAndOpenHistory() {
        // 200 less 25 % without tax, then 110 (10 % tax included) less 10 %
        save(200f, 150f, 50f, 25f, 0f);
        // Inserted second, this row is the newest and must come first in the list: price 110,
        // final 99, saved 11, discount 10, tax 10.
        save(110f, 99f, 11f, 10f, 10f);
        activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        list = activity.findViewById(R.id.listViewOperations);
        // A zero-length idle runs the work already queued on the main looper, so the list has its
        // rows laid out before any test looks at its children.
        idle(Duration.ZERO);
    }

    @Test
    public void listShowsSavedOperationsNewestFirstWithTotals() {
        assertEquals(2, list.getAdapter().getCount());
        View newest = list.getChildAt(0);
        assertEquals("110", text(newest, R.id.textPrice));
        assertEquals("99", text(newest, R.id.textFinalPrice));
        assertEquals("11", text(newest, R.id.textSaved));
        assertEquals(" -10% ", text(newest, R.id.textSummary));
        assertEquals(" +10% ", text(newest, R.id.textTax));

        View totals = activity.findViewById(R.id.layoutTotals);
        // The totals add the two rows: 200 + 110 = 310, 150 + 99 = 249 and 50 + 11 = 61.
        assertEquals("310", text(totals, R.id.textTotalPrice));
        assertEquals("249", text(totals, R.id.textTotalFinalPrice));
        assertEquals("61", text(totals, R.id.textTotalSaved));
        // The expected -19.68% is 61 saved out of 310, which is 19.677 %, rounded to two places.
        assertEquals("-19.68%", text(totals, R.id.textTotalPercent));
        assertEquals("+3.33%", text(totals, R.id.textTotalTax));
        assertEquals(View.GONE, activity.findViewById(R.id.emptyHistoryLayout).getVisibility());
    }

    @Test
    public void tappingAnItemReturnsItAsTheResult() {
        // Position 1 is the older row, 200 less 25 %, which the result intent below must carry
        // back.
        list.performItemClick(list.getChildAt(1), 1, list.getAdapter().getItemId(1));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(200f, result.getFloatExtra("price", 0), 0f);
        assertEquals(150f, result.getFloatExtra("finalPrice", 0), 0f);
        assertEquals(50f, result.getFloatExtra("saved", 0), 0f);
        assertEquals(25f, result.getFloatExtra("discount", 0), 0f);
        // The default here is -1 rather than 0, so a missing tax extra fails instead of matching
        // the stored 0.
        assertEquals(0f, result.getFloatExtra("tax", -1), 0f);
    }

    @Test
    public void swipedRowComesBackOnUndoAndIsGoneWhenLeftDeleted() {
        // Swiping the newest row removes it from the list at once, leaving totals from the 200 row
        // alone while the undo popup shows.
        swipe(list.getChildAt(0));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("200", text(activity.findViewById(R.id.layoutTotals), R.id.textTotalPrice));

        // The application's latest popup window is the undo popup, and the second child of its
        // content view is clicked as the undo control.
        PopupWindow undoPopup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ((ViewGroup) undoPopup.getContentView()).getChildAt(1).performClick();
        idle(Duration.ZERO);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("110", text(list.getChildAt(0), R.id.textPrice));
        assertEquals("310", text(activity.findViewById(R.id.layoutTotals), R.id.textTotalPrice));
        // After undo both rows are still stored, so the swipe only hid the row and never touched
        // the table.
        assertEquals(2, storedRows());

        // left deleted: once the undo popup's time is up the row leaves the table
        swipe(list.getChildAt(0));
        // Five seconds of main-looper time let the undo popup expire, and only then is the row
        // deleted from the table.
        idle(Duration.ofSeconds(5));
        assertFalse(undoPopup.isShowing());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, storedRows());
    }

    @Test
    public void deleteAllEmptiesTheListOnlyAfterConfirming() {
        // The negative button cancels the confirmation, after which both the table and the list
        // must still hold two rows.
        activity.findViewById(R.id.buttonDeleteAll).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(Duration.ZERO);
        assertEquals(2, storedRows());
        assertEquals(2, list.getAdapter().getCount());

        activity.findViewById(R.id.buttonDeleteAll).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        assertEquals(0, storedRows());
        // After deleting all, either no adapter or an empty one is accepted.
        assertTrue(list.getAdapter() == null || list.getAdapter().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyHistoryLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.buttonDeleteAll).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutTotals).getVisibility());
    }

    /**
     * Writes a row straight into the Operations table under the column names the result extras
     * use, then closes the adapter's helper so each call leaves no database open.
     */
    private static void save(float price, float finalPrice, float saved, float discount, float tax) {
        SQLiteAdapter adapter = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        adapter.open();
        ContentValues values = new ContentValues();
        values.put("price", price);
        values.put("finalPrice", finalPrice);
        values.put("saved", saved);
        values.put("discount", discount);
        values.put("tax", tax);
        adapter.database.insert("Operations", null, values);
        adapter.helper.close();
    }

    /**
     * Counts rows over a fresh connection; the cursor closes through try-with-resources and the
     * helper in finally, even if the query throws.
     */
    private static int storedRows() {
        SQLiteAdapter adapter = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        adapter.open();
        try (Cursor cursor = adapter.database.query("Operations", null, null, null, null, null, null)) {
            return cursor.getCount();
        } finally {
            adapter.helper.close();
        }
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Advances the main looper's clock by the duration, running every task due by then;
     * Duration.ZERO runs only what is already due.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Drags the row across the list from its left edge to its right edge, then lets it slide out. */
    private void swipe(View row) {
        // The touch runs along the row's vertical middle, 10 pixels in from each side of the list;
        // for a 480-pixel-wide list that is x from 10 to 470.
        float y = row.getTop() + row.getHeight() / 2f;
        float from = 10;
        float to = list.getWidth() - 10;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from, y, 0));
        // Ten moves 10 ms apart each cover a tenth of the path, 46 pixels per step at that width,
        // so the list sees a steady drag before the up event at 120 ms.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE,
                    from + (to - from) * i / 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, to, y, 0));
        // Half a second lets the row's slide-out finish and the list refresh before the caller
        // checks it.
        idle(Duration.ofMillis(500));
    }
}

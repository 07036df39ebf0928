/*
 * Drives the main screen by its buttons and fields in two ways. One test enters a price with a
 * discount already set, saves it and reads the Operations table back through SQLiteAdapter. The
 * other opens the history screen and feeds a result intent back to the activity through
 * Robolectric.
 */
package zenvetec.mobile.discount.calculator.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.database.SQLiteAdapter;

/**
 * Saving the current calculation from the display into the history, and a history item's result
 * restoring price, discount and tax on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveAndRestoreTest {

    @Test
    public void saveViewStoresTheCalculationAndResetsTheKeypad() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The discount is set on the field directly rather than through the panel; with the keys 2
        // and 00 the price is 200, so the saved row must hold final 150 and saved 50.
        activity.discount = 25f;
        activity.findViewById(R.id.button2).performClick();
        activity.findViewById(R.id.button00).performClick();

        activity.findViewById(R.id.imageSave).performClick();
        // One second of main-looper time lets the save's posted work finish before the table is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        SQLiteAdapter adapter = new SQLiteAdapter(activity);
        adapter.open();
        try (Cursor cursor = adapter.database.query("Operations", null, null, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(200f, cursor.getFloat(cursor.getColumnIndexOrThrow("price")), 0.001f);
            assertEquals(150f, cursor.getFloat(cursor.getColumnIndexOrThrow("finalPrice")), 0.001f);
            assertEquals(50f, cursor.getFloat(cursor.getColumnIndexOrThrow("saved")), 0.001f);
        } finally {
            adapter.helper.close();
        }
        assertEquals("0", activity.textInputView.getText().toString());
    }

    @Test
    public void historyResultRestoresPriceDiscountAndTax() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.imageBasket).performClick();
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());

        Intent result = new Intent().putExtra("price", 110f).putExtra("finalPrice", 99f)
                .putExtra("saved", 11f).putExtra("discount", 10f).putExtra("tax", 10f);
        // receiveResult hands the intent to the activity as though the history screen just started
        // had returned it.
        shadowOf(activity).receiveResult(history, Activity.RESULT_OK, result);

        // The input is expected to read 100, which is 110 divided by 1.1, while the final price
        // shows the 99 that was passed.
        assertEquals("100", activity.textInputView.getText().toString());
        assertEquals(10f, activity.discount, 0.001f);
        assertEquals(10f, activity.tax, 0.001f);
        assertEquals("99", ((TextView) activity.findViewById(R.id.textFinalPrice)).getText().toString());
    }
}

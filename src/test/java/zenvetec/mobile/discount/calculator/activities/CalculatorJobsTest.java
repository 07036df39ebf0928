/*
 * Drives the main screen as a user would and checks the shown numbers. launch sets up a fresh
 * MainActivity. press clicks ids in order and then runs the main looper's pending work, and text
 * reads a TextView. The tests cover keypad expressions with stored discount and tax, the ±1 %
 * buttons and the discount seek bar, switching the buttons to taxes by tapping its label, the
 * long-click input dialog, and restoring inputs on the next launch. The price shown with tax
 * equals input × (1 + tax/100). Saved is that taxed price × discount/100, and final is the taxed
 * price minus saved.
 */
package zenvetec.mobile.discount.calculator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.time.Duration;

import com.zenrolio.foundation.android.platformmanagement.AndroidApplicationSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import zenvetec.mobile.discount.calculator.R;

/**
 * The calculator jobs of the main screen, driven as a user does: the keypad and the results, the
 * ±1 % buttons and the seek bar, the discount/tax mode switch, the input dialog, and the inputs
 * kept across launches.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorJobsTest {

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idles once after all clicks, so work posted by any of them has run before the caller
     * asserts.
     */
    private static void press(View root, int... ids) {
        for (int id : ids) {
            root.findViewById(id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void priceOnTheKeypadShowsSavedAndFinalPriceForTheStoredDiscount_andExpressionsEvaluateOrShowTheError() {
        // commit writes synchronously, so the launch below already reads 20 % discount and 10 %
        // tax.
        AndroidApplicationSettings.getPreferences().edit()
                .putFloat("discount_float", 20f).putFloat("taxes", 10f).commit();
        MainActivity activity = launch();
        View keypad = activity.keypadView;

        press(keypad, R.id.button1, R.id.button0, R.id.button0);
        assertEquals("100", activity.textInputView.getText().toString());
        // 100 with 10 % tax gives 110; 20 % of 110 saves 22, leaving 88.
        assertEquals("110", text(activity, R.id.textPrice));
        assertEquals("22", text(activity, R.id.textSaved));
        assertEquals("88", text(activity, R.id.textFinalPrice));

        press(keypad, R.id.buttonClear, R.id.button5, R.id.button0, R.id.buttonPlus,
                R.id.button5, R.id.button0, R.id.button0, R.id.buttonEqual);
        assertEquals("550", activity.textInputView.getText().toString());
        // 50 + 500 = 550; taxed 605; 20 % of 605 is 121, leaving 484.
        assertEquals("121", text(activity, R.id.textSaved));
        assertEquals("484", text(activity, R.id.textFinalPrice));

        // An unfinished expression shows the error and keeps the value typed before it.
        press(keypad, R.id.buttonClear, R.id.button5, R.id.buttonPlus, R.id.buttonEqual);
        assertEquals("Error", activity.textInputView.getText().toString());
        // The 5 typed before "+" stays as the value: taxed 5.5, saves 1.1, final 4.4.
        assertEquals("4.4", text(activity, R.id.textFinalPrice));

        // Zero divided by zero shows the error, as dividing by zero does.
        press(keypad, R.id.buttonClear, R.id.button0, R.id.buttonDiv, R.id.button0);
        // Before equals the results stay at 0; equals turns the input into the error and the
        // results remain 0.
        assertEquals("0", text(activity, R.id.textFinalPrice));
        press(keypad, R.id.buttonEqual);
        assertEquals("Error", activity.textInputView.getText().toString());
        assertEquals("0", text(activity, R.id.textFinalPrice));

        // Backspace over an operator lets the next operator follow the digit before it.
        press(keypad, R.id.buttonClear, R.id.button5, R.id.buttonPlus, R.id.buttonBackspace,
                R.id.buttonMinus, R.id.button3, R.id.buttonEqual);
        // 5 + is cut back to 5, so the expression becomes 5 - 3 = 2.
        assertEquals("2", activity.textInputView.getText().toString());

        // A product is evaluated while it is typed.
        press(keypad, R.id.buttonClear, R.id.button2, R.id.buttonMul, R.id.button5, R.id.button0);
        // 2 × 50 = 100 before equals, giving 88 as in the first case.
        assertEquals("88", text(activity, R.id.textFinalPrice));
    }

    @Test
    public void onePercentButtonsAndTheSeekBarChangeTheDiscountAndTheResults() {
        MainActivity activity = launch();
        press(activity.keypadView, R.id.button1, R.id.button0, R.id.button0);
        // With no stored inputs, 100 saves 30: a 30 % discount and no tax.
        assertEquals("30", text(activity, R.id.textSaved));

        press(activity.discountTaxInputView, R.id.buttonAddOnePercent);
        assertEquals(31f, activity.discount, 0f);
        assertEquals("31", text(activity, R.id.textSaved));
        // 31 % of 100 saves 31, leaving 69.
        assertEquals("69", text(activity, R.id.textFinalPrice));

        press(activity.discountTaxInputView, R.id.buttonSubOnePercent, R.id.buttonSubOnePercent);
        assertEquals("Discount 29%", text(activity, R.id.textDiscountValue));
        // Two steps down from 31 give 29 %, so the final price is 71.
        assertEquals("71", text(activity, R.id.textFinalPrice));

        // The discount bar moved by the user (one key step is 5 of its 100 percent steps).
        View seekBar = activity.findViewById(R.id.seekBarDiscount);
        seekBar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Discount 34%", text(activity, R.id.textDiscountValue));
        // 29 + 5 = 34 %, so 100 becomes 66.
        assertEquals("66", text(activity, R.id.textFinalPrice));

        // Letting go of the thumb keeps a progress that is already on a step.
        SeekBar bar = (SeekBar) seekBar;
        int progress = bar.getProgress();
        // Calls the listener the bar holds right now, as the end of a drag would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(progress, bar.getProgress());
    }

    @Test
    public void tappingTheTaxLabelSwitchesToTaxesAndOnePercentThenChangesTheTax() {
        MainActivity activity = launch();
        press(activity.keypadView, R.id.button1, R.id.button0, R.id.button0);

        press(activity.discountTaxInputView, R.id.textTaxesValue, R.id.buttonAddOnePercent,
                R.id.buttonAddOnePercent);
        // The buttons now change the tax, so tax goes 0 → 2 while the discount stays 30.
        assertEquals(2f, activity.tax, 0f);
        assertEquals(30f, activity.discount, 0f);
        assertEquals("Tax 2%", text(activity, R.id.textTaxesValue));
        assertEquals("102", text(activity, R.id.textPrice));
        // 100 taxed at 2 % is 102; 30 % of 102 saves 30.6, leaving 71.4.
        assertEquals("71.4", text(activity, R.id.textFinalPrice));

        // A relayout keeps the taxes mode, so tapping the discount label goes back to the discount.
        View container = activity.findViewById(R.id.horizontal_animated_container);
        // Forces a relayout at the current size.
        container.requestLayout();
        container.measure(View.MeasureSpec.makeMeasureSpec(container.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(container.getHeight(), View.MeasureSpec.EXACTLY));
        container.layout(container.getLeft(), container.getTop(), container.getRight(), container.getBottom());
        press(activity.discountTaxInputView, R.id.textDiscountValue);
        // A second of looper time lets delayed work from the label tap run before the next press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        press(activity.discountTaxInputView, R.id.buttonAddOnePercent);
        // After the switch back, +1 % moves the discount 30 → 31 and leaves the tax at 2.
        assertEquals(31f, activity.discount, 0f);
        assertEquals(2f, activity.tax, 0f);
    }

    @Test
    public void longClickOnTheValueLabelOpensTheInputDialogWhoseKeypadSetsTheDiscount() {
        MainActivity activity = launch();
        press(activity.keypadView, R.id.button2, R.id.button0, R.id.button0);

        activity.findViewById(R.id.textDiscountValue).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("inputDialog");
        assertNotNull(dialog);
        View dialogView = dialog.requireView();
        // The dialog opens holding the current discount, 30.
        assertEquals("30", ((TextView) dialogView.findViewById(R.id.textInputDisplay)).getText().toString());

        // Clear, 4, 5, OK enters 45 and closes the dialog.
        press(dialogView, R.id.buttonClear, R.id.button4, R.id.button5, R.id.buttonOk);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("inputDialog"));
        assertEquals(45f, activity.discount, 0f);
        assertEquals("Discount 45%", text(activity, R.id.textDiscountValue));
        // 45 % of 200 saves 90, leaving 110.
        assertEquals("90", text(activity, R.id.textSaved));
        assertEquals("110", text(activity, R.id.textFinalPrice));
    }

    @Test
    public void inputsAreKeptAcrossLaunches_andTheFirstLaunchStateShowsOnlyOnce() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = first.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textFirstLaunch).getVisibility());

        press(activity.keypadView, R.id.button8, R.id.button0);
        // +1 % makes the discount 31; the tax label tap switches to taxes, and +1 % makes the tax
        // 1.
        press(activity.discountTaxInputView, R.id.buttonAddOnePercent, R.id.textTaxesValue,
                R.id.buttonAddOnePercent);
        // Runs the first activity through its ending lifecycle before the next launch reads the
        // kept inputs.
        first.pause().stop().destroy();

        MainActivity next = launch();
        assertEquals(View.GONE, next.findViewById(R.id.textFirstLaunch).getVisibility());
        assertFalse(next.firstLaunch);
        assertEquals("80", next.textInputView.getText().toString());
        assertEquals("Discount 31%", text(next, R.id.textDiscountValue));
        assertEquals("Tax 1%", text(next, R.id.textTaxesValue));
        assertEquals("80.8", text(next, R.id.textPrice));
        // 80 taxed at 1 % is 80.8; 31 % of it is 25.048, leaving 55.752, which shows as 55.75.
        assertEquals("55.75", text(next, R.id.textFinalPrice));
    }
}

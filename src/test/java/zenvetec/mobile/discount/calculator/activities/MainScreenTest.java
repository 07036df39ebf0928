/*
 * Checks that the test run uses the program's CalculatorApplication, and that a newly started main
 * screen shows its display, keypad and discount-and-tax panel with the input reading 0.
 */
package zenvetec.mobile.discount.calculator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zenvetec.mobile.discount.calculator.CalculatorApplication;
import zenvetec.mobile.discount.calculator.R;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void mainScreenComesUpWithDisplayKeypadAndDiscountTaxPanel() {
        // Robolectric builds the application the manifest names, so this guards that the checks
        // below run with the program's own application.
        assertTrue(RuntimeEnvironment.getApplication() instanceof CalculatorApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.display_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.keypad_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.discount_tax_input_view).getVisibility());
        assertEquals("0", activity.textInputView.getText().toString());
    }
}

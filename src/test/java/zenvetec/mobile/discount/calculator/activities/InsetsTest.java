/*
 * Hands the main screen's drawer layout a system-bar inset of 24 pixels at the top and 48 at the
 * bottom, and checks that the layout takes them as its top and bottom padding.
 */
package zenvetec.mobile.discount.calculator.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zenvetec.mobile.discount.calculator.R;

@RunWith(RobolectricTestRunner.class)
public class InsetsTest {

    @Test
    public void systemBarInsetsPadTheMainScreensRootView() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.findViewById(R.id.drawerLayout);
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48))
                .build();

        // Dispatching the insets straight to the root view runs its inset listener without any
        // window change; the left and right insets are 0 and are not checked.
        ViewCompat.dispatchApplyWindowInsets(root, insets);

        assertEquals(24, root.getPaddingTop());
        assertEquals(48, root.getPaddingBottom());
    }
}

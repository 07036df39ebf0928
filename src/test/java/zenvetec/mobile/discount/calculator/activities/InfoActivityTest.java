/*
 * Starts InfoActivity under a plain Application and checks, by identity, that mainLayout is the
 * first child of the window's content view and that its first child shows the app_name string.
 */
package zenvetec.mobile.discount.calculator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zenvetec.mobile.discount.calculator.R;

/**
 * The info screen opens with its own layout: mainLayout is the content it sets, showing the
 * app's name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InfoActivityTest {

    @Test
    public void opensWithItsLayout() {
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup mainLayout = activity.findViewById(R.id.mainLayout);
        assertSame(mainLayout, content.getChildAt(0));
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) mainLayout.getChildAt(0)).getText().toString());
    }
}

/*
 * Presses the drawer's About entry on a launched MainActivity and checks that an intent for
 * AboutActivity is started. That intent is then launched, and its version field must read "1.0".
 */
package zenvetec.mobile.discount.calculator.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zenvetec.mobile.discount.calculator.R;

/**
 * The About job: the drawer's About entry opens the About screen, which shows the installed
 * version name (the manifest's versionName).
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void aboutEntryOpensTheAboutScreenWithTheVersion() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click only starts an intent; Robolectric records it instead of opening the screen.
        activity.findViewById(R.id.menuAbout).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
        TextView version = about.findViewById(R.id.textAppVersion);
        // "1.0" is the versionName in effect for these tests.
        assertEquals("1.0", version.getText().toString());
    }
}

package zenvetec.mobile.discount.calculator.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zenvetec.mobile.discount.calculator.R;

/**
 * The drawer job: the menu button opens the drawer, and back closes it before anything else.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerMenuTest {

    /**
     * The drawer slides on the frames the window draws, which the host does not draw by itself:
     * each frame here moves the clock and lets the drawer step its slide.
     */
    private static void runFrames(CrossPromotionDrawerLayout drawerLayout) {
        // 60 frames of 16 ms move the clock 960 ms; the open and closed checks rely on the slide
        // ending within that.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Each call steps the slide, as the window would on every draw.
            drawerLayout.computeScroll();
        }
    }

    @Test
    public void menuButtonOpensTheDrawerAndBackClosesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CrossPromotionDrawerLayout drawerLayout = activity.findViewById(R.id.drawerLayout);
        View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
        assertFalse(drawerLayout.isDrawerOpen(drawer));

        activity.findViewById(R.id.imageMenuButton).performClick();
        runFrames(drawerLayout);
        assertTrue(drawerLayout.isDrawerOpen(drawer));

        // With the drawer open, back must only close it: the screen keeps running.
        activity.onBackPressed();
        runFrames(drawerLayout);
        assertFalse(drawerLayout.isDrawerOpen(drawer));
        assertFalse(activity.isFinishing());
    }
}

/*
 * Drives the rating prompt from the main screen. promptAfterResume writes a launch count and a
 * first-launch time into ApplicationSettings, starts MainActivity and idles the looper 500 ms,
 * then returns the activity started for a result, or null if none. rate opens a due prompt (5
 * launches, 3 days) with request code 3669, clicks a star and the rate button. The tests check
 * that five stars open the store and store RATE_APP as the user choice, that two stars open
 * FeedbackActivity with the app's feedback config and rating 2, and that early launches start
 * nothing.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.platformmanagement.ApplicationSettings;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import zenvetec.mobile.discount.calculator.CalculatorApplication;
import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.activities.MainActivity;

/**
 * The rating prompt as the main screen starts it half a second after resume: it opens when the
 * launch count and days call for it, not on an early launch; five stars go to the store, a low
 * rating to the app's feedback questions.
 */
@RunWith(RobolectricTestRunner.class)
public class EmpowerRatingScreenTest {

    /** Resumes the main screen on a launch with the given count and age, and waits 500 ms. */
    private static ShadowActivity.IntentForResult promptAfterResume(int launchCount, long daysSinceFirstLaunch) {
        ApplicationSettings settings = ApplicationDelegateBase.getApplicationSettings();
        // The value comes first and the key second.
        settings.putInt2(launchCount, "application.launchCount");
        settings.putLong2("application.firstLaunchTime",
                System.currentTimeMillis() - daysSinceFirstLaunch * 24 * 60 * 60 * 1000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 500 ms of looper time after resume, enough for the prompt's delayed start to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Null when resume started nothing for a result.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /** The prompt a due launch opens, with the given star picked and the button pressed. */
    private static EmpowerRatingScreen rate(int stars) {
        ShadowActivity.IntentForResult started = promptAfterResume(5, 3);
        assertNotNull(started);
        // The prompt is started for a result with request code 3669.
        assertEquals(3669, started.requestCode);
        assertEquals(EmpowerRatingScreen.class.getName(), started.intent.getComponent().getClassName());
        EmpowerRatingScreen screen = Robolectric.buildActivity(EmpowerRatingScreen.class, started.intent).setup().get();
        // Stars are zero-based, so 5 picks index 4 and 2 picks index 1.
        screen.getStars().get(stars - 1).performClick();
        screen.getRateButton().performClick();
        return screen;
    }

    @Test
    public void dueLaunchOpensThePromptAndFiveStarsGoToTheStore() {
        EmpowerRatingScreen screen = rate(5);

        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link ends with the app's package name.
        assertTrue(store.getDataString().endsWith(screen.getPackageName()));
        assertTrue(screen.isFinishing());
        // The choice is stored in the "v3-" rating settings under RATING_USER_CHOICE. Its default
        // 0 would fail the check.
        assertEquals(UserChoice.RATE_APP.getCode(), new RatingSettings("v3-").getSettings().getInt2(0, "RATING_USER_CHOICE"));
    }

    @Test
    public void earlyLaunchesOpenNothing() {
        // Enough launches on day 0 and three days with only 2 launches both start nothing. Each
        // call launches a fresh MainActivity.
        assertNull(promptAfterResume(5, 0));
        assertNull(promptAfterResume(2, 3));
    }

    @Test
    public void lowRatingOpensTheAppsFeedbackQuestions() {
        EmpowerRatingScreen screen = rate(2);

        Intent feedback = shadowOf(screen).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        FeedbackConfig config = feedback.getParcelableExtra(FeedbackActivity.KEY_CONFIG);
        FeedbackConfig appConfig = ((CalculatorApplication) screen.getApplication()).getFeedbackConfig();
        assertEquals(2, config.getRating());
        assertEquals(screen.getString(R.string.feedback_email), config.getAppEmail());
        // Compares stage keys only, so the prompt passes on the application's stage set.
        assertEquals(appConfig.getStages().keySet(), config.getStages().keySet());
        assertTrue(screen.isFinishing());
    }
}

package com.zenrolio.foundation.android.userinteraction.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.market.GooglePlayAppStore.GooglePlayStoreIntent;
import com.zenrolio.foundation.android.platformmanagement.ApplicationSettings;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import zenvetec.mobile.discount.calculator.R;

/**
 * The rating prompt: the decision over the stored counters, the screen started for request 3669
 * with the config, and a five-star rating sent to the store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RatingTestApplication.class)
public class EmpowerRatingScreenTest {

    private static RatingConfig config() {
        ApplicationDelegateBase app = ApplicationDelegateBase.getInstance();
        RatingConfig.Builder builder = new RatingConfig.Builder(
                new GooglePlayStoreIntent(app, app.getPackageName(), Collections.emptyList()));
        builder.setSettingsName("v3-");
        return builder.build();
    }

    /** As the resume check does it: the decision, then the screen for request 3669. */
    private static void checkAndShow(Activity activity, RatingConfig config) {
        RatingState state = new EmpowerRatingAlgorithm(config).getRatingState();
        if (state.shouldShow) {
            Intent intent = new Intent(activity, EmpowerRatingScreen.class);
            intent.putExtra(EmpowerRatingScreen.KEY_CONFIG, config);
            activity.startActivityForResult(intent, 3669);
        }
    }

    @Test
    public void opensAfterFiveLaunchesAndTwoDaysAndSendsFiveStarsToTheStore() {
        ApplicationSettings settings = ApplicationDelegateBase.getApplicationSettings();
        settings.putInt2(5, "application.launchCount");
        settings.putLong2("application.firstLaunchTime", System.currentTimeMillis() - 3L * 24 * 60 * 60 * 1000);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RatingConfig config = config();
        checkAndShow(host, config);

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(3669, started.requestCode);
        assertEquals(EmpowerRatingScreen.class.getName(), started.intent.getComponent().getClassName());

        ActivityController<EmpowerRatingScreen> controller =
                Robolectric.buildActivity(EmpowerRatingScreen.class, started.intent).setup();
        EmpowerRatingScreen screen = controller.get();
        assertFalse(screen.getRateButton().isEnabled());

        screen.getStars().get(4).performClick();
        assertEquals(5, screen.currentRating);
        assertTrue(screen.getRateButton().isEnabled());
        assertEquals(screen.getString(R.string.rating_rate_google_play), screen.getBinding().button.getText().toString());

        screen.getRateButton().performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith(screen.getPackageName()));
        assertTrue(screen.isFinishing());
        RatingSettings ratingSettings = new RatingSettings("v3-");
        assertEquals(5, ratingSettings.getRatingValue());
        assertEquals(UserChoice.RATE_APP.getCode(), ratingSettings.getSettings().getInt2(0, "RATING_USER_CHOICE"));
    }

    @Test
    public void lowRatingOpensTheFeedbackQuestions() {
        Intent intent = new Intent(ApplicationDelegateBase.getInstance(), EmpowerRatingScreen.class);
        intent.putExtra(EmpowerRatingScreen.KEY_CONFIG, config());
        EmpowerRatingScreen screen = Robolectric.buildActivity(EmpowerRatingScreen.class, intent).setup().get();

        screen.getStars().get(1).performClick();
        screen.getRateButton().performClick();

        Intent feedback = shadowOf(screen).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        FeedbackConfig feedbackConfig = feedback.getParcelableExtra(FeedbackActivity.KEY_CONFIG);
        assertEquals(2, feedbackConfig.getRating());
        assertEquals(2, new RatingSettings("v3-").getRatingValue());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void staysClosedOnAnEarlyLaunch() {
        ApplicationDelegateBase.getApplicationSettings().putLong2("application.firstLaunchTime", System.currentTimeMillis());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        checkAndShow(host, config());

        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }
}

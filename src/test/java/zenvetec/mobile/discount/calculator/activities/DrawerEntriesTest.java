/*
 * Starts a real main screen under Robolectric, clicks one drawer entry per test and checks what
 * follows. For history, feedback and the cross-promotion tile, it checks the next started
 * activity's intent. For remove-ads, it checks billing's error callback and the unchanged ad
 * state. For privacy options, it checks the consent form's request count and the activity the form
 * is shown on. The consent test swaps in a test consent status and form through
 * UserMessagingPlatform, which keeps them across tests, so an @After method puts back a
 * not-required status with no form.
 */
package zenvetec.mobile.discount.calculator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.ump.ConsentForm;
import com.zenrolio.foundation.android.market.PurchaseBehavior;
import com.zenrolio.foundation.applicationmanagement.market.ErrorType;
import com.zenrolio.foundation.applicationmanagement.market.IPurchaseStatusUpdater;
import com.zenrolio.foundation.applicationmanagement.market.Product;
import com.zenrolio.foundation.applicationmanagement.market.Sku;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.ads.Config;

/**
 * The drawer's entries other than About: each does what it names from a running main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerEntriesTest {

    /**
     * Builds the activity through create, start and resume, then drains the main looper so work
     * the screen posts during start-up has run before a test clicks anything.
     */
    private static MainActivity startMainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @After
    public void forgetTestConsent() {
        // Runs after every test, including those that never set consent; a null form means no form
        // is offered.
        UserMessagingPlatform.setTestConsent(ConsentInformation.ConsentStatus.NOT_REQUIRED, null);
    }

    @Test
    public void historyEntryOpensTheHistoryScreen() {
        MainActivity activity = startMainScreen();
        activity.findViewById(R.id.menuHistory).performClick();

        // getNextStartedActivity returns the oldest intent not yet read and consumes it; null here
        // would mean the click started nothing, and the next line would throw.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void removeAdsEntryGoesToBillingAndAdsStayOn() {
        MainActivity activity = startMainScreen();
        List<ErrorType> answers = new ArrayList<>();
        // Observes on behalf of this activity; only the error callback records anything, so
        // answers counts billing's failure replies and ignores every other callback.
        PurchaseBehavior.getInstance().observe(activity, new IPurchaseStatusUpdater() {
            @Override public void onPurchaseCompleted(Product product) { }
            @Override public void onPurchaseRestored(Product product) { }
            @Override public void onPurchaseRevoked(Product product) { }
            @Override public void onNotPurchased(Product product) { }
            @Override public void onSkusLoaded(List<? extends Sku> skus) { }

            @Override
            public void onPurchaseError(ErrorType errorType, String message, boolean cancelled) {
                answers.add(errorType);
            }
        });

        activity.findViewById(R.id.menuRemoveAds).performClick();
        // The billing reply arrives through the main looper, so the looper must be drained before
        // answers is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Billing answered: the purchase did not go through.
        assertEquals(1, answers.size());
        // Three views of the same outcome: the stored flag, the activity's own switch and the
        // banner container all must still show ads.
        assertFalse(PurchaseBehavior.getInstance().storage.isPurchased(Config.adsDisabledPurchase));
        assertTrue(activity.isAdsEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ads_container).getVisibility());
    }

    @Test
    public void privacyOptionsEntryShowsThePrivacyOptionsForm() {
        List<Activity> shownOn = new ArrayList<>();
        // The form records the activity it is shown on and reports dismissal at once with a null
        // error, so the whole flow finishes within the click.
        ConsentForm form = (formActivity, dismissedListener) -> {
            shownOn.add(formActivity);
            dismissedListener.onConsentFormDismissed(null);
        };
        MainActivity activity = startMainScreen();
        // Set after the screen starts, so start-up runs under the previous consent state and only
        // the entry's click meets the OBTAINED status and this form.
        UserMessagingPlatform.setTestConsent(ConsentInformation.ConsentStatus.OBTAINED, form);
        // The request counter is read before the click and compared after it, so requests made
        // during start-up don't count.
        int requestsBefore = UserMessagingPlatform.getPrivacyOptionsFormRequests();

        activity.findViewById(R.id.menuPrivacyOptions).performClick();

        assertEquals(requestsBefore + 1, UserMessagingPlatform.getPrivacyOptionsFormRequests());
        assertEquals(1, shownOn.size());
        // The form must be shown on the very activity the consent controller holds, checked by
        // identity rather than equality.
        assertSame(activity.consentController.activity, shownOn.get(0));
    }

    @Test
    public void feedbackEntrySendsAnEmailToTheFeedbackAddress() {
        MainActivity activity = startMainScreen();
        activity.findViewById(R.id.menuFeedback).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        // Either send action is accepted, as long as the data URI starts with mailto: followed by
        // the address from string resources.
        assertTrue(Intent.ACTION_SENDTO.equals(started.getAction())
                || Intent.ACTION_SEND.equals(started.getAction()));
        String address = activity.getString(R.string.feedback_email);
        assertTrue(started.getData().toString().startsWith("mailto:" + address));
    }

    @Test
    public void crossPromotionAppOpensItsStorePage() {
        MainActivity activity = startMainScreen();
        ViewGroup appList = activity.findViewById(R.id.cross_promotion_app_list);
        // Child 0 is the list's header; the app tiles follow it.
        appList.getChildAt(1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The URI itself is the failure message; the check passes for a web link to the store or
        // for a link with the market scheme.
        assertTrue(started.getData().toString(),
                started.getData().toString().contains("play.google.com")
                        || "market".equals(started.getData().getScheme()));
    }
}

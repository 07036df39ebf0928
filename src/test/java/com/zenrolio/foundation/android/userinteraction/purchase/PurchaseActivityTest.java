/*
 * Starts PurchaseActivity through its StartPurchase contract, with a config for the ads-disabled
 * purchase and the placement "drawer". It checks that the purchase button is shown and that the
 * features list holds three items. Pressing close must finish the activity with RESULT_OK and a
 * result that the contract parses as no purchase, carrying the placement back.
 */
package com.zenrolio.foundation.android.userinteraction.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zenvetec.mobile.discount.calculator.CalculatorApplication;
import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.ads.Config;

/**
 * The purchase screen as its StartPurchase contract starts it: it opens with its layout, lists
 * the no-ads, configured and support features, and closing it reports no purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    @Test
    public void opensWithItsLayoutAndClosesWithoutPurchase() {
        CalculatorApplication app = (CalculatorApplication) RuntimeEnvironment.getApplication();
        // The sixth argument, "drawer", is the placement that comes back in the result under
        // EXTRA_PLACEMENT.
        PurchaseConfig config = new PurchaseConfig(Config.adsDisabledPurchase, R.string.app_name,
                "History", "Keep every calculation", "", "drawer", R.style.Theme_Purchase,
                R.style.Theme_Purchase_NoInternetDialog, false, false, false, null, false);
        // Built by the contract's createIntent, as an activity result launcher would build it.
        Intent intent = new PurchaseActivity.StartPurchase().createIntent(app, config);

        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content frame's first child is the screen's inflated layout.
        View root = content.getChildAt(0);
        assertTrue(root.findViewById(R.id.purchase_button).isShown());
        RecyclerView features = root.findViewById(R.id.features);
        // Three features: no-ads, the configured "History" one, and support.
        assertEquals(3, features.getAdapter().getItemCount());

        activity.findViewById(R.id.close_button).performClick();
        assertTrue(activity.isFinishing());
        // Closing still sets RESULT_OK, so a purchase can only be told apart through parseResult
        // on the intent.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertFalse(new PurchaseActivity.StartPurchase().parseResult(Activity.RESULT_OK, result));
        assertEquals("drawer", result.getStringExtra(PurchaseActivity.EXTRA_PLACEMENT));
    }
}

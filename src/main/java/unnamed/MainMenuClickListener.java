/*
 * Dispatches clicks from the main screen's menu and drawer, with the kind set at construction
 * choosing the action. Each branch except kind 5 first logs an analytics event. The actions are:
 * the about screen, opening the start drawer, history with or without closing the drawer, the
 * remove-ads purchase, the privacy options form, and a feedback email. Branches that leave the
 * current view close the drawer after starting their action.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenrolio.foundation.android.market.PurchaseBehavior;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;
import com.zenrolio.foundation.android.utils.IntentUtils;
import com.zenrolio.foundation.applicationmanagement.market.Product;
import com.google.android.ump.UserMessagingPlatform;

import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.activities.AboutActivity;
import zenvetec.mobile.discount.calculator.activities.HistoryActivity;
import zenvetec.mobile.discount.calculator.activities.MainActivity;
import zenvetec.mobile.discount.calculator.ads.Config;
import zenvetec.mobile.discount.calculator.utils.Analytics;
import zenvetec.mobile.discount.calculator.utils.AppEvent;

public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MainActivity mainActivity = activity;
                int number = MainActivity.DEFAULT_VALUE;
                Analytics.logEvent(AppEvent.aboutOpen);
                mainActivity.startActivity(new Intent(mainActivity, AboutActivity.class));
                mainActivity.drawerLayout.closeDrawers();
                return;
            }
            // Logs settingsOpen but opens the start-side drawer instead of launching a screen.
            case 1: {
                MainActivity mainActivity = activity;
                int number = MainActivity.DEFAULT_VALUE;
                Analytics.logEvent(AppEvent.settingsOpen);
                CrossPromotionDrawerLayout layout = mainActivity.drawerLayout;
                // 8388611 is Gravity.START
                View drawerView = layout.findDrawerWithGravity(8388611);
                // When no drawer is attached at that gravity, ErrorUtils.fail receives the
                // gravity's string form and the message, and nothing is opened.
                if (drawerView != null) {
                    layout.openDrawer(drawerView);
                } else {
                    ErrorUtils.fail(CrossPromotionDrawerLayout.gravityToString(8388611), "No drawer view found with gravity ");
                }
                return;
            }
            case 2: {
                MainActivity mainActivity = activity;
                int number = MainActivity.DEFAULT_VALUE;
                Analytics.logEvent(AppEvent.historyOpen);
                // Request code 1 comes back with the history result to the activity's result
                // callback.
                mainActivity.startActivityForResult(new Intent(mainActivity, HistoryActivity.class), 1);
                return;
            }
            // Same as case 2, but also closes the drawer.
            case 3: {
                MainActivity mainActivity = activity;
                int number = MainActivity.DEFAULT_VALUE;
                Analytics.logEvent(AppEvent.historyOpen);
                mainActivity.startActivityForResult(new Intent(mainActivity, HistoryActivity.class), 1);
                mainActivity.drawerLayout.closeDrawers();
                return;
            }
            case 4: {
                MainActivity mainActivity = activity;
                int number = MainActivity.DEFAULT_VALUE;
                Analytics.logEvent(AppEvent.purchaseClick);
                // Buys the configured ads-disabled product through the shared PurchaseBehavior
                // client, with the activity as host.
                Product.Purchase removeAdsProduct = Config.adsDisabledPurchase;
                PurchaseBehavior instance = PurchaseBehavior.Companion.getInstance();
                instance.client.purchase(mainActivity, removeAdsProduct);
                mainActivity.drawerLayout.closeDrawers();
                return;
            }
            case 5: {
                MainActivity mainActivity = activity;
                int number = MainActivity.DEFAULT_VALUE;
                // The form is shown on the consent controller's activity. The drawer closes right
                // after the call returns, without waiting for the form to be dismissed.
                UserMessagingPlatform.showPrivacyOptionsForm(mainActivity.consentController.activity, new ConsentFormDismissListener());
                mainActivity.drawerLayout.closeDrawers();
                return;
            }
            // Reached for kind 6 and any other value outside 0 to 5.
            default: {
                MainActivity mainActivity = activity;
                int number = MainActivity.DEFAULT_VALUE;
                Analytics.logEvent(AppEvent.feedbackClick);
                // The address comes from the feedback_email string resource, and the two empty
                // strings fill the remaining text arguments.
                IntentUtils.sendEmail(mainActivity, mainActivity.getString(R.string.feedback_email), "", "");
                mainActivity.drawerLayout.closeDrawers();
            }
        }
    }

    public MainMenuClickListener(MainActivity mainActivity, int n) {
        kind = n;
        activity = mainActivity;
    }
}

/*
 * Handles the two buttons of the purchase screen, with the kind set at construction choosing the
 * action. Kind 0 logs PurchaseClose with the placement, plays the feedback player and goes back.
 * Any other kind logs PurchaseInitiate with the product id, the placement and a range label for
 * the time spent on the screen. It then plays the player and starts a purchase of the configured
 * product through the shared PurchaseBehavior client.
 */
package unnamed;

import android.view.View;

import com.zenrolio.foundation.analytics.AnalyticsUtils;
import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.android.analytics.event.RedistAnalyticsEvent;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.market.PurchaseBehavior;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.Calendar;

import kotlin.reflect.KProperty;

public final class PurchaseClickListener implements View.OnClickListener {
    public final PurchaseActivity activity;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PurchaseActivity purchaseActivity = activity;
                KProperty[] kPropertyArr = PurchaseActivity.delegatedProperties;
                // The placement comes from the activity's current config, so close events carry
                // the same placement as initiate events.
                Param[] paramArr = new Param[]{MiscUtils.createParam(Param.Companion, "placement", purchaseActivity.getConfig().placement, null)};
                UsageLogger.Instance.logEvent(new RedistAnalyticsEvent("PurchaseClose", paramArr));
                purchaseActivity.feedbackPlayer.play();
                purchaseActivity.getOnBackPressedDispatcher().b();
                return;
            }
            // Reached for kind 1 and any value other than 0.
            default: {
                PurchaseActivity purchaseActivity = activity;
                KProperty[] kPropertyArr = PurchaseActivity.delegatedProperties;
                // Elapsed time is now minus the activity's start time in milliseconds. For
                // example, 90000 ms since start is passed to getCommonRangeLabel, which supplies
                // the label text.
                String duration = AnalyticsUtils.getCommonRangeLabel(Calendar.getInstance().getTimeInMillis() - purchaseActivity.startTimeMillis);
                // Only the first Param goes through createParam; the other two are built directly
                // with a null third argument.
                Param[] paramArr = new Param[]{MiscUtils.createParam(Param.Companion, "product", purchaseActivity.getConfig().product.getProductId(), null), new Param("placement", purchaseActivity.getConfig().placement, null), new Param("timeRange", duration, null)};
                UsageLogger.Instance.logEvent(new RedistAnalyticsEvent("PurchaseInitiate", paramArr));
                purchaseActivity.feedbackPlayer.play();
                PurchaseBehavior instance = PurchaseBehavior.Companion.getInstance();
                Product product = purchaseActivity.getConfig().product;
                String tag = purchaseActivity.getConfig().tag;
                // The purchase is started after the event is logged and the player played, so the
                // event is recorded even if the purchase flow fails.
                instance.client.purchase(purchaseActivity, product);
            }
        }
    }

    public PurchaseClickListener(PurchaseActivity purchaseActivity, int n) {
        kind = n;
        activity = purchaseActivity;
    }
}

/*
 * Handles a click on a DiscountTaxView by moving the seek bar of the view's current mode one step,
 * copying the new percentage back into the view and logging an analytics event. Only Mode.DISCOUNT
 * drives the discount bar; every other mode drives the tax bar. Events are named DiscountChange or
 * TaxChange and carry a single Action parameter of Decrease or Increase.
 */
package unnamed;

import android.view.View;

import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent;
import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;

import zenvetec.mobile.discount.calculator.utils.AppEvent;
import zenvetec.mobile.discount.calculator.views.DiscountTaxView;
import zenvetec.mobile.discount.calculator.views.Mode;

public final class DiscountTaxClickListener implements View.OnClickListener {
    // 0 decreases the value, anything else increases it.
    public final int selector;


    public final DiscountTaxView view;

    public DiscountTaxClickListener(DiscountTaxView view, int selector) {
        this.selector = selector;
        this.view = view;
    }

    @Override
    public final void onClick(View view2) {
        Mode discountMode = Mode.DISCOUNT;
        DiscountTaxView discountTaxView = this.view;
        int i = this.selector;
        UsageLogger.Instance instance = UsageLogger.Instance;
        switch (i) {
            case 0:
                // The seek bar is moved before its percentage is read, so the value passed to the
                // view already includes this click's step.
                if (discountTaxView.mode == discountMode) {
                    discountTaxView.discountSeekBar.decrementProgress();
                    // The discount percent is rounded with Math.round, so a bar reading of 12.5
                    // becomes 13 and 12.4 becomes 12; the tax path passes its reading unrounded.
                    discountTaxView.setDiscountPercent(Math.round(discountTaxView.discountSeekBar.getPercentProgress()));
                    AnalyticsEvent event = AppEvent.historySave;
                    Param[] adParams = {MiscUtils.createParam(Param.Companion, "Action", "Decrease", null)};
                    instance.logEvent(new AnalyticsEvent("DiscountChange", adParams));
                    return;
                }

                discountTaxView.taxSeekBar.decrementProgress();
                discountTaxView.setTaxPercent(discountTaxView.taxSeekBar.getPercentProgress());
                AnalyticsEvent event2 = AppEvent.historySave;
                Param[] adParams2 = {MiscUtils.createParam(Param.Companion, "Action", "Decrease", null)};
                instance.logEvent(new AnalyticsEvent("TaxChange", adParams2));
                return;

            default:
                if (discountTaxView.mode == discountMode) {
                    discountTaxView.discountSeekBar.incrementProgress();
                    discountTaxView.setDiscountPercent(Math.round(discountTaxView.discountSeekBar.getPercentProgress()));
                    AnalyticsEvent event3 = AppEvent.historySave;
                    Param[] adParams3 = {MiscUtils.createParam(Param.Companion, "Action", "Increase", null)};
                    instance.logEvent(new AnalyticsEvent("DiscountChange", adParams3));
                    return;
                }

                // Mirrors the decrease path with incrementProgress in place of decrementProgress;
                // any selector other than 0 lands here.
                discountTaxView.taxSeekBar.incrementProgress();
                discountTaxView.setTaxPercent(discountTaxView.taxSeekBar.getPercentProgress());
                AnalyticsEvent event4 = AppEvent.historySave;
                Param[] adParams4 = {MiscUtils.createParam(Param.Companion, "Action", "Increase", null)};
                instance.logEvent(new AnalyticsEvent("TaxChange", adParams4));

        }
    }
}

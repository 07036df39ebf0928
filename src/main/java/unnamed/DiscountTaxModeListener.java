/*
 * Listener that updates a discount/tax view from two sources: slider values that arrive as Floats
 * through Action1, and mode clicks from the animated container. On a click it first notifies the
 * input panel if the mode differs, then stores the new mode and logs a "ModeSelect" analytics
 * event.
 */
package unnamed;

import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent;
import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;

import zenvetec.mobile.discount.calculator.HorizontalAnimatedContainer;
import zenvetec.mobile.discount.calculator.utils.AppEvent;
import zenvetec.mobile.discount.calculator.views.BaseDiscountTaxView;
import zenvetec.mobile.discount.calculator.views.DiscountTaxView;
import zenvetec.mobile.discount.calculator.views.Mode;

import rx.functions.Action1;

public final class DiscountTaxModeListener implements Action1, HorizontalAnimatedContainer.OnModeClickListener {
    public final int variant;
    public final DiscountTaxView view;

    public DiscountTaxModeListener(DiscountTaxView discountTaxView, int i) {
        this.variant = i;
        this.view = discountTaxView;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        DiscountTaxView discountTaxView = this.view;
        Float f = (Float) obj;
        // Variant 0 rounds to a whole discount percent, so 12.6f becomes 13 and 12.4f becomes 12.
        // The tax path keeps the fractional value.
        switch (this.variant) {
            case 0:
                int i = DiscountTaxView.DEFAULT_MODE_INDEX;
                discountTaxView.setDiscountPercent(Math.round(f.floatValue()));
                return;
            default:
                int i2 = DiscountTaxView.DEFAULT_MODE_INDEX;
                discountTaxView.setTaxPercent(f);
                return;
        }
    }

    @Override // zenvetec.mobile.discount.calculator.HorizontalAnimatedContainer.OnModeClickListener
    public void onModeClick(Mode mode) {
        DiscountTaxView discountTaxView = this.view;
        // The listener is called only when the clicked mode differs from the stored one and a
        // listener is set. The view's mode field is updated afterwards, so the listener still sees
        // the old mode there.
        if (mode != discountTaxView.mode) {
            BaseDiscountTaxView.OnInputPanelDataListener onInputPanelDataListener = discountTaxView.inputPanelDataListener;
            if (onInputPanelDataListener != null) {
                onInputPanelDataListener.onModeChanged(mode);
            }
        }
        UsageLogger.Instance usageLogger = UsageLogger.Instance;
        // Any mode other than DISCOUNT is treated as TAXES.
        if (mode == Mode.DISCOUNT) {
            discountTaxView.mode = Mode.DISCOUNT;
            AnalyticsEvent historySave = AppEvent.historySave;
            // The event is logged on every click, including repeat clicks on the mode that is
            // already active.
            usageLogger.logEvent(new AnalyticsEvent("ModeSelect", new Param[]{MiscUtils.createParam(Param.Companion, "Mode", "DISCOUNT", null)}));
            return;
        }
        discountTaxView.mode = Mode.TAXES;
        AnalyticsEvent historySave = AppEvent.historySave;
        usageLogger.logEvent(new AnalyticsEvent("ModeSelect", new Param[]{MiscUtils.createParam(Param.Companion, "Mode", "TAXES", null)}));
    }
}

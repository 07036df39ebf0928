/*
 * Opens the input dialog for a discount and tax view: a click with kind 0 requests Mode.DISCOUNT
 * and any other kind requests Mode.TAXES from the view's inputPanelDataListener.
 */
package unnamed;

import android.view.View;

import zenvetec.mobile.discount.calculator.views.BaseDiscountTaxView;
import zenvetec.mobile.discount.calculator.views.Mode;
import zenvetec.mobile.discount.calculator.views.ModernDiscountTaxView;

public final class ModeClickListener implements View.OnClickListener {
    public final int kind;
    public final ModernDiscountTaxView view;

    public ModeClickListener(ModernDiscountTaxView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    /**
     * The clicked View parameter shadows the field and is ignored; this.view always refers to the
     * ModernDiscountTaxView given at construction.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int i = ModernDiscountTaxView.$stable;
                // The listener is read at click time, so one set after construction is used, and a
                // null listener makes the click do nothing.
                BaseDiscountTaxView.OnInputPanelDataListener listener = this.view.inputPanelDataListener;
                if (listener != null) {
                    listener.onInputDialogRequested(Mode.DISCOUNT);
                }
                return;
            default:
                int j = ModernDiscountTaxView.$stable;
                BaseDiscountTaxView.OnInputPanelDataListener listener2 = this.view.inputPanelDataListener;
                if (listener2 != null) {
                    listener2.onInputDialogRequested(Mode.TAXES);
                }
                return;
        }
    }
}

/*
 * Base for the discount and tax input panel. Each constructor calls initViews, so a subclass
 * builds its children during construction. One optional listener receives the panel's mode,
 * percent and input-dialog events.
 */
package zenvetec.mobile.discount.calculator.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseDiscountTaxView extends ConstraintLayout {
    /**
     * May be null; callers in the panel check it before use.
     */
    public OnInputPanelDataListener inputPanelDataListener;

    public BaseDiscountTaxView(Context context) {
        super(context);
        initViews();
    }

    public BaseDiscountTaxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BaseDiscountTaxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs inside the superclass constructor, before the subclass's own field initializers. A
     * field with an explicit initializer is therefore reassigned after initViews returns.
     */
    public abstract void initViews();

    public abstract void setDiscountPercent(float discountPercent);

    public abstract void setTaxPercent(float taxPercent);

    public abstract void animateModeChange(Mode mode, float currentValue, float nextValue);

    public void setOnInputPanelDataListener(OnInputPanelDataListener inputPanelDataListener) {
        this.inputPanelDataListener = inputPanelDataListener;
    }

    /**
     * Receives mode switches and percent changes from the panel, and its requests to type a
     * mode's percent in the input dialog.
     */
    public interface OnInputPanelDataListener {
        void onModeChanged(Mode mode);

        void onTaxChanged(float taxPercent);

        void onDiscountChanged(float discountPercent);

        void onInputDialogRequested(Mode mode);
    }
}

/*
 * Handles the equals result. It reports SUCCESS or ERROR to the keypad's listener and writes the
 * formatted result or an error string into displayText. It then reports the new text and numeric
 * value.
 */
package zenvetec.mobile.discount.calculator.views;

import java.math.BigDecimal;
import java.math.RoundingMode;

import zenvetec.mobile.discount.calculator.Calculator;
import zenvetec.mobile.discount.calculator.R;

class EqualsResultListener implements Calculator.OnCalculationListener {

    public final KeypadView keypadView;

    public EqualsResultListener(KeypadView keypadView) {
        this.keypadView = keypadView;
    }

    @Override
    public void onError() {
        KeypadView.OnKeypadDataListener onKeypadDataListener = keypadView.listener;
        if (onKeypadDataListener != null) {
            onKeypadDataListener.onCalculationStatus(CalculationStatus.ERROR);
        }
        // Only the shown text changes; displayText keeps the typed expression.
        keypadView.notifyTextChanged(keypadView.getResources().getString(R.string.calculation_error));
    }

    @Override
    public void onResult(double result) {
        // Infinity or not-a-number, e.g. from dividing by zero, is shown as an error and stored in
        // displayText.
        if (Double.isInfinite(result) || Double.isNaN(result)) {
            KeypadView.OnKeypadDataListener onKeypadDataListener = keypadView.listener;
            if (onKeypadDataListener != null) {
                onKeypadDataListener.onCalculationStatus(CalculationStatus.ERROR);
            }

            keypadView.displayText = keypadView.getResources().getString(R.string.calculation_error);
        } else {
            KeypadView.OnKeypadDataListener onKeypadDataListener = keypadView.listener;
            if (onKeypadDataListener != null) {
                onKeypadDataListener.onCalculationStatus(CalculationStatus.SUCCESS);
            }

            // Non-whole results are rounded half up to five decimals, e.g. 2/3 gives 0.66667. The
            // digits come from Double.toString, so trailing zeros are dropped, e.g. 0.5 stays 0.5.
            double rounded = new BigDecimal(result).setScale(5, RoundingMode.HALF_UP).doubleValue();
            // Example: 12.0 equals its floor 12 and shows "12"; 12.5 differs from its floor and
            // shows 12.5.
            int floor = (int) Math.floor(result);
            StringBuilder text = new StringBuilder();
            // Whole numbers are shown without a fractional part
            if (result - floor == 0.0d) {
                text.append(floor);
            } else {
                text.append(rounded);
            }

            // Example: with ',' as separator, 0.66667 is shown as 0,66667.
            keypadView.displayText = text.toString().replace('.', keypadView.decimalSeparator);
        }

        keypadView.notifyTextChanged(keypadView.displayText);
        // Reports the value just computed; infinity and not-a-number are reported as 0, as
        // evaluate() does.
        float value = Double.isInfinite(result) || Double.isNaN(result) ? 0.0f : (float) result;
        keypadView.displayValue = value;
        KeypadView.OnKeypadDataListener onKeypadDataListener = keypadView.listener;
        if (onKeypadDataListener != null) {
            onKeypadDataListener.onValueChanged(value);
        }
    }
}

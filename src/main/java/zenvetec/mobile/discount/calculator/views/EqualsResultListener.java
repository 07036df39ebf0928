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
        CalculationStatus calculationStatus = CalculationStatus.ERROR;
        zenvetec.mobile.discount.calculator.views.KeypadView.OnKeypadDataListener onKeypadDataListener = this.keypadView.listener;
        if (onKeypadDataListener != null) {
            onKeypadDataListener.onCalculationStatus(calculationStatus);
        }
        KeypadView keypadView = this.keypadView;
        // On error, the error string is shown, but displayText keeps the expression.
        keypadView.notifyTextChanged(keypadView.getResources().getString(R.string.calculation_error));
    }

    @Override
    public void onResult(double d) {
        // Infinity or not-a-number, e.g. from dividing by zero, is shown as an error and stored in
        // displayText.
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            KeypadView keypadView = this.keypadView;
            CalculationStatus calculationStatus = CalculationStatus.ERROR;
            zenvetec.mobile.discount.calculator.views.KeypadView.OnKeypadDataListener onKeypadDataListener = keypadView.listener;
            if (onKeypadDataListener != null) {
                onKeypadDataListener.onCalculationStatus(calculationStatus);
            }

            keypadView.displayText = keypadView.getResources().getString(R.string.calculation_error);
        } else {
            KeypadView keypadView2 = this.keypadView;
            CalculationStatus calculationStatus2 = CalculationStatus.SUCCESS;
            zenvetec.mobile.discount.calculator.views.KeypadView.OnKeypadDataListener onKeypadDataListener2 = keypadView2.listener;
            if (onKeypadDataListener2 != null) {
                onKeypadDataListener2.onCalculationStatus(calculationStatus2);
            }

            // Rounds to 5 places half-up, so 0.1234567 shows as 0.12346.
            double rounded = new BigDecimal(d).setScale(5, RoundingMode.HALF_UP).doubleValue();
            // The int cast saturates, so values beyond the int range are shown in rounded form
            // rather than as whole numbers.
            int floor = (int) Math.floor(d);
            StringBuilder sb = new StringBuilder();
            // Whole numbers are shown without a fractional part
            if (d - floor == 0.0d) {
                sb.append(floor);
            } else {
                sb.append(rounded);
            }

            String sb2 = sb.toString();
            KeypadView keypadView3 = this.keypadView;
            // Converts back to the locale separator so the result can be edited and evaluated
            // again.
            keypadView2.displayText = sb2.replace('.', keypadView3.decimalSeparator);
        }

        KeypadView keypadView4 = this.keypadView;
        keypadView4.notifyTextChanged(keypadView4.displayText);
        // Reports the value just computed; infinity is reported as 0, as evaluate() does.
        float f = Double.isInfinite(d) ? 0.0f : (float) d;
        keypadView4.displayValue = f;
        zenvetec.mobile.discount.calculator.views.KeypadView.OnKeypadDataListener onKeypadDataListener3 = keypadView4.listener;
        if (onKeypadDataListener3 != null) {
            onKeypadDataListener3.onValueChanged(f);
        }
    }
}

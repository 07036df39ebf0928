/*
 * Calculator keypad view that keeps the typed expression in displayText and the last evaluated
 * number in displayValue. Clicks reach handleButton through the ViewClickListener attached in
 * onAttachedToWindow. handleButton edits displayText through appendDigits, appendOperator, clear
 * or backspace, has Calculator evaluate the expression, then reports displayValue to the
 * OnKeypadDataListener. Each Mode has its own slot in statuses: after equals that slot is
 * TO_CLEAR, so the next digit starts a new expression while the next operator keeps the shown
 * text. Every text change goes to the listener through notifyTextChanged.
 */
package zenvetec.mobile.discount.calculator.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import zenvetec.mobile.discount.calculator.Calculator;
import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.formatter.DecimalFormatter;

import listeners.ViewClickListener;

public class KeypadView extends ConstraintLayout {

    public enum Status {
        NORMAL,
        TO_CLEAR,
    }

    /**
     * Last evaluated value; infinity or not-a-number is stored as 0.
     */
    public float displayValue;
    public OnKeypadDataListener listener;
    public String displayText;
    /**
     * Index into statuses; setMode sets it to a Mode ordinal, and the array's two slots match
     * Mode's two constants.
     */
    public int modeIndex = 0;
    /**
     * True when displayText ends with an operator just typed, so the next operator replaces it.
     */
    public boolean afterOperator;
    public Status[] statuses = new Status[]{Status.NORMAL, Status.NORMAL};
    /**
     * Separator shown on and typed by the dot key, read from DecimalFormatter when the layout is
     * inflated.
     */
    public char decimalSeparator;
    public ViewClickListener clickListener;

    public KeypadView(Context context) {
        super(context);
        // Starts empty, whereas clear and reset set "0".
        displayText = "";
        clickListener = new ViewClickListener(this, 1);
        inflateLayout();
    }

    public KeypadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        displayText = "";
        clickListener = new ViewClickListener(this, 0);
        inflateLayout();
    }

    public KeypadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        displayText = "";
        clickListener = new ViewClickListener(this, 2);
        inflateLayout();
    }

    /**
     * Dispatches on the clicked view's id. After any id, matched or not, the current displayValue
     * is reported to the listener.
     */
    public static void handleButton(KeypadView keypadView, View view) {
        switch (view.getId()) {
            case R.id.buttonClear:
                keypadView.clear();

                break;
            case R.id.button8:
                keypadView.appendDigits("8");
                break;
            case R.id.button5:
                keypadView.appendDigits("5");
                break;
            case R.id.button2:
                keypadView.appendDigits("2");
                break;
            case R.id.buttonMinus:
                keypadView.appendOperator("-");
                break;
            case R.id.button0:
                keypadView.appendDigits("0");
                break;
            case R.id.button6:
                keypadView.appendDigits("6");
                break;
            case R.id.button9:
                keypadView.appendDigits("9");
                break;
            case R.id.button3:
                keypadView.appendDigits("3");
                break;
            case R.id.buttonBackspace:
                // After equals, backspace clears the whole expression instead of one character.
                if (keypadView.statuses[keypadView.modeIndex] == Status.TO_CLEAR) {
                    keypadView.clear();
                } else {
                    int length = keypadView.displayText.length();
                    // Removing the only remaining character goes through clear and leaves "0"; an
                    // empty text is left alone.
                    if (length > 1) {
                        String substring = keypadView.displayText.substring(0, length - 1);
                        keypadView.displayText = substring;
                        keypadView.notifyTextChanged(substring);
                    } else if (length == 1) {
                        keypadView.clear();
                    }
                    String text = keypadView.displayText;
                    // Recomputed from the new last character: "12+3" becomes "12+", which makes
                    // afterOperator true again.
                    keypadView.afterOperator = !text.isEmpty() && "+-\u00d7\u00f7".indexOf(text.charAt(text.length() - 1)) >= 0;
                }

                keypadView.evaluate();
                break;
            case R.id.buttonDiv:
                keypadView.appendOperator("\u00f7");
                break;
            case R.id.buttonEqual:
                // EqualsResultListener writes the result text into displayText. TO_CLEAR then
                // makes the next digit restart and the next operator continue from that text.
                Calculator.calculate(keypadView.calculatorExpression(), new EqualsResultListener(keypadView));

                keypadView.statuses[keypadView.modeIndex] = Status.TO_CLEAR;

                break;
            case R.id.button00:
                keypadView.appendDigits("00");
                break;
            case R.id.button1:
                keypadView.appendDigits("1");
                break;
            case R.id.buttonDot:
                // calculatorExpression turns the typed separator back into '.'.
                keypadView.appendDigits(String.valueOf(keypadView.decimalSeparator));
                break;
            case R.id.buttonPlus:
                keypadView.appendOperator("+");
                break;
            case R.id.buttonMul:
                keypadView.appendOperator("\u00d7");
                break;
            case R.id.button4:
                keypadView.appendDigits("4");
                break;
            case R.id.button7:
                keypadView.appendDigits("7");
                break;
        }
        OnKeypadDataListener onKeypadDataListener = keypadView.listener;
        if (onKeypadDataListener != null) {
            onKeypadDataListener.onValueChanged(keypadView.displayValue);
        }
    }

    public final void clear() {
        displayText = "0";
        displayValue = 0.0f;
        notifyTextChanged("0");

        statuses[modeIndex] = Status.NORMAL;
    }

    public final void inflateLayout() {
        decimalSeparator = DecimalFormatter.getInstance().decimalSeparator;

        View.inflate(getContext(), R.layout.keypad_layout_modern, this);
    }

    /**
     * Maps the display form to the form passed to Calculator: × becomes * and the separator
     * becomes '.'. For example, "1,5×2" with ',' becomes "1.5*2"; ÷ is passed unchanged.
     */
    private String calculatorExpression() {
        return displayText.replace('\u00d7', '*').replace(decimalSeparator, '.');
    }

    /**
     * Errors are ignored here so a half-typed expression keeps the previous value; infinity and
     * not-a-number are reported as 0.
     */
    public final void evaluate() {
        Calculator.calculate(calculatorExpression(), new Calculator.OnCalculationListener() {
            @Override
            public void onError() {
            }

            @Override
            public void onResult(double result) {
                float value;
                if (Double.isInfinite(result) || Double.isNaN(result)) {
                    value = 0.0f;
                } else {
                    value = (float) result;
                }

                displayValue = value;
                OnKeypadDataListener onKeypadDataListener = listener;
                if (onKeypadDataListener != null) {
                    onKeypadDataListener.onValueChanged(value);
                }
            }
        });
    }

    /**
     * Unlike clear, also reports the value to the listener, and it resets statuses[0] whatever
     * modeIndex is.
     */
    public final void reset() {
        displayText = "0";
        displayValue = 0.0f;
        statuses[0] = Status.NORMAL;
        notifyTextChanged("0");
        OnKeypadDataListener onKeypadDataListener = listener;
        if (onKeypadDataListener != null) {
            onKeypadDataListener.onValueChanged(displayValue);
        }
    }

    public final void notifyTextChanged(String text) {
        OnKeypadDataListener onKeypadDataListener = listener;
        if (onKeypadDataListener != null) {
            onKeypadDataListener.onTextChanged(text);
        }
    }

    public final void appendOperator(String operator) {
        // Leaving TO_CLEAR without clearing lets a shown result serve as the first operand.
        if (statuses[modeIndex] == Status.TO_CLEAR) {
            statuses[modeIndex] = Status.NORMAL;
        }

        // An operator directly after another one replaces it
        if (afterOperator) {
            int length = displayText.length();
            // Example: "12+" followed by "-" becomes "12-".
            if (length > 0) {
                displayText = displayText.substring(0, length - 1);
            }
        }

        String text = displayText + operator;
        displayText = text;
        notifyTextChanged(text);

        afterOperator = true;
    }

    public final void appendDigits(String digits) {
        // After equals, the old text is cleared to "0" before the digits are appended.
        if (statuses[modeIndex] == Status.TO_CLEAR) {
            clear();
        }

        String text = displayText + digits;
        displayText = text;
        notifyTextChanged(text);

        afterOperator = false;
        // Evaluates after every digit, so displayValue follows the typed expression.
        evaluate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The dot key shows the decimal separator. Listeners are attached here because the
        // constructor has already inflated the buttons.
        Button dotButton = findViewById(R.id.buttonDot);
        dotButton.setText(String.valueOf(DecimalFormatter.getInstance().decimalSeparator));

        findViewById(R.id.button00).setOnClickListener(clickListener);
        findViewById(R.id.button0).setOnClickListener(clickListener);
        findViewById(R.id.button1).setOnClickListener(clickListener);
        findViewById(R.id.button2).setOnClickListener(clickListener);
        findViewById(R.id.button3).setOnClickListener(clickListener);
        findViewById(R.id.button4).setOnClickListener(clickListener);
        findViewById(R.id.button5).setOnClickListener(clickListener);
        findViewById(R.id.button6).setOnClickListener(clickListener);
        findViewById(R.id.button7).setOnClickListener(clickListener);
        findViewById(R.id.button8).setOnClickListener(clickListener);
        findViewById(R.id.button9).setOnClickListener(clickListener);
        dotButton.setOnClickListener(clickListener);
        findViewById(R.id.buttonClear).setOnClickListener(clickListener);
        findViewById(R.id.buttonPlus).setOnClickListener(clickListener);
        findViewById(R.id.buttonMinus).setOnClickListener(clickListener);
        findViewById(R.id.buttonMul).setOnClickListener(clickListener);
        findViewById(R.id.buttonDiv).setOnClickListener(clickListener);
        findViewById(R.id.buttonEqual).setOnClickListener(clickListener);
        findViewById(R.id.buttonBackspace).setOnClickListener(clickListener);
    }

    public void setMode(Mode mode) {
        // DISCOUNT uses statuses[0] and TAXES uses statuses[1].
        modeIndex = mode.ordinal();
    }

    public void setOnInputUpdateListener(OnKeypadDataListener onKeypadDataListener) {
        listener = onKeypadDataListener;
    }

    public void setTextToDisplay(String text) {
        // Replaces the expression and evaluates it. afterOperator is reset as if the text did not
        // end in an operator, and statuses is left unchanged.
        displayText = text;
        notifyTextChanged(text);

        afterOperator = false;
        evaluate();
    }

    /**
     * Receives keypad updates: the status of an equals calculation, each new display text and each
     * new value.
     */
    public interface OnKeypadDataListener {
        void onCalculationStatus(CalculationStatus calculationStatus);

        void onTextChanged(String text);

        void onValueChanged(float value);
    }
}

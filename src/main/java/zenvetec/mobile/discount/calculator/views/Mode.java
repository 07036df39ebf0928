/*
 * Keypad modes; each ordinal selects a slot in KeypadView's statuses array.
 */
package zenvetec.mobile.discount.calculator.views;

public enum Mode {
    DISCOUNT,
    TAXES;

    Mode() {
    }
}

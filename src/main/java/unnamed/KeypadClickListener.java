/*
 * Click handler for the numeric input dialog. Depending on its variant, it sends keypad keys to
 * the dialog, clears the entry, or commits the entered value to the main activity's discount or
 * tax and then closes the dialog.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.activities.MainActivity;
import zenvetec.mobile.discount.calculator.views.InputDialogFragment;
import zenvetec.mobile.discount.calculator.views.Mode;

public final class KeypadClickListener implements View.OnClickListener {
    public final int variant;
    public final InputDialogFragment dialog;

    public KeypadClickListener(InputDialogFragment inputDialogFragment, int variant) {
        this.variant = variant;
        this.dialog = inputDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int keyCode;
        InputDialogFragment inputDialogFragment = this.dialog;
        switch (this.variant) {
            case 0:
                // The double-zero button sends the zero key twice in a row.
                inputDialogFragment.dispatchKey(KeyEvent.KEYCODE_0);
                inputDialogFragment.dispatchKey(KeyEvent.KEYCODE_0);
                return;
            case 1:
                // Clearing resets both the stored value and the shown text, so the two stay in
                // step.
                inputDialogFragment.value = 0.0f;
                inputDialogFragment.inputDisplay.setText("");
                return;
            case 2:
                // If the fragment is no longer attached, there is no activity, so the value is not
                // saved but the dialog is still dismissed.
                MainActivity mainActivity = (MainActivity) inputDialogFragment.getActivity();
                if (mainActivity != null) {
                    Mode mode = inputDialogFragment.mode;
                    float value = inputDialogFragment.value;
                    // Any mode other than DISCOUNT writes to the tax fields. The raw float is
                    // stored in both the activity field and the input view.
                    if (mode == Mode.DISCOUNT) {
                        mainActivity.discount = value;
                        mainActivity.discountTaxInputView.setDiscountPercent(value);
                    } else {
                        mainActivity.tax = value;
                        mainActivity.discountTaxInputView.setTaxPercent(value);
                    }
                }
                inputDialogFragment.dismiss();
                return;
            default:
                // Keypad buttons map to Android key codes
                int id = view.getId();
                if (id == R.id.button0) {
                    // The dot key sends the comma key code.
                    keyCode = KeyEvent.KEYCODE_0;
                } else if (id == R.id.button1) {
                    keyCode = KeyEvent.KEYCODE_1;
                } else if (id == R.id.button2) {
                    keyCode = KeyEvent.KEYCODE_2;
                } else if (id == R.id.button3) {
                    keyCode = KeyEvent.KEYCODE_3;
                } else if (id == R.id.button4) {
                    keyCode = KeyEvent.KEYCODE_4;
                } else if (id == R.id.button5) {
                    keyCode = KeyEvent.KEYCODE_5;
                } else if (id == R.id.button6) {
                    keyCode = KeyEvent.KEYCODE_6;
                } else if (id == R.id.button7) {
                    keyCode = KeyEvent.KEYCODE_7;
                } else if (id == R.id.button8) {
                    keyCode = KeyEvent.KEYCODE_8;
                } else if (id == R.id.button9) {
                    keyCode = KeyEvent.KEYCODE_9;
                } else if (id == R.id.buttonDot) {
                    keyCode = KeyEvent.KEYCODE_COMMA;
                } else {
                    // An id that is none of the keypad buttons yields -1, and -1 is still passed
                    // to dispatchKey.
                    keyCode = id == R.id.buttonBackspace ? KeyEvent.KEYCODE_DEL : -1;
                }
                inputDialogFragment.dispatchKey(keyCode);
                return;
        }
    }
}

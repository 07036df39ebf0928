package unnamed;

import android.view.View;

import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.activities.MainActivity;
import zenvetec.mobile.discount.calculator.views.InputDialogFragment;
import zenvetec.mobile.discount.calculator.views.Mode;

/**
 * Keypad listener for the input dialog; variant selects the action.
 */
public final class KeypadClickListener implements View.OnClickListener {
    public final int variant;
    public final InputDialogFragment dialog;

    public KeypadClickListener(InputDialogFragment inputDialogFragment, int i) {
        this.variant = i;
        this.dialog = inputDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i;
        int i2 = this.variant;
        InputDialogFragment inputDialogFragment = this.dialog;
        switch (i2) {
            case 0:
                // Sends the key code for 0 twice, so this key types "00".
                inputDialogFragment.dispatchKey(7);
                inputDialogFragment.dispatchKey(7);
                return;
            case 1:
                // Clearing resets the stored value and the shown text together so they stay in
                // step.
                inputDialogFragment.value = 0.0f;
                inputDialogFragment.inputDisplay.setText("");
                return;
            case 2:
                // When the dialog is no longer attached to MainActivity, the value is dropped, but
                // the dialog still closes.
                MainActivity mainActivity = (MainActivity) inputDialogFragment.getActivity();
                if (mainActivity != null) {
                    Mode mode = inputDialogFragment.mode;
                    float f = inputDialogFragment.value;
                    if (mode == Mode.DISCOUNT) {
                        mainActivity.discount = f;
                        mainActivity.discountTaxInputView.setDiscountPercent(f);
                    } else {
                        mainActivity.tax = f;
                        mainActivity.discountTaxInputView.setTaxPercent(f);
                    }
                }
                inputDialogFragment.dismiss();
                return;
            default:
                // Keypad buttons map to Android key codes
                int id = view.getId();
                if (id == R.id.button0) {
                    // Key codes follow android.view.KeyEvent: 7 to 16 are the digits 0 to 9, 55 is
                    // the comma key and 67 is delete.
                    i = 7;
                } else if (id == R.id.button1) {
                    i = 8;
                } else if (id == R.id.button2) {
                    i = 9;
                } else if (id == R.id.button3) {
                    i = 10;
                } else if (id == R.id.button4) {
                    i = 11;
                } else if (id == R.id.button5) {
                    i = 12;
                } else if (id == R.id.button6) {
                    i = 13;
                } else if (id == R.id.button7) {
                    i = 14;
                } else if (id == R.id.button8) {
                    i = 15;
                } else if (id == R.id.button9) {
                    i = 16;
                } else if (id == R.id.buttonDot) {
                    i = 55;
                } else {
                    // Any other view id sends -1.
                    i = id == R.id.buttonBackspace ? 67 : -1;
                }
                inputDialogFragment.dispatchKey(i);
                return;
        }
    }
}

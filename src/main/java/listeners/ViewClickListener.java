package listeners;

import android.view.View;

import zenvetec.mobile.discount.calculator.views.KeypadView;

/**
 * Click listener of the keypad buttons; kind tells which KeypadView constructor made it.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final KeypadView keypadView;
    public final int kind;

    public ViewClickListener(KeypadView keypadView, int kind) {
        this.keypadView = keypadView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // kind is not read here: listeners of every kind pass the clicked button to the same
        // handler.
        KeypadView.handleButton(keypadView, view);
    }
}

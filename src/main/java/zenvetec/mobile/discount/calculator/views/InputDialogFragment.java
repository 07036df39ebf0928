/*
 * Dialog with an on-screen keypad for typing a discount or tax percent. onCreate reads the mode
 * and starting value from the arguments, and onCreateView inflates the layout and clears the
 * window title and background. onResume sizes the window from the screen width, and onViewCreated
 * fills the display and wires the keys. Keys reach the EditText through dispatchKey. The text
 * watcher trims leading zeros, rejects values above 100 and keeps value in step with the text.
 */
package zenvetec.mobile.discount.calculator.views;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.formatter.DecimalFormatter;
import zenvetec.mobile.discount.calculator.utils.Utils;

import unnamed.KeypadClickListener;

public class InputDialogFragment extends DialogFragment {
    /**
     * Null when no arguments bundle is given; otherwise the argument, defaulting to DISCOUNT.
     */
    public Mode mode;
    /**
     * Percent shown in the display, read from the arguments and updated by the watcher on each
     * edit.
     */
    public float value;
    public EditText inputDisplay;

    /**
     * Copied from the shared formatter in onCreate; the watcher's zero trimming compares against
     * it.
     */
    public char decimalSeparator;

    /**
     * One listener shared by the digit, separator and backspace keys wired in onViewCreated.
     */
    public final KeypadClickListener keyClickListener = new KeypadClickListener(this, 3);

    public final TextWatcher textWatcher = new TextWatcher() {
        // Text before the current edit, recorded in beforeTextChanged and restored when an edit
        // gives a value above 100.
        public String previousValue;

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            String source = s.toString();

            if (source.equals("")) {
                return;
            }

            // The watcher detaches itself while writing back, because setText would otherwise call
            // onTextChanged again; it is re-added at the end.
            inputDisplay.removeTextChangedListener(this);

            // "05" becomes "5", "0.5" stays, and "00" becomes "0".
            if (source.startsWith("0") && !source.startsWith("0" + decimalSeparator)) {
                while (source.charAt(0) == '0' && source.length() > 1 && source.charAt(1) != decimalSeparator) {
                    source = source.substring(1);
                }
            }

            if (source.isEmpty()) {
                value = 0;
                inputDisplay.setText("");
                inputDisplay.setSelection(0);
            } else {
                // Parsing follows the default locale, so "1,5" in a comma-decimal locale is 1.5;
                // unparseable text counts as 0.
                float newValue = DecimalFormatter.getInstance().parse(source).floatValue();

                // values above 100 percent are rejected and the previous text is restored
                if (newValue > 100) {
                    // Example: with "10" shown, typing "1" gives "101", which parses above 100, so
                    // "10" is written back and value stays 10.
                    source = previousValue;
                    value = DecimalFormatter.getInstance().parse(source).floatValue();
                } else {
                    value = newValue;
                }

                int cursorPosition = inputDisplay.getSelectionStart();
                String oldValue = s.toString();
                // The cursor moves by the change in length, then is clamped to the text. For "005"
                // with the cursor at 3, trimming to "5" gives 3 + 1 - 3 = 1, just after the 5. A
                // rejected "101" with the cursor at 3 gives 3 + 2 - 3 = 2.
                cursorPosition = cursorPosition + source.length() - oldValue.length();
                cursorPosition = Math.max(0, Math.min(cursorPosition, source.length()));

                inputDisplay.setText(source);
                inputDisplay.setSelection(cursorPosition);
            }

            inputDisplay.addTextChangedListener(this);
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousValue = s.toString();
        }

        @Override
        public final void afterTextChanged(Editable s) {

        }
    };

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        // Without an arguments bundle neither field is set, so mode stays null and onViewCreated
        // shows the tax hint.
        if (bundle != null) {
            if (bundle.containsKey("mode")) {
                mode = (Mode) bundle.get("mode");
            } else {
                mode = Mode.DISCOUNT;
            }

            if (bundle.containsKey("value")) {
                value = bundle.getFloat("value");
            } else {
                value = 0f;
            }
        }

        decimalSeparator = DecimalFormatter.getInstance().decimalSeparator;
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_input, container, false);

        Dialog dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();

        Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        Dialog dialog = getDialog();

        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();

        if (window == null) {
            return;
        }

        WindowManager wm = activity.getWindowManager();

        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        int screenWidth = size.x;

        // Width is a fraction of the screen width, for example 0.9 of 1080 px gives 972. Height is
        // that width times the height fraction, so the aspect ratio stays fixed across screens.
        int width = (int) (screenWidth * getResources().getFraction(R.fraction.modern_input_dialog_fragment_width_weight, 1, 1));
        int height = (int) (width * getResources().getFraction(R.fraction.modern_input_dialog_fragment_height_weight, 1, 1));

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        window.setAttributes(params);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView displayHint = view.findViewById(R.id.displayHint);

        if (mode == Mode.DISCOUNT) {
            displayHint.setText(R.string.discount_percent);
        } else {
            displayHint.setText(R.string.tax_percent);
        }

        inputDisplay = view.findViewById(R.id.textInputDisplay);

        inputDisplay.setText(Utils.formatInputValue(value));
        // The soft keyboard is suppressed so only the keypad enters text, while focus still gives
        // the display a cursor for key events.
        inputDisplay.setShowSoftInputOnFocus(false);
        inputDisplay.requestFocus();
        // The watcher is added after the initial setText, so the starting value is not
        // reprocessed.
        inputDisplay.addTextChangedListener(textWatcher);

        Button buttonDot = view.findViewById(R.id.buttonDot);
        String dotChar = String.valueOf(DecimalFormatter.getInstance().decimalSeparator);
        // The dot key's label follows the locale's decimal separator.
        buttonDot.setText(dotChar);

        view.findViewById(R.id.button00).setOnClickListener(new KeypadClickListener(this, 0));

        view.findViewById(R.id.button0).setOnClickListener(keyClickListener);
        view.findViewById(R.id.button1).setOnClickListener(keyClickListener);
        view.findViewById(R.id.button2).setOnClickListener(keyClickListener);
        view.findViewById(R.id.button3).setOnClickListener(keyClickListener);
        view.findViewById(R.id.button4).setOnClickListener(keyClickListener);
        view.findViewById(R.id.button5).setOnClickListener(keyClickListener);
        view.findViewById(R.id.button6).setOnClickListener(keyClickListener);
        view.findViewById(R.id.button7).setOnClickListener(keyClickListener);
        view.findViewById(R.id.button8).setOnClickListener(keyClickListener);
        view.findViewById(R.id.button9).setOnClickListener(keyClickListener);
        buttonDot.setOnClickListener(keyClickListener);

        view.findViewById(R.id.buttonBackspace).setOnClickListener(keyClickListener);

        view.findViewById(R.id.buttonClear).setOnClickListener(new KeypadClickListener(this, 1));

        view.findViewById(R.id.buttonOk).setOnClickListener(new KeypadClickListener(this, 2));

    }

    public final void dispatchKey(int keyCode) {
        if (inputDisplay == null) {
            return;
        }

        // the separator key inserts the locale's decimal separator once
        if (keyCode == KeyEvent.KEYCODE_COMMA) {
            char separator = DecimalFormatter.getInstance().decimalSeparator;
            int start = inputDisplay.getSelectionStart();
            int end = inputDisplay.getSelectionEnd();

            // Acts only on a forward selection and only when no separator exists yet. Any selected
            // text is replaced, so "12" with the cursor at 2 becomes "12." with the cursor at 3.
            if (start <= end) {
                String currentText = inputDisplay.getText().toString();

                if (!currentText.contains(String.valueOf(separator))) {
                    StringBuilder builder = new StringBuilder(currentText);
                    builder.delete(start, end);
                    builder.insert(start, separator);
                    inputDisplay.setText(builder.toString());
                    // The text is read back because setText runs the watcher, which may have
                    // changed it, for example by trimming zeros.
                    String newString = inputDisplay.getText().toString();
                    int newPosition = newString.indexOf(separator) + 1;
                    inputDisplay.setSelection(newPosition);
                }
            }
        } else {
            // Other keys go as a down and up pair, so the EditText handles them as a key press at
            // its cursor, including deletion.
            inputDisplay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            inputDisplay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        }
    }
}

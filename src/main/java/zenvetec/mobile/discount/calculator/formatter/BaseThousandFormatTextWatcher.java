/*
 * Regroups an editable number with grouping separators after each edit and leaves the write-back
 * to subclasses. beforeTextChanged records where a single grouping separator was deleted, and
 * afterTextChanged rebuilds the text through ThousandFormatUtil. Subclasses bracket the write with
 * beginFormatting and finishFormatting, and finishFormatting runs even when formatting throws.
 */
package zenvetec.mobile.discount.calculator.formatter;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenrolio.foundation.android.analytics.logger.UsageLogger;

public abstract class BaseThousandFormatTextWatcher implements TextWatcher {
    public final char groupingSeparator;
    public final char decimalSeparator;
    /**
     * Index of a grouping separator removed by a one-character deletion, or -1 when none is
     * pending. It is set in beforeTextChanged, read in afterTextChanged, and reset to -1 only
     * after a successful format.
     */
    public int cursorPosition = -1;

    public BaseThousandFormatTextWatcher(char groupingSeparator, char decimalSeparator) {
        this.groupingSeparator = groupingSeparator;
        this.decimalSeparator = decimalSeparator;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // One character removed with nothing inserted is a single-character delete, such as a
        // backspace.
        if (count == 1 && after == 0) {
            //get the position when a grouping separator is deleted
            if (s.charAt(start) == groupingSeparator) {
                cursorPosition = start;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (!isFormattingEnabled()) {
            return;
        }

        String text = s.toString();

        if (text.equals("")) {
            return;
        }

        // Text that does not start with a digit, such as a leading separator or sign, is left as
        // typed.
        if (!Character.isDigit(text.charAt(0)))
            return;

        beginFormatting();

        String amount = text;

        try {
            // Example with comma grouping: deleting the comma from "1,234" leaves "1234" with
            // cursorPosition 1, so substring(0, 0) + substring(1) gives "234", which formats to
            // "234".
            if (cursorPosition != -1) {
                // the separator is put back by formatting, so the digit before it is removed instead
                amount = amount.substring(0, cursorPosition - 1) +
                        amount.substring(cursorPosition);
            }

            String formatted = ThousandFormatUtil.formatThousands(amount, groupingSeparator, decimalSeparator);

            setFormattedText(formatted);

            cursorPosition = -1;
        } catch (Exception e) {
            UsageLogger.Instance.logUserActivity("Failed to format string: " + amount);
            UsageLogger.Instance.logException(e);
        } finally {
            finishFormatting();
        }
    }

    public abstract void finishFormatting();

    public abstract boolean isFormattingEnabled();

    public abstract void beginFormatting();

    public abstract void setFormattedText(String formattedText);
}

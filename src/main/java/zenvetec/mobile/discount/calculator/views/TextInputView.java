/*
 * Shows the keypad's expression in thousand-grouped form and colours it by calculation status. The
 * constructor attaches a ThousandFormatTextWatcher built with the grouping and decimal separators
 * of the shared DecimalFormatter. The watcher writes its regrouped text back through the view's
 * setText, which changes the text again. The formatting flag, raised by beginFormatting and
 * lowered by finishFormatting, makes isFormattingEnabled false for that inner change.
 */
package zenvetec.mobile.discount.calculator.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.formatter.BaseThousandFormatTextWatcher;
import zenvetec.mobile.discount.calculator.formatter.DecimalFormatter;

/**
 * The price field: shows the keypad's expression with thousand separators, in the error colour
 * while the expression cannot be calculated.
 */
public class TextInputView extends AppCompatTextView {
    /**
     * Shared between the view and its inner watcher, and true only between beginFormatting and
     * finishFormatting.
     */
    public boolean formatting;

    public TextInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DecimalFormatter formatter = DecimalFormatter.getInstance();
        addTextChangedListener(new ThousandFormatTextWatcher(formatter.groupingSeparator, formatter.decimalSeparator));
    }

    public void setText(String text) {
        super.setText(text);
    }

    /**
     * Only ERROR picks the error colour; any other status, null included, gets the normal display
     * colour.
     */
    public void setCalculationStatus(CalculationStatus status) {
        setTextColor(ContextCompat.getColor(getContext(),
                status == CalculationStatus.ERROR ? R.color.calculation_error : R.color.display_text));
    }

    /**
     * Regroups the text after each change; the text it sets itself is not formatted again.
     */
    public class ThousandFormatTextWatcher extends BaseThousandFormatTextWatcher {

        public ThousandFormatTextWatcher(char groupingSeparator, char decimalSeparator) {
            super(groupingSeparator, decimalSeparator);
        }

        @Override
        public void beginFormatting() {
            formatting = true;
        }

        @Override
        public void finishFormatting() {
            formatting = false;
        }

        @Override
        public boolean isFormattingEnabled() {
            return !formatting;
        }

        @Override
        public void setFormattedText(String formattedText) {
            setText(formattedText);
        }
    }
}

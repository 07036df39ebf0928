/*
 * Gives a lazily created shared instance holding the default-locale number format and its
 * separators, and parses locale text into BigDecimal. parse works on a clone of the format, so the
 * BigDecimal setting never touches the shared one, and it returns zero when the text cannot be
 * parsed.
 */
package zenvetec.mobile.discount.calculator.formatter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;

public class DecimalFormatter {
    public static DecimalFormatter instance;
    public final DecimalFormat format;

    public final char decimalSeparator;
    public final char groupingSeparator;

    /**
     * Created on the first call and reused by every later call.
     */
    public static DecimalFormatter getInstance() {
        if (instance == null) {
            instance = new DecimalFormatter();
        }

        return instance;
    }

    /**
     * Separators are read once from the default locale at construction; for US English they are
     * '.' for decimals and ',' for grouping.
     */
    public DecimalFormatter() {
        format = ((DecimalFormat) NumberFormat.getInstance());

        DecimalFormatSymbols symbols = format.getDecimalFormatSymbols();
        decimalSeparator = symbols.getDecimalSeparator();
        groupingSeparator = symbols.getGroupingSeparator();

        DecimalFormat df = ((DecimalFormat) DecimalFormat.getInstance());
        df.setGroupingUsed(false);
    }

    public final BigDecimal parse(String string) {
        DecimalFormat parser = (DecimalFormat) format.clone();
        parser.setParseBigDecimal(true);
        try {
            Number number = parser.parse(string);
            return new BigDecimal(number.doubleValue());
        } catch (ParseException | NumberFormatException e) {

        }
        // Unparseable text such as "abc" or an empty string yields zero rather than an exception.
        return BigDecimal.ZERO;
    }
}

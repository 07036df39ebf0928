package zenvetec.mobile.discount.calculator.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import zenvetec.mobile.discount.calculator.formatter.DecimalFormatter;

/**
 * Number texts with the locale's decimal separator and no grouping (ThousandFormatUtil groups
 * them), rounded half up to at most two decimals: 110 gives "110", 12.345 gives "12.35".
 */
public class Utils {

    public static String formatFloat(float value) {
        return formatDouble(value);
    }

    public static String formatDouble(double value) {
        // Symbols come from the shared DecimalFormatter, so the decimal separator matches the one
        // ThousandFormatUtil regroups with.
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatter.getInstance().format.getDecimalFormatSymbols());
        // DecimalFormat defaults to HALF_EVEN, which gives 0.12 for 0.125; HALF_UP gives 0.13.
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    public static String formatNumber(float value) {
        return formatDouble(value);
    }

    public static String formatPercent(float value) {
        return formatDouble(value);
    }

    public static String formatInputValue(float value) {
        return formatDouble(value);
    }
}

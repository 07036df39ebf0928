package zenvetec.mobile.discount.calculator.formatter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The thousand-separator job: each operand of the typed text gets its integer part grouped by
 * three, with the separators of the locale in use.
 */
public class ThousandFormatUtilTest {

    /**
     * These cases group with a comma and mark decimals with a dot; the last test swaps the two.
     */
    private static String format(String text) {
        return ThousandFormatUtil.formatThousands(text, ',', '.');
    }

    @Test
    public void groupsIntegerPartAndKeepsDecimals() {
        assertEquals("1,234,567", format("1234567"));
        assertEquals("1,000,000", format("1000000"));
        assertEquals("999", format("999"));
        assertEquals("1,234,567.891", format("1234567.891"));
        // A trailing decimal separator is kept as typed.
        assertEquals("12.", format("12."));
        // Text that is already grouped is grouped again the same way.
        assertEquals("1,234,567", format("1,234,567"));
    }

    @Test
    public void groupsEachOperandOfAnExpression() {
        assertEquals("1,000+2,500", format("1000+2500"));
        // The multiplication and division signs split operands, just as plus and minus do.
        assertEquals("12,345\u00D73\u00F71,000-999", format("12345\u00D73\u00F71000-999"));
    }

    @Test
    public void dropsLeadingZerosButKeepsOneBeforeTheDecimalSeparator() {
        assertEquals("1,234", format("0001234"));
        assertEquals("7", format("007"));
        assertEquals("0", format("0"));
        assertEquals("0.5", format("0.5"));
        // A decimal part with nothing before it gains one zero in front.
        assertEquals("0.5", format(".5"));
    }

    @Test
    public void usesTheSeparatorsItIsGiven() {
        assertEquals("1.234.567,89", ThousandFormatUtil.formatThousands("1234567,89", '.', ','));
        assertEquals("1.234.567,89", ThousandFormatUtil.formatThousands("1.234.567,89", '.', ','));
        assertEquals("1.000+2.500,5", ThousandFormatUtil.formatThousands("1000+2500,5", '.', ','));
    }
}

/*
 * Holds attribute-id arrays for styleable groups: percentSeekBarAttrs has two entries and
 * extraAttrs has eleven.
 */
package zenvetec.mobile.discount.calculator;

public final class R$styleable {
    public static final int[] extraAttrs = {
            2130904297, 2130904298, 2130904299, 2130904300, 2130904301, 2130904302, 2130904303, 2130904304,
            2130904305, 2130904306, 2130904307
    };
    public static final int[] percentSeekBarAttrs = {
            2130903081, 2130903836
    };

}

/*
 * Holds one saved discount calculation. The numeric fields are fixed at construction. The display
 * strings start null and are filled by updateFormattedValues, using DecimalFormatter's current
 * grouping and decimal separators. Calling it again rebuilds every string, for example after the
 * separators change.
 */
package zenvetec.mobile.discount.calculator.database;

import zenvetec.mobile.discount.calculator.formatter.DecimalFormatter;
import zenvetec.mobile.discount.calculator.formatter.ThousandFormatUtil;
import zenvetec.mobile.discount.calculator.utils.Utils;

public class Operation {
    public final int id;
    public final float price;
    public final float finalPrice;
    public final float saved;
    public final float discountPercent;
    public final float taxPercent;

    public String priceText;
    public String finalPriceText;
    public String savedText;
    public String discountText;
    public String taxText;

    public Operation(int id, float price, float finalPrice, float saved, float discountPercent, float taxPercent) {
        this.id = id;
        this.price = price;
        this.finalPrice = finalPrice;
        this.saved = saved;
        this.discountPercent = discountPercent;
        this.taxPercent = taxPercent;
    }

    public final void updateFormattedValues() {
        priceText = ThousandFormatUtil.formatThousands(Utils.formatFloat(price), DecimalFormatter.getInstance().groupingSeparator,
                DecimalFormatter.getInstance().decimalSeparator);

        finalPriceText = ThousandFormatUtil.formatThousands(Utils.formatFloat(finalPrice), DecimalFormatter.getInstance().groupingSeparator,
                DecimalFormatter.getInstance().decimalSeparator);

        savedText = ThousandFormatUtil.formatThousands(Utils.formatFloat(saved), DecimalFormatter.getInstance().groupingSeparator,
                DecimalFormatter.getInstance().decimalSeparator);

        // A discount at or below zero shows as " 0% ", and a positive one gets a leading minus.
        // Both forms keep a space on each side, and the tax text below follows the same rule with
        // a plus sign.
        discountText = (discountPercent > 0) ? " -" + Utils.formatFloat(discountPercent) + "% " : " 0% ";

        taxText = (taxPercent > 0) ? " +" + Utils.formatFloat(taxPercent) + "% " : " 0% ";
    }
}

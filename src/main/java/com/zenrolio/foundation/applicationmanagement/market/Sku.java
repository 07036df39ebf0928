/*
 * Holds one product's identifier, text prices, long micro values, currency code and trial day
 * count as immutable fields set once by the constructor. Equality and hashing both cover all seven
 * fields, so two instances built from the same values compare equal, hash alike and can serve as
 * map keys or set members. toString renders every field for logging or debugging.
 */
package com.zenrolio.foundation.applicationmanagement.market;

public class Sku {
    public final String currencyCode;
    public final String originalPrice;
    public final long originalPriceMicros;
    public final String price;
    public final long priceMicros;
    public final String productId;
    public final int trialDays;

    public Sku(String productId, String price, long priceMicros, String originalPrice, long originalPriceMicros, String currencyCode, int trialDays) {
        this.productId = productId;
        this.price = price;
        this.priceMicros = priceMicros;
        this.currencyCode = currencyCode;
        this.trialDays = trialDays;
        this.originalPrice = originalPrice;
        this.originalPriceMicros = originalPriceMicros;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Sku sku = (Sku) obj;
        // The three primitive fields are checked first, so any mismatch there returns false before
        // any string is compared.
        if (this.priceMicros != sku.priceMicros || this.originalPriceMicros != sku.originalPriceMicros || this.trialDays != sku.trialDays) {
            return false;
        }
        String productId = this.productId;
        String otherProductId = sku.productId;
        // Null-aware comparison: two null ids count as equal, while null against non-null does
        // not; the same pattern repeats for price and originalPrice.
        if (productId != null ? !productId.equals(otherProductId) : otherProductId != null) {
            return false;
        }
        String price = this.price;
        String otherPrice = sku.price;
        if (price != null ? !price.equals(otherPrice) : otherPrice != null) {
            return false;
        }
        String originalPrice = this.originalPrice;
        String otherOriginalPrice = sku.originalPrice;
        if (originalPrice != null ? !originalPrice.equals(otherOriginalPrice) : otherOriginalPrice != null) {
            return false;
        }
        String currencyCode = this.currencyCode;
        String otherCurrencyCode = sku.currencyCode;
        // Currency code is the last field checked, so its comparison result becomes the method's
        // result directly.
        if (currencyCode != null) {
            return currencyCode.equals(otherCurrencyCode);
        }
        if (otherCurrencyCode == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String productId = this.productId;
        int trialDaysHash = 0;
        // Fields are folded with a multiplier of 31 in the order productId, price, priceMicros,
        // originalPrice, originalPriceMicros, currencyCode, trialDays; a null string contributes
        // 0.
        int productIdHash = (productId != null ? productId.hashCode() : 0) * 31;
        String price = this.price;
        int priceHash = (productIdHash + (price != null ? price.hashCode() : 0)) * 31;
        long priceMicros = this.priceMicros;
        // The long is reduced to an int by XORing its high and low 32 bits, e.g. priceMicros
        // 1990000 has zero high bits and contributes 1990000 unchanged.
        int priceMicrosHash = (priceHash + ((int) (priceMicros ^ (priceMicros >>> 32)))) * 31;
        String originalPrice = this.originalPrice;
        int originalPriceHash = (priceMicrosHash + (originalPrice != null ? originalPrice.hashCode() : 0)) * 31;
        long originalPriceMicros = this.originalPriceMicros;
        String currencyCode = this.currencyCode;
        int currencyCodeHash = (((originalPriceHash + ((int) (originalPriceMicros ^ (originalPriceMicros >>> 32)))) * 31) + (currencyCode != null ? currencyCode.hashCode() : 0)) * 31;
        int trialDays = this.trialDays;
        // trialDays is added last with no further multiply; a value of 0 adds nothing.
        if (trialDays != 0) {
            trialDaysHash = trialDays;
        }
        return currencyCodeHash + trialDaysHash;
    }

    @Override
    public final String toString() {
        // String fields are wrapped in single quotes and numbers are not; a null field prints as
        // null.
        StringBuilder builder = new StringBuilder("Sku{productId='");
        builder.append(this.productId);
        builder.append("', price='");
        builder.append(this.price);
        builder.append("', priceMicros=");
        builder.append(this.priceMicros);
        builder.append(", currencyCode='");
        builder.append(this.currencyCode);
        builder.append("', originalPrice='");
        builder.append(this.originalPrice);
        builder.append("', originalPriceMicros=");
        builder.append(this.originalPriceMicros);
        builder.append(", trialDays=");
        builder.append(this.trialDays);
        builder.append('}');
        return builder.toString();
    }
}

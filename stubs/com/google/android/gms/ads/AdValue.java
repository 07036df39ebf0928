/*
 * Stand-in for Google Play services (com.google.android.gms.ads.AdValue), which no registry here serves: the value of a paid ad event. No ad is shown here, so none is ever reported.
 */
package com.google.android.gms.ads;

public class AdValue {

    private final long valueMicros;
    private final String currencyCode;

    public AdValue(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}

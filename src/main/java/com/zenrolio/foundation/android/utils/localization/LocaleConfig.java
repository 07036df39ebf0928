/*
 * Carries a right-to-left flag for locale formatting; the constructor without that flag passes
 * false.
 */
package com.zenrolio.foundation.android.utils.localization;

public class LocaleConfig {

    public LocaleConfig(char decimalSeparator, char groupSeparator, char unaryMinus) {
        this(decimalSeparator, groupSeparator, unaryMinus, false);
    }

    public LocaleConfig(char decimalSeparator, char groupSeparator, char unaryMinus, boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    public boolean rightToLeft;
}

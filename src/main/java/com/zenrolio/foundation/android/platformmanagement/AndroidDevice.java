package com.zenrolio.foundation.android.platformmanagement;

import android.os.Build;

public class AndroidDevice {
    /**
     * True only when Build.MANUFACTURER equals "Amazon" exactly; the comparison is case-sensitive.
     */
    public static boolean isAmazon() {
        return Build.MANUFACTURER.equals("Amazon");
    }
}

/*
 * Two placement values, TOP and BOTTOM, with no behaviour of their own.
 */
package com.zenrolio.foundation.android.advertising.integration;

public enum SeparatorPosition {
    TOP,
    BOTTOM;

    private SeparatorPosition() {
    }
}

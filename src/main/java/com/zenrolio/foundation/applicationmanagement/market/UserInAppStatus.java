package com.zenrolio.foundation.applicationmanagement.market;

/**
 * Whether the user owns any of the products on sale.
 */
public enum UserInAppStatus {
    /**
     * PREMIUM when at least one product is stored as purchased, FREE otherwise.
     */
    FREE,
    PREMIUM,
}

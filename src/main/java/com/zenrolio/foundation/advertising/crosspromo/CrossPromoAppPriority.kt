/*
 * Priority groups for cross-promoted apps; only apps matching the settings' current group are
 * eligible for a banner.
 */
package com.zenrolio.foundation.advertising.crosspromo

enum class CrossPromoAppPriority {
    High,
    Medium,
    Low,
    Disabled
}

/*
 * Priority groups; selection promotes only apps in the current group.
 */
package com.zenrolio.foundation.advertising.inhouse

internal enum class InHouseAppPriority {
    High, Medium, Low, Disabled
}

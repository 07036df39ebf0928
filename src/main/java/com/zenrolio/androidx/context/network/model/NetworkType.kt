package com.zenrolio.androidx.context.network.model

/**
 * The transport of the active network; UNDEFINED when there is none or it cannot be told.
 */
enum class NetworkType {
    UNDEFINED,
    CELLULAR,
    WIFI,
    BLUETOOTH,
    ETHERNET,
    /**
     * Reported only when no other listed transport matches.
     */
    VPN,
}

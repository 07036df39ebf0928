package com.zenrolio.androidx.context.network.utils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.zenrolio.androidx.context.network.model.NetworkType

/**
 * Tells the transport of the active network from its capabilities (API 23 and above).
 */
class NewNetworkTypeProvider(val connectivityManager: ConnectivityManager) {

    /**
     * A failed lookup counts as no network. Transports are checked in a fixed order and the first
     * match wins, so a VPN carried over wifi reports WIFI.
     */
    val networkType: NetworkType
        get() {
            // Any exception here, such as a SecurityException without the network-state
            // permission, counts as no network.
            val network = runCatching { connectivityManager.activeNetwork }.getOrNull()
                ?: return NetworkType.UNDEFINED
            val capabilities = runCatching {
                // checkNotNull turns null capabilities, such as for a network that has just gone,
                // into a failure and so into UNDEFINED.
                checkNotNull(connectivityManager.getNetworkCapabilities(network))
            }.getOrNull() ?: return NetworkType.UNDEFINED
            return when {
                // The order decides the answer for networks with several transports. Reordering
                // changes what is reported.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> NetworkType.BLUETOOTH
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkType.VPN
                else -> NetworkType.UNDEFINED
            }
        }
}

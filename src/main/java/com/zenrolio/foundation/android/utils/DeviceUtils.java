/*
 * Static device checks that use the application instance from ApplicationDelegateBase. One is an
 * API-level test; the other tests for a network, using the capabilities API on API 29 and later
 * and the older NetworkInfo API below it.
 */
package com.zenrolio.foundation.android.utils;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.zenrolio.foundation.android.ApplicationDelegateBase;

public class DeviceUtils {

    /**
     * Whether the device runs Android 8.0 (API 26) or later.
     */
    public static boolean isNewer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isNetworkAvailable() {

        ConnectivityManager it = (ConnectivityManager) ApplicationDelegateBase.getInstance().getSystemService("connectivity");
        if (it == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= 29) {

            NetworkCapabilities networkCapabilities;
            // Any failure while querying the active network counts as having no capabilities, so
            // the method returns false rather than throwing.
            try {
                networkCapabilities = it.getNetworkCapabilities(it.getActiveNetwork());
            } catch (Throwable e) {
                networkCapabilities = null;
            }

            if (networkCapabilities != null) {
                // Transports 0, 1 and 3 are cellular, Wi-Fi and Ethernet. A network with only
                // other transports, such as VPN or Bluetooth, falls through to false.
                if (networkCapabilities.hasTransport(0)) {
                    return true;
                }

                if (networkCapabilities.hasTransport(1)) {
                    return true;
                }

                if (networkCapabilities.hasTransport(3)) {
                    return true;
                }
            }
        } else {
            NetworkInfo networkInfo;
            try {
                networkInfo = it.getActiveNetworkInfo();
            } catch (Throwable ignored) {
                networkInfo = null;
            }

            return networkInfo != null && networkInfo.isConnected();
        }

        return false;
    }
}

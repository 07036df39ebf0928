/*
 * Answers whether a network is usable by asking the system connectivity service, reached through
 * the application instance's base context. It reads the active network's state on each call and
 * keeps nothing between calls.
 */
package com.zenrolio.foundation.android.platformmanagement;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.networkmanagement.INetworkStatus;

public class AndroidNetworkStatus implements INetworkStatus {
    public static final Log log = LogFactory.createLog("AndroidNetworkStatus");

    public boolean isNetworkAvailable() {
        // "connectivity" is the Context.CONNECTIVITY_SERVICE name. The call depends on
        // ApplicationDelegateBase.instance having been set first.
        ConnectivityManager connectivityManager = (ConnectivityManager) ApplicationDelegateBase.instance.getBaseContext().getSystemService("connectivity");
        if (connectivityManager == null) {
            // A missing service is treated as an error rather than as "offline".
            throw new UnsupportedOperationException("Unable to get ConnectivityManager service.");
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            return activeNetworkInfo.isAvailable();
        }
        // Having no active network is logged as a warning and counted as unavailable.
        log.warn("ConnectivityManager.ActiveNetworkInfo returned null.");
        return false;
    }
}

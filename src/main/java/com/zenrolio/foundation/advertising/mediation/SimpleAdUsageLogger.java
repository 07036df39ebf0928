/*
 * Extends the base banner logger with a one-time "FirstBannerAdsLoadTime" measurement. The first
 * request from a non in-house ad unit records the start time and takes a snapshot of device
 * connectivity. The first non in-house display after that logs the elapsed milliseconds, a range
 * label and the online flag. The done flag is static, so the measurement happens at most once per
 * process across all instances, and pausing also marks it done.
 */
package com.zenrolio.foundation.advertising.mediation;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.zenrolio.foundation.advertising.provider.IAdUnitLogic;
import com.zenrolio.foundation.android.analytics.event.AdsAnalyticsEvent;
import com.zenrolio.foundation.analytics.AnalyticsUtils;
import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;

public class SimpleAdUsageLogger extends BaseAdUsageLogger {
    /**
     * Static and shared by every instance; once true, no timing event is logged again, even by a
     * new logger.
     */
    private static boolean firstAdLoadedEventLogged;

    private boolean isOnline;

    private long startAdRequestTime;

    /**
     * A null ad unit gives an empty id and so counts as not in-house.
     */
    private boolean isInHouseAdUnit(IAdUnitLogic adUnit) {
        String adUnitId = adUnit != null ? adUnit.getAdUnitId() : "";
        return "InHouse".equals(adUnitId);
    }

    @Override
    public void logAdDisplayed(IAdUnitLogic adUnit) {
        // Base events are logged for every unit, in-house included; only the timing below skips
        // them.
        super.logAdDisplayed(adUnit);

        if (isInHouseAdUnit(adUnit)) {
            return;
        }

        if (!firstAdLoadedEventLogged) {
            firstAdLoadedEventLogged = true;

            // e.g. requested at 1000 ms and displayed at 3500 ms gives 2500 ms.
            long timeToLoad = System.currentTimeMillis() - startAdRequestTime;
            PlatformSpecific.getInstance().getUsageLogger().logEvent(new AdsAnalyticsEvent("FirstBannerAdsLoadTime",
                    new Param("timeRange", AnalyticsUtils.getCommonRangeLabel(timeToLoad)),
                    new Param("time", Long.valueOf(timeToLoad)),
                    new Param("enabled", Boolean.valueOf(isOnline))));
        }
    }

    @Override
    public void logAdRequested(IAdUnitLogic adUnit) {
        super.logAdRequested(adUnit);

        if (isInHouseAdUnit(adUnit)) {
            return;
        }

        // The zero check keeps the first request's time, so later requests before the first
        // display don't restart the clock.
        if (!firstAdLoadedEventLogged && startAdRequestTime == 0) {
            startAdRequestTime = System.currentTimeMillis();

            boolean online = false;

            Context contextDelegate = ApplicationDelegateBase.getInstance();
            ConnectivityManager connectivityManager = (ConnectivityManager)contextDelegate.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // API 29 and up reads the active network's capabilities; older versions use the
                // active network's connected flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    NetworkCapabilities nc = null;
                    // Any failure leaves the capabilities null, so the device counts as offline.
                    try {
                        Network netw = connectivityManager.getActiveNetwork();
                        nc = connectivityManager.getNetworkCapabilities(netw);
                    } catch (Throwable e) {
                        // nop
                    }
                    // Only cellular, Wi-Fi or Ethernet transports count as online.
                    online = nc != null &&
                            (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
                } else {
                    NetworkInfo networkInfo = null;
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (Throwable e) {
                        // nop
                    }
                    if (networkInfo != null && networkInfo.isConnected()) {
                        online = true;
                    }
                }
            }

            // A snapshot taken at request time, reported later with the timing event.
            isOnline = online;
        }
    }

    @Override
    public void pause() {
        // prevent first ad load event from being logged after pause
        firstAdLoadedEventLogged = true;
    }
}

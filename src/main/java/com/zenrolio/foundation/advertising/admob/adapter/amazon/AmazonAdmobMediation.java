/*
 * Registers the Amazon provider for AdMob mediation. It also offers a switch that turns on the
 * SDK's test mode and logging together, but only when PlatformSpecific reports debug mode.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon;

import android.app.Application;

import com.amazon.device.ads.legacy.AdRegistration;
import com.zenrolio.foundation.advertising.amazon.AmazonAdProvider;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;

public final class AmazonAdmobMediation {

    public static void register(Application app, boolean logEnabled) {
        AmazonAdProvider.register(app, logEnabled);
    }

    public static void enableTesting() {

        // Outside debug mode this call does nothing, so test ads and SDK logging stay off.
        if (PlatformSpecific.getInstance().isDebugMode()) {
            AdRegistration.enableTesting(true);
            AdRegistration.enableLogging(true);
        }
    }
}

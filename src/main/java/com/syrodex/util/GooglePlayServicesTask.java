package com.syrodex.util;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Reads the device's advertising id from Google Play services when the app carries them (looked up
 * by name, so the SDK does not need them to build). Must run off the main thread.
 */
public final class GooglePlayServicesTask {

    public static final String ADVERTISING_ID_CLIENT = "com.google.android.gms.ads.identifier.AdvertisingIdClient";

    /** The advertising id and whether the user limited ad tracking. */
    public static class AdvertisingInfo {
        public final String id;
        public final boolean limitAdTrackingEnabled;

        public AdvertisingInfo(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }

    private GooglePlayServicesTask() {
    }

    /** The advertising info, or null when Play services are missing or give none. */
    public static AdvertisingInfo fetchAdvertisingInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            // A missing class means Play services are not in the app. That gives null with a
            // debug-level note only.
            Class<?> client = Class.forName(ADVERTISING_ID_CLIENT);
            Method getInfo = client.getMethod("getAdvertisingIdInfo", Context.class);
            // getAdvertisingIdInfo is static, hence the null receiver.
            Object info = getInfo.invoke(null, context);
            if (info == null) {
                return null;
            }
            String id = (String) info.getClass().getMethod("getId").invoke(info);
            // A null answer counts as tracking not limited.
            Boolean limited = (Boolean) info.getClass().getMethod("isLimitAdTrackingEnabled").invoke(info);
            return new AdvertisingInfo(id, limited != null && limited);
        } catch (ClassNotFoundException e) {
            if (RFMLog.canLogDebug()) {
                RFMLog.d("GooglePlayServicesTask", "googleplayservices", "Google Play services are not available");
            }
            return null;
        } catch (Exception e) {
            RFMLog.e("GooglePlayServicesTask", "googleplayservices", "Failed to read the advertising id: " + e);
            return null;
        }
    }
}

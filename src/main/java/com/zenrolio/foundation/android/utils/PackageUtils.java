package com.zenrolio.foundation.android.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Facts about this app's own package and about other installed packages.
 */
public final class PackageUtils {

    private PackageUtils() {
    }

    /**
     * This app's package as installed (version name and code included). The running app's own
     * package is always installed, so a lookup failure is an error.
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 request only the basic fields, with no activities, permissions or
            // signatures.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Own package not found: " + context.getPackageName(), e);
        }
    }

    /**
     * This is the application id the app is installed under, which can differ from the Java
     * package of its code.
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * True when packageName is installed on this device.
     */
    public static boolean isInstalled(Context context, String packageName) {
        // On Android 11 and later, a package this app is not allowed to see is also reported as
        // not installed, so this returns false for it.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

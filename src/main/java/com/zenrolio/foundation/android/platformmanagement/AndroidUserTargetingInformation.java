/*
 * Supplies device and user attributes for ad targeting. Manufacturer, model and language are
 * normalized through sanitize, and gender comes from a static default. Location is never shared:
 * allowLocationForProvider returns false and getLocationForProvider returns null for every
 * provider. The package-presence checks query the PackageManager taken in the constructor.
 */
package com.zenrolio.foundation.android.platformmanagement;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zenrolio.foundation.advertising.location.Location;
import com.zenrolio.foundation.advertising.provider.Gender;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;

import java.util.Locale;

public class AndroidUserTargetingInformation implements IUserTargetingInformation {

    @Override
    public final boolean allowLocationForProvider(String providerName) {
        return false;
    }

    @Override
    public final String getDeviceManufacturer() {
        return sanitize(Build.MANUFACTURER);
    }

    @Override
    public final String getDeviceModel() {
        return sanitize(Build.MODEL);
    }

    @Override
    public final Gender getGender() {
        // A null defaultGender is reported as UNKNOWN.
        Gender gender = defaultGender;
        return gender == null ? Gender.UNKNOWN : gender;
    }

    @Override
    public final String getLanguage() {
        return sanitize(Locale.getDefault().getLanguage());
    }

    @Override
    public final Location getLocationForProvider(String providerName) {
        return null;
    }

    @Override
    public final String getVersion() {
        return "6";
    }

    @Override
    public final boolean hasAmazonApp() {
        // Returns true when the package lookup succeeds; NameNotFoundException means the package
        // is absent and gives false.
        final boolean b = true;
        try {
            packageManager.getPackageInfo("com.amazon.venezia", 1);
            return b;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    @Override
    public final boolean hasAmazonAppStore() {
        final boolean b = true;
        try {
            packageManager.getPackageInfo("com.amazon.windowshop", 1);
            return b;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    @Override
    public final boolean hasKindleReader() {
        final boolean b = true;
        try {
            packageManager.getPackageInfo("com.amazon.kindle", 1);
            return b;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    public AndroidUserTargetingInformation(Context appContext) {
        // Only the PackageManager is kept, taken from the application context.
        packageManager = appContext.getApplicationContext().getPackageManager();
    }

    public final PackageManager packageManager;
    public static Gender defaultGender = Gender.UNKNOWN;

    public static String sanitize(String input) {
        // Lowercases, then drops every character outside a-z, 0-9, dot and underscore: "Samsung
        // SM-G991B" becomes "samsungsmg991b".
        String result = input.toLowerCase().replaceAll("[^a-z0-9._]", "");
        // A result longer than 20 characters keeps its first 19; one of exactly 20 is returned
        // whole.
        if (result.length() > 20) {
            result = result.substring(0, 19);
        }
        return result;
    }
}

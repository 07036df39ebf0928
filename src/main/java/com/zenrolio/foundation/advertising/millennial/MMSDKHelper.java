/*
 * Static helpers around the SDK's global state: one-time initialization with consent setup, gender
 * targeting, the location flag and the site ID. The gender and location setters act only after
 * MMSDK reports that it is initialized and otherwise just log a warning, so initializeIfNeed has
 * to run first.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.app.Application;

import generated.outline.string.helper.StringOutline;

import com.zenrolio.foundation.advertising.provider.Gender;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.millennialmedia.AppInfo;
import com.millennialmedia.MMException;
import com.millennialmedia.MMSDK;
import com.millennialmedia.UserData;

public class MMSDKHelper {
    public static final Log log = LogFactory.createLog("MMSDKHelper");

    /**
     * Maps the three shared gender values one-to-one onto the SDK's; any other constant yields
     * null, and a null argument throws from the switch.
     */
    public static UserData.Gender genderToMillennialGender(Gender gender) {
        switch (gender) {
            case MALE:
                return UserData.Gender.MALE;
            case FEMALE:
                return UserData.Gender.FEMALE;
            case UNKNOWN:
                return UserData.Gender.UNKNOWN;
            default:
                return null;
        }
    }

    /**
     * When the SDK is already initialized nothing changes, consent included, so a later call with
     * a different usePersonalizedAds has no effect.
     */
    public static void initializeIfNeed(Application application, boolean usePersonalizedAds) {
        if (!MMSDK.isInitialized()) {
            try {
                MMSDK.initialize(application);
                // Must follow initialize, because setLocationEnabled writes the flag only once the
                // SDK reports that it is initialized; location starts off.
                setLocationEnabled(false);
                // Consent is always marked as required; with personalized ads IAB consent data is
                // set, otherwise any stored consent data is cleared.
                MMSDK.setConsentRequired(true);
                if (usePersonalizedAds) {
                    MMSDK.setConsentData("iab", "DA_USER_CONSENT");
                } else {
                    MMSDK.clearConsentData();
                }
            } catch (MMException e) {
                log.errorWithException("Failed to initialize Millennial SDK", e);
            }
        }
    }

    public static boolean isGenderSet() {
        UserData userData = MMSDK.getUserData();
        String gender = userData != null ? userData.getGender() : null;
        // True only when user data exists and holds a gender other than the SDK's UNKNOWN value.
        return (gender == null || UserData.Gender.UNKNOWN.value.equals(gender)) ? false : true;
    }

    public static boolean isLocationEnabled() {
        return MMSDK.locationEnabled;
    }

    public static void setGender(Gender gender) {
        if (MMSDK.isInitialized()) {
            try {
                UserData userData = MMSDK.getUserData();
                // User data is created only for a known gender; setting UNKNOWN when no data
                // exists leaves the SDK untouched.
                if (gender != Gender.UNKNOWN && userData == null) {
                    userData = new UserData();
                    MMSDK.setUserData(userData);
                }
                if (userData != null) {
                    userData.setGender(genderToMillennialGender(gender));
                }
            } catch (MMException e) {
                // Unlike initialization, a failure here comes out as an unchecked exception.
                throw new RuntimeException(e);
            }
        } else {
            log.warn("Millennial SDK not initialized");
        }
    }

    public static void setLocationEnabled(boolean locationEnabled) {
        if (MMSDK.isInitialized()) {
            MMSDK.locationEnabled = locationEnabled;
        } else {
            log.warn("Millennial SDK not initialized");
        }
    }

    /**
     * Creates and installs app info when none exists; if installing it fails, the error is only
     * logged and the site ID is still set on the new object.
     */
    public static void setSiteId(String str) {
        AppInfo appInfo = MMSDK.getAppInfo();
        if (appInfo == null) {
            appInfo = new AppInfo();
            try {
                MMSDK.setAppInfo(appInfo);
            } catch (MMException e) {
                log.errorWithException(StringOutline.newBuilder("Failed to set Millennial app info with site ID to ").append(str == null ? "(null)" : str).toString(), (Throwable) e);
            }
        }
        appInfo.setSiteId(str);
    }
}

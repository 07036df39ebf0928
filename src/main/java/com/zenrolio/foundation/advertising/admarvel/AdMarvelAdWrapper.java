/*
 * Extends the AdMarvel view with the partner id, site id and user targeting needed to request ads.
 * Static helpers initialize the SDK once per process, build request parameters from targeting,
 * derive a search modifier from which targeting values are present, and format failure messages.
 * The constructor turns off animation and stops ads from expanding or opening without a click.
 */
package com.zenrolio.foundation.advertising.admarvel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.admarvel.android.ads.AdMarvelUtils;
import com.admarvel.android.ads.AdMarvelView;
import com.zenrolio.foundation.advertising.location.Location;
import com.zenrolio.foundation.advertising.provider.Gender;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.advertising.provider.AdHelper;
import com.zenrolio.foundation.general.StringHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@SuppressLint("ViewConstructor")
public class AdMarvelAdWrapper extends AdMarvelView {
    /**
     * Used as the key when asking the targeting information for a provider-specific location, in
     * both the search modifier and the request parameters.
     */
    public final static String PROVIDER_NAME = "AdMarvelLocationTest";

    /**
     * Process-wide flag set by ensureInitialized after the SDK has been initialized.
     */
    public static boolean initialized;

    public final String partnerId;
    public final String siteId;
    public final IUserTargetingInformation userTargetingInformation;

    /**
     * The modifier depends only on two facts: whether a location exists for this provider and
     * whether the gender is known.
     */
    public static String getSearchModifier(final IUserTargetingInformation targeting) {
        final boolean isLocationSet = targeting.getLocationForProvider(PROVIDER_NAME) != null;
        final boolean isGenderSet = targeting.getGender() != Gender.UNKNOWN;

        return AdHelper.getSearchModifier(isLocationSet, isGenderSet);
    }

    public static AdMarvelAdWrapper create(final Activity activity,
                                           final String partnerId, final String siteId,
                                           final IUserTargetingInformation userTargetingInformation) {
        // The SDK is initialized before the view is constructed.
        ensureInitialized(activity);
        return new AdMarvelAdWrapper(activity, partnerId, siteId,
            userTargetingInformation);
    }

    public static String formatFailureMessage(final AdMarvelUtils.ErrorReason failureReason) {
        return StringHelper.concat("Failed to receive ad with cause ", failureReason.toString());
    }

    public AdMarvelAdWrapper(final Context context, final String partnerId,
                             final String siteId,
                             final IUserTargetingInformation userTargetingInformation) {
        super(context);
        this.partnerId = partnerId;
        this.siteId = siteId;
        this.userTargetingInformation = userTargetingInformation;

        setDisableAnimation(true);
        allowAdsToExpandOrOpenWithoutClick(false);
    }

    public String getSearchModifier() {
        return getSearchModifier(userTargetingInformation);
    }

    /**
     * Parameters are rebuilt on every request, so targeting changes made between requests are
     * picked up.
     */
    public void requestNewAd() {
        final Map<String, Object> parameters = createRequestParams(userTargetingInformation);
        requestNewAd(parameters, partnerId, siteId);
    }

    /**
     * The first call initializes the SDK with the given activity and a null second argument. Later
     * calls do nothing, whatever activity they pass.
     */
    public static void ensureInitialized(final Activity activity) {
        if (!initialized) {
            AdMarvelUtils.initialize(activity, null);
            initialized = true;
        }
    }

    public static Map<String, Object> createRequestParams(final IUserTargetingInformation userTargetingInformation) {
        final Map<String, Object> params = new HashMap<>();
        // The app version is always sent, even when no targeting data is available.
        params.put("APP_VERSION", ApplicationDelegateBase.appVersionInfo.getVersion());


        final Location location = userTargetingInformation.getLocationForProvider(PROVIDER_NAME);
        if (location != null) {
            // Locale.US keeps the decimal point a dot regardless of device locale. For example,
            // latitude 47.60621 and longitude -122.33207 become "47.6062,-122.3321".
            params.put("GEOLOCATION", String.format(Locale.US,
                "%.4f,%.4f", location.getLatitude(), location.getLongitude()));
        }

        final Gender gender = userTargetingInformation.getGender();
        if (gender != Gender.UNKNOWN) {
            // Any known gender other than MALE is sent as "f".
            params.put("GENDER", gender == Gender.MALE ? "m" : "f");
        }
        return params;
    }
}

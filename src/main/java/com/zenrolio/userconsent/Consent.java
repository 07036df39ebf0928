/*
 * Holds the consent setup in a mutable singleton: links, publisher id, test devices and debug
 * flags. The instance initializer builds the ad and analytics consent entries and a persistence
 * manager. requestConsentUpdate asks the Google consent SDK for the publisher's status and tells a
 * ConsentUpdateListener whether the location is in the EEA or unknown, or passes on the error.
 * showDialog hands the lists, links and persistence manager to ConsentDialog while the activity is
 * alive. The listeners in this package read timedOut and write the persistence manager when an
 * update finishes.
 */
package com.zenrolio.userconsent;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;
import com.zenrolio.userconsent.consentinfo.AdmobConsentInformation;
import com.zenrolio.userconsent.consentinfo.AmazonConsentInformation;
import com.zenrolio.userconsent.consentinfo.CrashlyticsAnalyticsConsentInformation;
import com.zenrolio.userconsent.consentinfo.FacebookConsentInformation;
import com.zenrolio.userconsent.consentinfo.FirebaseAnalyticsConsentInformation;
import com.zenrolio.userconsent.consentinfo.GoogleAnalyticsConsentInformation;
import com.zenrolio.userconsent.consentinfo.MoPubConsentInformation;
import com.zenrolio.userconsent.consentinfo.OathConsentInformation;
import com.zenrolio.userconsent.consentinfo.RubiconConsentInformation;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.DebugGeography;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages the user consent (GDPR) for ads and analytics.
 */
public class Consent {
    public static final Log LOG = LogFactory.createLog("Consent");
    /**
     * The field is public and non-final, so callers can replace it; configuration must be set on
     * whichever instance is used before an update request or the dialog.
     */
    public static Consent INSTANCE = new Consent();

    public String privacyUrl;
    public String termsUrl;
    /**
     * Sent as the only entry of the publisher id array; null becomes a one-element array holding
     * null.
     */
    public String publisherId;
    /**
     * When non-null, the debug geography is forced and each entry is registered as a test device;
     * when null, neither happens.
     */
    public String[] testDevices;
    public boolean debugInEea;
    /**
     * UnknownConsentUpdateListener reads this to skip the dialog and resets it to false after each
     * outcome.
     */
    public boolean timedOut;

    public final ConsentPersistenceManager persistenceManager;
    public final List<ConsentInformation> consentInformations;
    public final List<ConsentInformation> analyticsConsentInformations;

    {
        // Runs for every instance before any constructor, and the list order is kept when the
        // lists go to ConsentDialog.
        consentInformations = new ArrayList<>();
        analyticsConsentInformations = new ArrayList<>();
        persistenceManager = new ConsentPersistenceManager();

        consentInformations.add(new AdmobConsentInformation());
        consentInformations.add(new AmazonConsentInformation());
        consentInformations.add(new FacebookConsentInformation());
        consentInformations.add(new MoPubConsentInformation());
        consentInformations.add(new RubiconConsentInformation());
        consentInformations.add(new OathConsentInformation());

        analyticsConsentInformations.add(new CrashlyticsAnalyticsConsentInformation());
        analyticsConsentInformations.add(new FirebaseAnalyticsConsentInformation());
        analyticsConsentInformations.add(new GoogleAnalyticsConsentInformation());
    }

    /**
     * Requests a consent info update for the publisher id and reports whether
     * the request location is in the EEA or unknown.
     *
     * @param listener listener that handles the result of the update
     * @param context active context
     */
    public final void requestConsentUpdate(final Context context, final ConsentUpdateListener listener) {
        // The SDK object is fetched from the context on each call; the debug settings below are
        // applied to it before the request.
        com.google.ads.consent.ConsentInformation consentInformation = com.google.ads.consent.ConsentInformation.getInstance(context);
        String[] publisherIds = {publisherId};

        if (testDevices != null) {
            // debugInEea picks the simulated region, and only when test devices are configured.
            consentInformation.setDebugGeography(this.debugInEea ? DebugGeography.DEBUG_GEOGRAPHY_EEA : DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA);
            for (String testDevice : testDevices) {
                LOG.infoWithArgs("requestConsentUpdate: test device %s, %s", testDevice, consentInformation.getDebugGeography().toString());
                consentInformation.addTestDevice(testDevice);
            }
        }

        // attempt to fetch latest consent status from the server
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(com.google.ads.consent.ConsentStatus consentStatus) {
                LOG.infoWithArgs("requestConsentUpdate: consent info status %s", consentStatus.toString());
                PlatformSpecific.getInstance().getLogger().log("Consent update success: " + consentStatus.toString());
                // Passes true when the location is in the EEA or unknown; the consent status
                // itself is only logged.
                listener.onStatusUpdate(consentInformation.isRequestLocationInEeaOrUnknown());
            }

            @Override
            public void onFailedToUpdateConsentInfo(String error) {
                PlatformSpecific.getInstance().getLogger().log("Consent update error: " + (TextUtils.isEmpty(error) ? "unspecified" : error));
                // network errors are not logged as failures
                if (TextUtils.isEmpty(error) || !error.contains("Unable to resolve host") && !error.contains("Connection timed out")) {
                    // Example: an error containing "Connection timed out" skips this warning;
                    // null, empty or any other text reaches it.
                    LOG.warn("requestConsentUpdate: consent info update error");
                }
                // The listener hears about every failure, including network errors, and error may
                // be null or empty.
                listener.onError(error);
            }
        });
    }

    /**
     * Shows the consent dialog unless the activity is already destroyed.
     *
     * @param activity activity that shows the dialog
     * @param listener listener that handles the result
     * @param outsideStartup passed to the dialog
     */
    public final void showDialog(final Activity activity, ConsentResultListener listener, boolean outsideStartup) {
        // If the activity is destroyed, nothing is shown and the listener is never called, so a
        // caller waiting for a result gets none.
        if (!isActivityDestroyed(activity)) {
            ConsentDialog.show(activity, privacyUrl, termsUrl, consentInformations, analyticsConsentInformations, persistenceManager, listener, outsideStartup);
        }
    }

    public void showDialog(Activity activity) {
        // Uses a listener that ignores the result, and passes outsideStartup as true.
        showDialog(activity, new ConsentResultListener() {
            @Override
            public void onResult(boolean isAds) {
            }
        }, true);
    }

    public static boolean isActivityDestroyed(Activity activity) {
        // Activity.isDestroyed only exists from API 17, so older versions fall back to the
        // finishing state.
        return Build.VERSION.SDK_INT < 17 ? activity.isFinishing() : activity.isDestroyed();
    }
}

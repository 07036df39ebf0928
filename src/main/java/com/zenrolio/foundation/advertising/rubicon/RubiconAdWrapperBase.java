/*
 * Shared helpers for building and inspecting SDK ad requests. createRequest sets the server and
 * ids, then fills targeting: gender goes into the NBA_KV key-value string and location is set
 * directly on the request. getSearchModifier later reads those same two pieces back to describe
 * which targeting a request carries. ensureInitialized does one-time SDK setup, including
 * installing the back-button watcher, which only sees activities that start after it is
 * registered.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.location.Location;

import com.zenrolio.foundation.advertising.provider.Gender;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.advertising.provider.AdHelper;
import com.syrodex.sdk.RFMAdRequest;
import com.syrodex.util.RFMLog;

import java.util.HashMap;

public abstract class RubiconAdWrapperBase
{
    public static final String PROVIDER_NAME = "RubiconLocationTest";
    public static final String SERVER_NAME = "http://mrp.rubiconproject.com/";
    public static boolean initialized;
    public final RFMAdRequest rubiconRequestParams;

    static
    {
        RubiconAdWrapperBase.initialized = false;
    }

    public RubiconAdWrapperBase(final RFMAdRequest rubiconRequestParams)
    {
        this.rubiconRequestParams = rubiconRequestParams;
    }

    public static HashMap<String, String> buildTargetingParams(final RFMAdRequest rfmAdRequest, final IUserTargetingInformation userTargetingInformation)
    {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        final Gender gender = userTargetingInformation.getGender();
        if (gender != Gender.UNKNOWN)
        {
            // Any known gender other than MALE is sent as female; e.g. MALE stores vis_gender=male
            // under NBA_KV.
            hashMap.put("NBA_KV", "vis_gender=" + ((gender == Gender.MALE) ? "male" : "female"));
        }
        // Location is set on the request as a side effect, not added to the returned map; a null
        // location leaves the request without one.
        final Location location = AdHelper.getLocation(userTargetingInformation, "RubiconLocationTest");
        if (location != null)
        {
            rfmAdRequest.setLocation(location);
        }
        return hashMap;
    }

    public static RFMAdRequest createRequest(final String s, final String s2, final IUserTargetingInformation userTargetingInformation)
    {
        final RFMAdRequest rfmAdRequest = new RFMAdRequest();
        rfmAdRequest.setRFMParams("http://mrp.rubiconproject.com/", s, s2);
        // The request itself is passed in so buildTargetingParams can set location on it before
        // the map is attached.
        rfmAdRequest.setTargetingParams(buildTargetingParams(rfmAdRequest, userTargetingInformation));
        return rfmAdRequest;
    }

    public static void ensureInitialized()
    {
        if (!RubiconAdWrapperBase.initialized)
        {
            RFMLog.setRFMLogLevel(2);
            RubiconAdCloserHack.register(ApplicationDelegateBase.instance);
        }
        // The flag is set after the check, so later calls skip the setup.
        RubiconAdWrapperBase.initialized = true;
    }

    public static RFMAdRequest updateWinningFastlaneAdRequest(final RFMAdRequest rfmAdRequest)
    {
        if (rfmAdRequest != null)
        {
            // A null request is returned unchanged; otherwise the entry is added in place,
            // replacing any earlier value under the same key.
            rfmAdRequest.getTargetingInfoHashMap().put("adp_version", "mp_adp_1.3.0");
        }
        return rfmAdRequest;
    }

    public RFMAdRequest getRubiconRequestParams()
    {
        return this.rubiconRequestParams;
    }

    public String getSearchModifier()
    {
        return getSearchModifier(this.rubiconRequestParams);
    }

    public static String getSearchModifier(final RFMAdRequest rfmAdRequest)
    {
        final boolean locationConfigured = rfmAdRequest.isLocationConfigured();
        // Null targeting info and a missing NBA_KV entry both count as no gender.
        final HashMap<String, String> targetingInfo = rfmAdRequest.getTargetingInfoHashMap();
        boolean hasGender = false;
        if (targetingInfo != null)
        {
            final String keyValues = targetingInfo.get("NBA_KV");
            if (keyValues != null)
            {
                // A substring test, so it matches the entry buildTargetingParams writes for either
                // gender.
                hasGender = keyValues.contains("vis_gender");
            }
        }
        return AdHelper.getSearchModifier(locationConfigured, hasGender);
    }

    public abstract void signalAdReceived();
}

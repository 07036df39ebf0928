/*
 * Serves AdMob interstitials through the custom-event interstitial interface.
 * requestInterstitialAd reads the ad unit id from the JSON server parameter and loads the ad. Only
 * on success does it store the context, ad and listener that showInterstitial later relies on, and
 * failures go to the listener with an error in ERROR_DOMAIN. showInterstitial forwards full-screen
 * events to that stored listener, and onDestroy drops the context and ad.
 */
package com.zenrolio.foundation.advertising.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AdmobCustomInterstitialAdapter implements CustomEventInterstitial {
    public static final String ERROR_DOMAIN = "com.zenrolio.foundation.advertising.admob";
    /**
     * The missing-id failure uses the same value, 101, written there as a literal.
     */
    private static final int ERROR_INVALID_SERVER_PARAMETERS = 101;
    /**
     * Reported for every load failure, whatever the LoadAdError says.
     */
    private static final int ERROR_NO_FILL = 102;
    private Context context;
    private CustomEventInterstitialListener customEventInterstitialListener;
    private InterstitialAd interstitialAd;

    /**
     * Each load gets a fresh request built with no extra settings.
     */
    private static AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    @Override
    public void onDestroy() {
        // Clearing the context makes any later showInterstitial return at its Activity check.
        this.context = null;
        this.interstitialAd = null;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void requestInterstitialAd(final Context context, final CustomEventInterstitialListener customEventInterstitialListener, String str, MediationAdRequest mediationAdRequest, Bundle bundle) {
        String adUnitId = null;
        if (str != null) {
            try {
                // optString turns a missing "id" into "", and a malformed string throws, which
                // leaves adUnitId null. Both cases end in the empty-id failure.
                adUnitId = new JSONObject(str).optString("id", "");
            } catch (JSONException ignored) {
                // Malformed parameters are reported below as a missing id
            }
        }
        // Example: "{}" gives "" and a null str leaves null. Either one is reported with code 101,
        // and no load is started.
        if (TextUtils.isEmpty(adUnitId)) {
            customEventInterstitialListener.onAdFailedToLoad(new AdError(101, "Id is null or empty", ERROR_DOMAIN));
        } else {
            InterstitialAd.load(context, adUnitId, createAdRequest(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    customEventInterstitialListener.onAdFailedToLoad(new AdError(AdmobCustomInterstitialAdapter.ERROR_NO_FILL, "No fill", AdmobCustomInterstitialAdapter.ERROR_DOMAIN));
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // The fields are set only here, so before a successful load they stay null and
                    // showInterstitial returns early, because null is not an Activity.
                    AdmobCustomInterstitialAdapter.this.context = context;
                    AdmobCustomInterstitialAdapter.this.interstitialAd = interstitialAd;
                    AdmobCustomInterstitialAdapter.this.customEventInterstitialListener = customEventInterstitialListener;
                    customEventInterstitialListener.onAdLoaded();
                }
            });
        }
    }

    @Override
    public void showInterstitial() {
        // A context that is not an Activity, including a null one before a load or after
        // onDestroy, turns show into a silent no-op.
        if (!(this.context instanceof Activity)) {
            return;
        }
        // The callback is installed before show so that opening, clicks and closing reach the
        // listener captured at load time.
        this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                AdmobCustomInterstitialAdapter.this.customEventInterstitialListener.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                AdmobCustomInterstitialAdapter.this.customEventInterstitialListener.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
            }

            @Override
            public void onAdShowedFullScreenContent() {
                AdmobCustomInterstitialAdapter.this.customEventInterstitialListener.onAdOpened();
            }
        });
        this.interstitialAd.show((Activity) this.context);
    }
}

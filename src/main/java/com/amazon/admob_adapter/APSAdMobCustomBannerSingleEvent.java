/*
 * Amazon banner custom event for AdMob mediation. It parses the app key, slot and price point from
 * the JSON server parameter and registers the app key with the Amazon SDK once. It then delegates
 * to the parent banner event with a slot request bundle sized to the requested ad.
 */
package com.amazon.admob_adapter;

import android.content.Context;
import android.os.Bundle;

import com.amazon.aps.ads.ApsAd;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdUtil;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import org.json.JSONException;
import org.json.JSONObject;

public class APSAdMobCustomBannerSingleEvent extends APSAdMobCustomBannerEvent {
    @Override
    public void requestBannerAd(Context context, CustomEventBannerListener listener,
                                String serverParameter, AdSize size, MediationAdRequest mediationAdRequest,
                                Bundle customEventExtras) {
        String slot;
        String aaxKey;
        String pricePoint;
        // A missing key or malformed JSON fails the whole request through the listener, and
        // nothing is registered or requested.
        try {
            JSONObject serverParams = new JSONObject(serverParameter);
            aaxKey = serverParams.getString("app");
            slot = serverParams.getString("slot");
            pricePoint = serverParams.getString("pricePoint");

        } catch (JSONException e) {
            listener.onAdFailedToLoad(new AdError(3,"Failed to parse server params","com.amazon.device.ads"));
            return;
        }

        // The static flag is checked and set before registration, so later requests skip this
        // call, even those with a different app key.
        if (!APSAdMobAdapterUtils.isInitialized) {
            APSAdMobAdapterUtils.isInitialized = true;
            AdRegistration.getInstance(aaxKey, context);
        }
        // pricePoint is passed to the parent in place of the server parameter. The slot goes into
        // a request bundle built for the size that was asked for.
        super.requestBannerAd(context, listener, pricePoint, size, mediationAdRequest,DTBAdUtil.createAdMobBannerRequestBundle(slot,size.getWidth(),size.getHeight()));
    }
    @Override
    public void onVideoCompleted(ApsAd ad) {
        // Nothing to do here.
    }

}

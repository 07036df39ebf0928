/*
 * loadAd passes the creative code and the handler's user agent to VASTXMLHandler. Its callback
 * builds an RFMVastInfo sized to the ad handler and reports a finished or failed load to the
 * listener. displayCreative can succeed only after that callback has stored the info. It then
 * starts RFMActivity in a new task, with the info, the handler's hash code and its broadcast ID as
 * extras. resetMediatorAdView drops the info, so showing again needs a new load.
 */
package com.syrodex.sdk.ui.mediator;

import android.content.Intent;
import android.net.Uri;

import com.syrodex.sdk.AdResponse;
import com.syrodex.sdk.RFMActivity;
import com.syrodex.sdk.vast.RFMVastInfo;
import com.syrodex.sdk.vast.VASTUtils;
import com.syrodex.sdk.vast.VASTXMLHandler;
import com.syrodex.sdk.vast.VASTXMLInfo;
import com.syrodex.util.RFMLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Mediator for a VAST video ("vast2") creative: reads the VAST tag (following wrappers) in the
 * background, picks the media file that fits the ad, and plays it full screen in RFMActivity when
 * shown.
 */
public class VASTApiMediator extends RFMBaseMediator {
    public static final String LOG_TAG = "VASTApiMediator";
    public static final String CREATIVE_TYPE = "vast2";

    public RFMVastInfo vastInfo;

    public VASTApiMediator() {
        super();
    }

    @Override
    public void loadAd(AdResponse adResponse) {
        // Input found missing here fails at once with doReset false; failures found after parsing
        // pass true.
        if (adResponse == null || adResponse.getCreativeCode() == null || adView == null) {
            fail("Invalid response from RFM", false);
            return;
        }
        VASTXMLHandler handler = new VASTXMLHandler(new VASTXMLHandler.VASTXMLHandlerListener() {
            @Override
            public void onSuccess(VASTXMLInfo xmlInfo) {
                vastInfo = createVastInfo(xmlInfo);
                // Parsing can succeed and still leave nothing to play: createVastInfo returns null
                // on any exception, and the URI stays unset when no media file is matched.
                if (vastInfo == null || vastInfo.getBestMatchUriStr() == null) {
                    fail("No playable media file in the VAST creative", true);
                    return;
                }
                RFMMediatorListener listener = mediatorListener;
                if (listener != null) {
                    listener.OnMediatorDidFinishLoadingAd(CREATIVE_TYPE, vastInfo);
                }
            }

            @Override
            public void onError(String cause) {
                fail(cause, true);
            }
        });
        // loadAd returns before any outcome; the listener hears it only through onSuccess or
        // onError.
        handler.extractVastInBackground(adResponse.getCreativeCode(), adView.getUserAgent());
    }

    @Override
    public void loadAdWithParams(String params) {
    }

    /** Plays the video full screen. */
    @Override
    public boolean displayCreative() {
        // False until onSuccess has stored an info object, and again after resetMediatorAdView.
        if (vastInfo == null || adView == null) {
            return false;
        }
        try {
            Intent intent = new Intent(adView.getContext(), RFMActivity.class);
            // Starting an activity from a context that is not an activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(RFMActivity.INTENT_KEY_MEDIATION_TYPE, CREATIVE_TYPE);
            intent.putExtra(RFMActivity.INTENT_KEY_ADKEY, adView.hashCode());
            intent.putExtra("broadcastid", adView.getBroadcastId());
            intent.putExtra("RFMVastInfo", vastInfo);
            adView.getContext().startActivity(intent);
            return true;
        } catch (Exception e) {
            RFMLog.e(LOG_TAG, "vast", "Failed to show the VAST creative: " + e);
            RFMMediatorListener listener = mediatorListener;
            if (listener != null) {
                listener.OnMediatorDidFailedToDisplayAd("Failed to show the VAST creative", true);
            }
            return false;
        }
    }

    @Override
    public void resetMediatorAdView() {
        vastInfo = null;
    }

    private void fail(String cause, boolean doReset) {
        RFMMediatorListener listener = mediatorListener;
        if (listener != null) {
            listener.OnMediatorDidFailToLoadAd(cause, doReset);
        }
    }

    private RFMVastInfo createVastInfo(VASTXMLInfo xmlInfo) {
        try {
            Map<String, Object> serverParams = new HashMap<String, Object>();
            // These server params are the same for every VAST ad from this mediator; nothing in
            // the response changes them.
            serverParams.put("skipEnabled", false);
            serverParams.put("playback", 2);
            RFMVastInfo info = new RFMVastInfo();
            info.setIsfullScreen(true);
            // The ad size is read from the handler here, and the same width and height are passed
            // to getBestMatchedMediaFileUri to pick the media file.
            info.setAdWidth(adView.getWidth());
            info.setAdHeight(adView.getHeight());
            info.setCacheableAd(adView.isCacheableAd());
            Uri uri = VASTUtils.getBestMatchedMediaFileUri(xmlInfo.getInLine(), adView.getWidth(), adView.getHeight(), adView.getContext());
            if (uri != null) {
                info.setBestMatchUriStr(uri.toString());
            }
            info.setVASTXMLInfo(xmlInfo);
            info.setServerParams(serverParams);
            info.setIsRewardedVideo(false);
            return info;
        } catch (Exception e) {
            if (RFMLog.canLogVerbose()) {
                e.printStackTrace();
            }
            return null;
        }
    }
}

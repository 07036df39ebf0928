/*
 * Wraps one SDK banner view together with its request. The constructor builds the view and sizes
 * its layout from the request's width and height in dp. load asks the view for an ad using the
 * base's request parameters, and signalAdReceived forwards a receipt to the attached listener
 * adapter. A static slot, shared by every banner wrapper, holds the current fastlane request: the
 * setter stores it, and the getter passes it through updateWinningFastlaneAdRequest before
 * returning it. signalAdReceived does nothing until setViewListener has attached an adapter.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.layout.SizeN;
import com.syrodex.sdk.RFMAdRequest;
import com.syrodex.sdk.RFMAdView;

public class RubiconBannerAdWrapper extends RubiconAdWrapperBase
{
    public RubiconBannerAdListenerAdapter adListenerAdapter;
    public final RFMAdView rubiconView;
    public static RFMAdRequest currentFastlaneAdRequest;

    public RubiconBannerAdWrapper(Context context, RFMAdRequest request)
    {
        super(request);
        rubiconView = new RFMAdView(context);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // Converts the request's dp dimensions to pixels for this screen, truncating with the int
        // cast; for example, 320x50 dp at density 2.0 gives a 640x100 px layout.
        getView().setLayoutParams(new RelativeLayout.LayoutParams(
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, request.getRFMAdWidth(), metrics),
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, request.getRFMAdHeight(), metrics)));
    }

    public static RubiconBannerAdWrapper create(Context context, RFMAdRequest request)
    {
        // Calls the base's ensureInitialized before constructing, so wrappers made through this
        // factory always go through that step, while the public constructor does not.
        ensureInitialized();

        return new RubiconBannerAdWrapper(context, request);
    }

    public static RFMAdRequest createRequest(String publisherId, String searchModifier, SizeN size, IUserTargetingInformation userTargetingInformation)
    {
        RFMAdRequest request = RubiconAdWrapperBase.createRequest(publisherId, searchModifier, userTargetingInformation);
        request.setAdDimensionParams(size.width, size.height);
        return request;
    }

    public static RFMAdRequest getCurrentFastlaneAdRequest()
    {
        // The stored request is not returned as is; it is passed through
        // updateWinningFastlaneAdRequest first.
        return updateWinningFastlaneAdRequest(currentFastlaneAdRequest);
    }

    public static void setCurrentFastlaneAdRequest(RFMAdRequest value)
    {
        currentFastlaneAdRequest = value;
    }

    public void destroyView()
    {
        rubiconView.rfmAdViewDestroy();
    }

    public RFMAdView getView()
    {
        return rubiconView;
    }

    public void load()
    {
        rubiconView.requestRFMAd(getRubiconRequestParams());
    }


    public void setViewListener(RubiconBannerAdListenerAdapter listener)
    {
        // The adapter is kept so signalAdReceived can reach it, and it is also registered on the
        // view for the SDK's own callbacks.
        adListenerAdapter = listener;
        rubiconView.setRFMAdViewListener(listener);
    }

    @Override
    public void signalAdReceived()
    {
        // Lets callers raise a receipt without an SDK callback, passing the view as the source;
        // when no adapter is attached, nothing happens.
        if(adListenerAdapter != null)
            adListenerAdapter.onAdReceived(rubiconView);
    }
}

/*
 * Wraps an inflated AdMob native ad view so callers can fetch it and tint its text with an accent
 * color, choosing which views to tint by the view's runtime type.
 */
package com.zenrolio.foundation.advertising.admob;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenrolio.foundation.advertising.provider.content.INativeAdViewWrapper;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

public class NativeAdViewWrapper implements INativeAdViewWrapper {

    public View adView;

    public NativeAdViewWrapper(NativeAdView adView) {
        this.adView = adView;
    }

    @Override
    public void applyAccentColor(int accentColor) {
        // Install ads tint only the call-to-action button; content ads tint the headline and the
        // call to action, and any other view type is left unchanged. The casts rely on those views
        // having been registered when the view was populated.
        if (adView instanceof NativeAppInstallAdView) {
            ((Button) ((NativeAppInstallAdView) adView).getCallToActionView())
                    .setTextColor(accentColor);
        }
        if (adView instanceof NativeContentAdView) {
            NativeContentAdView contentAdView = (NativeContentAdView) adView;
            ((TextView) contentAdView.getHeadlineView()).setTextColor(accentColor);
            ((TextView) contentAdView.getCallToActionView()).setTextColor(accentColor);
        }
    }

    @Override
    public View getAdView() {
        return adView;
    }
}

/*
 * Defers one of twenty-three calls into ad, transport, Crashlytics and download code, chosen by
 * kind when run. Four Object slots named subject, first, second and third carry the arguments, and
 * their meaning changes per kind. Every caller must fill them in the layout its branch casts from;
 * a mismatch throws ClassCastException only when run executes. Two typed constructors fix kinds 15
 * and 1 and place their values in particular slots, and the general constructor takes a kind and
 * the four slots directly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.C7;
import com.inmobi.media.Mc;
import com.inmobi.media.N4;
import com.inmobi.media.Nc;
import com.inmobi.media.f6;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.json.JSONObject;

public final class TaskRunnable2 implements Runnable {

    /**
     * Argument slots whose types depend on kind; no slot has a fixed role across branches, for
     * example subject is a File in kind 0 but a DownloadError in kind 1.
     */
    public final Object first;
    public final int kind;
    public final Object second;
    public final Object subject;
    public final Object third;

    /**
     * Fixes kind 15 and stores the manager in first and the file in subject, matching the slots
     * case 15 reads, which differ from the parameter order here.
     */
    public TaskRunnable2(com.applovin.impl.sdk.c manager, File file, com.applovin.impl.sdk.c.c_2 request, com.applovin.impl.sdk.c.a callback) {
        this.kind = 15;
        this.first = manager;
        this.subject = file;
        this.second = request;
        this.third = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any slot may hold null: a cast of null always succeeds, so null values reach the called
        // method instead of failing here.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 both call the asset download listener helpers but arrange the
                // slots differently: kind 0 passes the File from subject first, and kind 1 passes
                // the DownloadError from subject last.
                BaseAdLoader$assetDownloadListener$1.a((File) this.subject, (BaseAdLoader$assetDownloadListener$1) this.first, (DownloadRequest) this.second, (BaseAdLoader) this.third);
                return;
            case 1:
                BaseAdLoader$assetDownloadListener$1.c((DownloadRequest) this.second, (BaseAdLoader) this.third, (BaseAdLoader$assetDownloadListener$1) this.first, (AssetDownloadListener.DownloadError) this.subject);
                return;
            case 2:
                // Kind 2 passes the String in subject ahead of the C7 instance held in first.
                C7.a((String) this.subject, (C7) this.first, (JSONObject) this.second, (String) this.third);
                return;
            case 3:
                // The scheduler comes from subject, not first, and is passed ahead of the context,
                // callback and event.
                DefaultScheduler.b((DefaultScheduler) this.subject, (TransportContext) this.first, (TransportScheduleCallback) this.second, (EventInternal) this.third);
                return;
            case 4:
                ImageViewUtils.d((com.applovin.impl.sdk.j) this.subject, (String) this.first, (ImageView) this.second, (Uri) this.third);
                return;
            case 5:
                InMobiSdk.a((Context) this.subject, (SdkInitializationListener) this.first, (String) this.second, (JSONObject) this.third);
                return;
            case 6:
                IronSourceNativeAdAdapter.a((IronSourceNativeAdAdapter) this.subject, (JSONObject) this.first, (NativeAdSmashListener) this.second, (String) this.third);
                return;
            case 7:
                // Kind 7 is handled inline: the ad data and view binder are stored on the native
                // ad before its load listener fires, so the listener can read them; with no
                // listener set, the data is still stored and nothing is notified.
                LevelPlayNativeAd levelPlayNativeAd = (LevelPlayNativeAd) this.subject;
                AdapterNativeAdData adapterNativeAdData = (AdapterNativeAdData) this.first;
                AdapterNativeAdViewBinder binder = (AdapterNativeAdViewBinder) this.second;
                AdInfo adInfo = (AdInfo) this.third;
                levelPlayNativeAd.e = adapterNativeAdData;
                levelPlayNativeAd.f = binder;
                NativeAdLoadListener nativeAdLoadListener = levelPlayNativeAd.c;
                if (nativeAdLoadListener != null) {
                    nativeAdLoadListener.onAdLoaded(levelPlayNativeAd, adInfo);
                    return;
                }
                return;
            case 8:
                MaxFullscreenAdImpl.j((MaxFullscreenAdImpl) this.subject, (Activity) this.first, (Context) this.second, (com.applovin.impl.mediation.d.b) this.third);
                return;
            case 9:
                MaxFullscreenAdImpl.c((MaxFullscreenAdImpl) this.subject, (String) this.first, (String) this.second, (Activity) this.third);
                return;
            case 10:
                // Kind 10 casts subject to the h type, not to Mc; the Mc helper receives it first,
                // followed by the config, Nc and N4.
                Mc.b((com.inmobi.media.h) this.subject, (AdConfig) this.first, (Nc) this.second, (N4) this.third);
                return;
            case 11:
                MediationServiceImpl.b((MediationServiceImpl) this.subject, (com.applovin.impl.w2) this.first, (Long) this.second, (MaxAdListener) this.third);
                return;
            case 12:
                // Kind 12 hands the metadata object a String, a Map and a List together in one
                // call.
                UserMetadata.a((UserMetadata) this.subject, (String) this.first, (Map) this.second, (List) this.third);
                return;
            case 13:
                VungleInitializer.a((VungleInitializer) this.subject, (Context) this.first, (String) this.second, (Lazy) this.third);
                return;
            case 14:
                com.applovin.impl.b1.c((com.applovin.impl.b1) this.subject, (com.applovin.impl.adview.a) this.first, (Activity) this.second, (String) this.third);
                return;
            case 15:
                // Case 15 passes first before subject, so the manager goes ahead of the file, as
                // the typed constructor arranged.
                com.applovin.impl.sdk.c.b((com.applovin.impl.sdk.c) this.first, (File) this.subject, (com.applovin.impl.sdk.c.c_2) this.second, (com.applovin.impl.sdk.c.a) this.third);
                return;
            case 16:
                com.applovin.impl.f.a((com.applovin.impl.f) this.subject, (com.applovin.impl.f.b) this.first, (String) this.second, (String) this.third);
                return;
            case 17:
                com.applovin.impl.mediation.g.o((com.applovin.impl.mediation.g) this.subject, (MaxAdapterResponseParameters) this.first, (MaxAdFormat) this.second, (Activity) this.third);
                return;
            case 18:
                com.applovin.impl.mediation.g.b((com.applovin.impl.mediation.g) this.subject, (MaxAdapter.OnCompletionListener) this.first, (MaxAdapterInitializationParameters) this.second, (Activity) this.third);
                return;
            case 19:
                // Kind 19 passes the ViewGroup from first as the last argument to h2.c, after the
                // context and observer.
                com.applovin.impl.h2 fullscreenView = (com.applovin.impl.h2) this.subject;
                ViewGroup viewGroup = (ViewGroup) this.first;
                com.applovin.impl.h2.c(fullscreenView, (Context) this.second, (AppLovinFullscreenAdViewObserver) this.third, viewGroup);
                return;
            case 20:
                com.applovin.impl.l2.r((AppLovinAdViewEventListener) this.subject, (AppLovinAd) this.first, (AppLovinAdView) this.second, (AppLovinAdViewDisplayErrorCode) this.third);
                return;
            case 21:
                com.inmobi.media.m6.a((com.inmobi.media.m6) this.subject, (Context) this.first, (String) this.second, (f6) this.third);
                return;
            default:
                // Any kind outside 0 to 21, including negative values, lands here and is treated
                // as a z1 call.
                com.applovin.impl.z1.a((com.applovin.impl.z1) this.subject, (String) this.first, (com.applovin.impl.y1) this.second, (JSONObject) this.third);
                return;
        }
    }

    /**
     * Fixes kind 1 and spreads its arguments into second, third, first and subject so that case 1
     * can read them back in its own order.
     */
    public TaskRunnable2(DownloadRequest downloadRequest, BaseAdLoader baseAdLoader, BaseAdLoader$assetDownloadListener$1 baseAdLoader$assetDownloadListener$1, AssetDownloadListener.DownloadError downloadError) {
        this.kind = 1;
        this.second = downloadRequest;
        this.third = baseAdLoader;
        this.first = baseAdLoader$assetDownloadListener$1;
        this.subject = downloadError;
    }

    /**
     * General form: the first four arguments go to subject, first, second and third in that order,
     * and i becomes kind, with no check that the slots fit that kind's casts.
     */
    public TaskRunnable2(Object subject, Object first, Object second, Object third, int i) {
        this.kind = i;
        this.subject = subject;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

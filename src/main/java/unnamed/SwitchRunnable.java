/*
 * Defers a three-argument call. Constructors store an opcode and three untyped values, and run()
 * casts them to the types that opcode needs and passes them to one static method. The calls cover
 * several ad, analytics and crash-reporting SDKs. The three constructors differ in how their
 * arguments land in the fields, so a caller must use the one whose placement matches the casts for
 * its opcode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import androidx.browser.customtabs.CustomTabsSession;

import com.applovin.impl.b8;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.mediation.ads.a;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.E0;
import com.inmobi.media.Lb;
import com.inmobi.media.N7;
import com.inmobi.media.Qb;
import com.inmobi.media.T7;
import com.inmobi.media.V1;
import com.inmobi.media.ea;
import com.inmobi.media.hd;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.AssetDownloader;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;
import com.vungle.ads.internal.protos.Sdk$SDKError;
import com.vungle.ads.internal.util.LogEntry;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class SwitchRunnable implements Runnable {
    // selects which callback run() invokes with the three stored arguments
    public final int opcode;
    /**
     * Usually the receiver of the selected call; its type is checked only by the cast in run().
     */
    public final Object first;
    /**
     * Second stored value; depending on the opcode it may be passed in a different position than
     * second.
     */
    public final Object second;
    /**
     * Third stored value; opcodes 9 and 13 pass it before second.
     */
    public final Object third;

    /**
     * Fixes the opcode at 8. The String goes to second and the Map to first, which fits case 8: it
     * passes second before first.
     */
    public SwitchRunnable(String second, Map first, Qb third) {
        this.opcode = 8;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Stores the Enum in third and the String in second. This fits opcodes 9 and 13, which pass
     * third before second, for example an error enum followed by its message.
     */
    public SwitchRunnable(Object object, Enum e, String s, int n) {
        this.opcode = n;
        this.first = object;
        this.third = e;
        this.second = s;
    }

    /**
     * General form: values go to first, second and third in argument order, while the opcode sits
     * second in the parameter list.
     */
    public SwitchRunnable(Object object, int n, Object object2, Object object3) {
        this.opcode = n;
        this.first = object;
        this.second = object2;
        this.third = object3;
    }

    @Override
    public final void run() {
        // Opcode 0 falls out of the switch to the analytics call at the end. Any opcode without a
        // case, such as 29, takes the default branch to the ad review listener call with first,
        // second and third in order.
        switch (this.opcode) {
            default: {
                com.applovin.impl.l2.B((MaxAdReviewListener)this.first, (String)this.second, (MaxAd)this.third);
                return;
            }
            case 28: {
                com.applovin.impl.j4.d((com.applovin.impl.j4)this.first, (Executor)this.second, (com.applovin.impl.j4.b)this.third);
                return;
            }
            case 27: {
                hd.a((AdConfig.WebAssetCacheConfig)this.first, (hd)this.second, (Context)this.third);
                return;
            }
            case 26: {
                com.applovin.impl.g5.e((com.applovin.impl.g5)this.first, (com.applovin.impl.u4)this.second, (com.applovin.impl.t4.a)this.third);
                return;
            }
            case 25: {
                com.applovin.impl.mediation.g.v((com.applovin.impl.mediation.g)this.first, (com.applovin.impl.u2)this.second, (Activity)this.third);
                return;
            }
            case 24: {
                com.applovin.impl.mediation.g.c((com.applovin.impl.mediation.g)this.first, (String)this.second, (Runnable)this.third);
                return;
            }
            case 23: {
                com.applovin.impl.mediation.g.d((com.applovin.impl.mediation.g)this.first, (com.applovin.impl.u2)this.second, (Runnable)this.third);
                return;
            }
            case 22: {
                ea.a((ea)this.first, (com.inmobi.media.h6)this.second, (JSONObject)this.third);
                return;
            }
            case 21: {
                com.applovin.impl.sdk.c.a((com.applovin.impl.sdk.c)this.first, (com.applovin.impl.sdk.ad.b)this.second, (com.applovin.impl.sdk.c.b)this.third);
                return;
            }
            case 20: {
                b8.e((b8)this.first, (com.applovin.impl.sdk.network.e)this.second, (AppLovinPostbackListener)this.third);
                return;
            }
            case 19: {
                com.inmobi.media.b2.a((V1)this.first, (com.inmobi.media.b2)this.second, (Handler)this.third);
                return;
            }
            case 18: {
                com.applovin.impl.b1.b((com.applovin.impl.b1)this.first, (List)this.second, (CustomTabsSession)this.third);
                return;
            }
            case 17: {
                com.applovin.impl.b1.a((com.applovin.impl.b1)this.first, (com.applovin.impl.sdk.ad.b)this.second, (CustomTabsSession)this.third);
                return;
            }
            case 16: {
                com.applovin.impl.sdk.network.b.e((com.applovin.impl.sdk.network.b)this.first, (com.applovin.impl.sdk.network.d)this.second, (AppLovinPostbackListener)this.third);
                return;
            }
            case 15: {
                com.applovin.impl.adview.a.m((com.applovin.impl.adview.a)this.first, (String)this.second, (String)this.third);
                return;
            }
            case 14: {
                WebView.a((WebView)this.first, (String)this.second, (ValueCallback)this.third);
                return;
            }
            case 13: {
                // Arguments go out as first, third, second: the initialization error enum comes
                // before the message string, matching the Enum constructor's layout.
                SdkProperties.a((IUnityAdsInitializationListener)this.first, (UnityAds.UnityAdsInitializationError)this.third, (String)this.second);
                return;
            }
            case 12: {
                N7.a((N7)this.first, (T7)this.second, (ViewGroup)this.third);
                return;
            }
            case 11: {
                MaxFullscreenAdImpl.b.a((MaxFullscreenAdImpl.b)this.first, (String)this.second, (MaxError)this.third);
                return;
            }
            case 10: {
                MaxAdViewImpl.b((MaxAdViewImpl)this.first, (a.a_2)this.second, (com.applovin.impl.mediation.d.b)this.third);
                return;
            }
            case 9: {
                // Same reordering as opcode 13: the load error in third is passed before the
                // message in second.
                LoadOperationState.b((LoadOperationState)this.first, (UnityAds.UnityAdsLoadError)this.third, (String)this.second);
                return;
            }
            case 8: {
                // second is passed before first here, matching the constructor that fixes the
                // opcode at 8.
                Lb.c((String)this.second, (Map)this.first, (Qb)this.third);
                return;
            }
            case 7: {
                E0.a((E0)this.first, (Function0)this.second, (Function1)this.third);
                return;
            }
            case 6: {
                DefaultAdLoader$fetchAdMetadata$1.b((DefaultAdLoader)this.first, (Placement)this.second, (Response)this.third);
                return;
            }
            case 5: {
                CrashlyticsCore.g((CrashlyticsCore)this.first, (Throwable)this.second, (Map)this.third);
                return;
            }
            case 4: {
                CrashlyticsCore.e((CrashlyticsCore)this.first, (String)this.second, (String)this.third);
                return;
            }
            case 3: {
                AssetDownloader.a((DownloadRequest)this.first, (AssetDownloader)this.second, (AssetDownloadListener)this.third);
                return;
            }
            case 2: {
                AppLovinAdServiceImpl.b((AppLovinAdServiceImpl)this.first, (AppLovinError)this.second, (AppLovinAdLoadListener)this.third);
                return;
            }
            case 1: {
                // Unlike opcode 2, third holds the ad and second holds the listener, so callers of
                // opcode 1 must put the listener in second.
                AppLovinAdServiceImpl.g((AppLovinAdServiceImpl)this.first, (AppLovinAd)this.third, (AppLovinAdLoadListener)this.second);
                return;
            }
            case 0: 
        }
        // Reached only for opcode 0; the error reason, message and log entry are passed in field
        // order.
        AnalyticsClient.d((Sdk$SDKError.Reason)this.first, (String)this.second, (LogEntry)this.third);
    }
}

/*
 * Bundles an integer kind and two objects into a Runnable, so that one of thirty branches can be
 * scheduled and run later. run() switches on kind, casts the two fields and passes them to a
 * static method; only kind 12 does its own work inline. The caller must supply objects of the
 * types the chosen case expects, since a wrong pairing fails with a ClassCastException only when
 * run() is called. Any value not matched by 0 to 28 reaches the default branch.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.N4;
import com.inmobi.media.Rc;
import com.inmobi.media.V1;
import com.inmobi.media.nc;
import com.inmobi.media.q1;
import com.inmobi.media.rc;
import com.ironsource.kc;

import java.util.List;

public final class DispatchRunnable2 implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Stores the Context in first and the other object in second. That is why cases 3, 7 and 21
     * read the context from first but pass it as the last argument, while case 0 passes it first.
     */
    public DispatchRunnable2(Object obj, Context context, int i) {

        this.kind = i;
        this.second = obj;
        this.first = context;
    }

    /**
     * Stores the two objects in the order given, first then second, with no reordering.
     */
    public DispatchRunnable2(int kind, Object delegate, Object analyticsEvent) {
        this.kind = kind;
        this.first = delegate;
        this.second = analyticsEvent;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.applovin.impl.d7.c((Context) this.first, (String) this.second);
                return;
            case 1:
                com.applovin.impl.e0.k((com.applovin.impl.e0) this.first, (View) this.second);
                return;
            case 2:
                com.inmobi.media.f1.b((com.inmobi.media.k) this.first, (String) this.second);
                return;
            case 3:
                com.applovin.impl.f3.b((com.applovin.impl.f3) this.second, (Context) this.first);
                return;
            case 4:
                com.applovin.impl.mediation.g.q((com.applovin.impl.mediation.g) this.first, (Runnable) this.second);
                return;
            case 5:
                // Cases 5 and 7 both target h2 but call different methods, and case 7 takes its h2
                // instance from second.
                com.applovin.impl.h2.e((com.applovin.impl.h2) this.first, (AppLovinAd) this.second);
                return;
            case 6:
                com.inmobi.media.h2.a((V1) this.first, (N4) this.second);
                return;
            case 7:
                com.applovin.impl.h2.a((com.applovin.impl.h2) this.second, (Context) this.first);
                return;
            case 8:
                com.applovin.impl.sdk.j.k((com.applovin.impl.sdk.j) this.first, (AppLovinSdkInitializationConfiguration) this.second);
                return;
            case 9:
                com.applovin.impl.j4.c((com.applovin.impl.j4) this.first, (com.applovin.impl.j4.b) this.second);
                return;
            case 10:
                com.applovin.impl.sdk.k.a((com.applovin.impl.sdk.k) this.first, (AppLovinBidTokenCollectionListener) this.second);
                return;
            case 11:
                com.inmobi.media.k2.a((com.inmobi.media.k2) this.first, (ViewGroup) this.second);
                return;
            case 12:
                // Builds a javascript: URL from the script text, so "f()" becomes
                // "javascript:f()", and loads it through the loadUrl of the c field.
                kc kcVar = (kc) this.first;
                String str = (String) this.second;
                kcVar.c.loadUrl("javascript:".concat(str));
                return;
            case 13:
                // Cases 13 to 18 call static methods on l2, passing first and then second.
                com.applovin.impl.l2.k((AppLovinPostbackListener) this.first, (String) this.second);
                return;
            case 14:
                com.applovin.impl.l2.u((AppLovinNativeAdLoadListener) this.first, (AppLovinError) this.second);
                return;
            case 15:
                com.applovin.impl.l2.j((AppLovinAdClickListener) this.first, (AppLovinAd) this.second);
                return;
            case 16:
                com.applovin.impl.l2.f((AppLovinAdVideoPlaybackListener) this.first, (AppLovinAd) this.second);
                return;
            case 17:
                com.applovin.impl.l2.D((com.applovin.impl.f2) this.first, (String) this.second);
                return;
            case 18:
                com.applovin.impl.l2.n((AppLovinNativeAdEventListener) this.first, (AppLovinNativeAd) this.second);
                return;
            case 19:
                com.inmobi.media.l7.a((com.inmobi.media.l7) this.first, (Rc) this.second);
                return;
            case 20:
                com.applovin.impl.sdk.m.a((com.applovin.impl.sdk.m) this.first, (Long) this.second);
                return;
            case 21:
                com.inmobi.media.m6.a((com.inmobi.media.m6) this.second, (Context) this.first);
                return;
            case 22:
                // Case 22 passes second without a cast, so any object type is accepted here.
                nc.a((nc) this.first, this.second);
                return;
            case 23:
                com.applovin.impl.p1.a((com.applovin.impl.p1) this.first, (String) this.second);
                return;
            case 24:
                // Cases 24 to 26 call different methods on q, passing a list, a string and a
                // topics request as second.
                com.applovin.impl.sdk.q.e((com.applovin.impl.sdk.q) this.first, (List) this.second);
                return;
            case 25:
                com.applovin.impl.sdk.q.c((com.applovin.impl.sdk.q) this.first, (String) this.second);
                return;
            case 26:
                com.applovin.impl.sdk.q.a((com.applovin.impl.sdk.q) this.first, (GetTopicsRequest) this.second);
                return;
            case 27:
                com.applovin.impl.q0.a((com.applovin.impl.q0) this.first, (Activity) this.second);
                return;
            case 28:
                q1.a((q1) this.first, (RelativeLayout) this.second);
                return;
            // Reached for kind 29 and any value outside 0 to 28.
            default:
                rc.a((rc) this.first, (AdMetaInfo) this.second);
                return;
        }
    }
}

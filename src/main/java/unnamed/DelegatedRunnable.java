/*
 * Holds a kind code and five objects. When run, it casts them to the parameter types of one of
 * four static methods and calls it with them in field order. Kind 0 goes to
 * MediationServiceImpl.c, kind 1 to VungleWebClient.e, kind 2 to com.applovin.impl.a1.i, and any
 * other kind to com.inmobi.media.a2.a. The fields are copied to locals once before the switch.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.a;
import com.inmobi.media.V1;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.vungle.ads.internal.ui.view.WebViewAPI;

import kotlinx.serialization.json.JsonObject;

public final class DelegatedRunnable implements Runnable {
    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public DelegatedRunnable(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void run() {
        int i = kind;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:

                MediationServiceImpl.c((MediationServiceImpl) first, (com.applovin.impl.w2) second, (com.applovin.impl.mediation.g) third, (Activity) fourth, (a.a_2) fifth);
                return;
            case 1:

                VungleWebClient.e((WebViewAPI.MraidDelegate) first, (String) second, (JsonObject) third, (VungleWebClient) fourth, (WebView) fifth);
                return;
            case 2:


                // The fifth object must be a LayoutListener from this package, the class that also
                // routes a1's global layout callback through a1.j for kind 0.
                com.applovin.impl.a1.i((com.applovin.impl.a1) first, (View) second, (FrameLayout) third, (ViewTreeObserver) fourth, (LayoutListener) fifth);
                return;
            default:


                com.inmobi.media.a2.a((com.inmobi.media.a2) first, (V1) second, (Handler) third, (com.inmobi.media.b2) fourth, (WebView) fifth);
                return;
        }
    }
}

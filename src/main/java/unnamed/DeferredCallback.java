/*
 * Packs up to three argument objects, a boolean and an integer kind into one Runnable, so a later
 * call can be posted and run. That call goes either to a fragment transition helper or to one of
 * several SDK static methods. The constructors only store values, and run() switches on kind,
 * casts the fields to the types that case expects and forwards them with the flag. Callers must
 * pair each kind with arguments of matching types, since a mismatch shows up only as a
 * ClassCastException when run() executes.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.FragmentTransition;
import androidx.fragment.app.SpecialEffectsController;

import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.metadata.EventMetadata;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.vungle.ads.internal.network.TpatRequest;
import com.vungle.ads.internal.network.TpatSender;

import java.util.Map;

public final class DeferredCallback implements Runnable {
    /**
     * Selects the branch in run(). Kinds 0 and 4 are fixed by their typed constructors; every
     * other kind comes from the caller.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    // SpecialEffectsController
    public DeferredCallback(SpecialEffectsController.Operation first, SpecialEffectsController.Operation second, boolean flag, ArrayMap map) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = map;
    }

    // com.inmobi.media.m8
    public DeferredCallback(com.inmobi.media.m8 first, boolean flag, com.inmobi.media.k8 second, com.inmobi.media.v8 third) {
        this.kind = 4;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    /**
     * The two generic constructors differ only in parameter order, and both store every value
     * unchanged.
     */
    public DeferredCallback(Object first, Object second, Object third, boolean flag, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    public DeferredCallback(boolean flag, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SpecialEffectsController.Operation firstOut = (SpecialEffectsController.Operation) first;
                SpecialEffectsController.Operation lastIn = (SpecialEffectsController.Operation) second;
                boolean isPop = flag;
                ArrayMap nameOverrides = (ArrayMap) third;
                int i = DefaultSpecialEffectsController.g_2;
                // Forwards the c value of the operation in first, then that of the operation in
                // second, then the flag and the map.
                FragmentTransition.a(firstOut.c, lastIn.c, isPop, nameOverrides);
                return;
            case 1:
                EventServiceImpl.a((EventServiceImpl) first, (com.applovin.impl.l1) second, (Map) third, flag);
                return;
            case 2: {
                SessionReportingCoordinator.a((SessionReportingCoordinator) first, (CrashlyticsReport.Session.Event) second, (EventMetadata) third, flag);
                return;
            }
            case 3:
                TpatSender.a((TpatSender) first, (TpatRequest) second, (String) third, flag);
                return;
            // Kind 4 passes the flag second, matching the order of its typed constructor, while
            // the other cases put it last or first.
            case 4:
                com.inmobi.media.k8.a((com.inmobi.media.m8) first, flag, (com.inmobi.media.k8) second, (com.inmobi.media.v8) third);
                return;
            // Kinds 5 to 9 and the default pass the flag first and then the three objects, each to
            // a differently named static method on l2.
            case 5:
                com.applovin.impl.l2.i(flag, (MaxAdListener) first, (String) second, (MaxError) third);
                return;
            case 6:
                com.applovin.impl.l2.J(flag, (MaxNativeAdListener) first, (MaxNativeAdView) second, (MaxAd) third);
                return;
            case 7:
                com.applovin.impl.l2.y(flag, (MaxRewardedAdListener) first, (MaxAd) second, (MaxReward) third);
                return;
            case 8:
                com.applovin.impl.l2.m(flag, (MaxNativeAdListener) first, (String) second, (MaxError) third);
                return;
            case 9:
                com.applovin.impl.l2.v(flag, (MaxAdExpirationListener) first, (MaxAd) second, (MaxAd) third);
                return;
            // Reached for kind 10 and any other value outside 0 to 9, so the fields are then cast
            // as a listener, an ad and an error.
            default:
                com.applovin.impl.l2.l(flag, (MaxAdListener) first, (MaxAd) second, (MaxError) third);
                return;
        }
    }
}

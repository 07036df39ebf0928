/*
 * Runnable that calls one of thirty routines across several ad, analytics and lifecycle libraries
 * on the object it holds. Most variants pass the target to a static method. A few call a method on
 * the target directly, and variant 7 performs process lifecycle pause/stop dispatch inline.
 */
package unnamed;

import android.net.Network;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.inmobi.media.N;
import com.inmobi.media.O0;
import com.inmobi.media.S2;
import com.inmobi.media.cd;
import com.inmobi.media.dd;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.view.ScarBannerContainer;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.omsdk.OMInjector;
import com.vungle.ads.internal.session.UnclosedAdDetector;

public final class SdkCleanupTask implements Runnable {
    public final int variant;
    public final Object target;

    public SdkCleanupTask(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each variant casts the target to its own type, so the integer and the target must be
        // paired correctly when the task is built. Otherwise the cast throws ClassCastException
        // when run executes.
        switch (this.variant) {
            case 0:
                MaxFullscreenAdImpl.i((MaxFullscreenAdImpl) this.target);
                return;
            case 1:
                MaxFullscreenAdImpl.b.e((MaxFullscreenAdImpl.b) this.target);
                return;
            case 2:
                MaxNativeAdView.c((MaxNativeAdView) this.target);
                return;
            case 3:
                MessagingServiceImpl.d((CommunicatorMessageImpl) this.target);
                return;
            case 4:
                N.a((N) this.target);
                return;
            case 5:
                O0.a((O0) this.target);
                return;
            case 6:
                OMInjector.a((OMInjector) this.target);
                return;
            case 7:
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) this.target;
                LifecycleRegistry lifecycleRegistry = processLifecycleOwner.registry;
                ProcessLifecycleOwner.Companion companion = ProcessLifecycleOwner.Companion;
                // A pause is sent only when no activity is resumed. pauseSent records it so that
                // stop can follow.
                if (processLifecycleOwner.resumedCounter == 0) {
                    processLifecycleOwner.pauseSent = true;
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // Stop requires both that no activity is started and that a pause has already been
                // sent. With resumedCounter 0 and startedCounter 1, only ON_PAUSE is dispatched.
                if (processLifecycleOwner.startedCounter == 0 && processLifecycleOwner.pauseSent) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    processLifecycleOwner.stopSent = true;
                    return;
                }
                return;
            case 8:
                S2.b((Network) this.target);
                return;
            case 9:
                ScarBannerContainer.a((ScarBannerContainer) this.target);
                return;
            case 10:
                ((IUnityAdsInitializationListener) this.target).onInitializationComplete();
                return;
            case 11:
                ShowOperationState.a((ShowOperationState) this.target);
                return;
            case 12:
                UnclosedAdDetector.c((UnclosedAdDetector) this.target);
                return;
            case 13:
                UnityAdsImplementation.a((IUnityAdsTokenListener) this.target);
                return;
            case 14:
                VungleInitializer.b((VungleInitializer) this.target);
                return;
            case 15:
                WorkInitializer.b((WorkInitializer) this.target);
                return;
            case 16:
                com.applovin.impl.sdk.b.a((com.applovin.impl.sdk.b) this.target);
                return;
            case 17:
                com.inmobi.media.b.b((com.inmobi.media.b) this.target);
                return;
            case 18:
                com.applovin.impl.sdk.network.b.d((com.applovin.impl.sdk.network.b) this.target);
                return;
            case 19:
                com.applovin.impl.c5.e((com.applovin.impl.c5) this.target);
                return;
            case 20:
                cd.a((dd) this.target);
                return;
            case 21:
                com.inmobi.media.d4.a((com.inmobi.media.d4) this.target);
                return;
            case 22:
                com.applovin.impl.sdk.f.a((com.applovin.impl.sdk.f) this.target);
                return;
            case 23:
                // Variants 23 and 24 call the same overloaded name. The cast to String or k
                // chooses which overload runs.
                com.inmobi.media.f1.b((String) this.target);
                return;
            case 24:
                com.inmobi.media.f1.b((com.inmobi.media.k) this.target);
                return;
            case 25:
                com.applovin.impl.mediation.g.k((com.applovin.impl.mediation.g) this.target);
                return;
            case 26:
                ((com.applovin.impl.h3) this.target).notifyDataSetChanged();
                return;
            case 27:
                com.inmobi.media.j1.a((com.inmobi.media.j1) this.target);
                return;
            case 28:
                com.applovin.impl.sdk.k.b((com.applovin.impl.sdk.k) this.target);
                return;
            // Every variant from 29 upward ends here and refreshes a k2 adapter.
            default:
                ((com.applovin.impl.k2) this.target).notifyDataSetChanged();
                return;
        }
    }
}

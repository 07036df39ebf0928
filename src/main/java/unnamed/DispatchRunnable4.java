/*
 * Packs many unrelated deferred actions into one Runnable type. The kind picks a case in run, and
 * the target and payload objects become that case's two arguments, cast to the types the case
 * expects. Most cases forward both values to a static method in an ad, analytics or lifecycle
 * library. A few do the work inline: queuing work, tinting a rating star, logging a strict-mode
 * violation, or running a task and then releasing a latch. Because the fields are plain Objects, a
 * kind paired with values of the wrong types fails with ClassCastException only when run executes,
 * not at construction.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.util.Consumer;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.DispatchQueue;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.zenrolio.foundation.analytics.firebase.FirebaseUsageLogger;
import com.zenrolio.foundation.android.ApplicationLifecycle;
import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent;
import com.zenrolio.foundation.android.analytics.logger.DebugEventsLogger;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;
import com.zenrolio.foundation.android.userinteraction.rating.view.StarView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.A7;
import com.inmobi.media.E0;
import com.inmobi.media.H5;
import com.inmobi.media.Xb;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.model.AdAsset;
import com.vungle.ads.internal.persistence.FilePreferences;
import com.vungle.ads.internal.platform.AndroidPlatform;
import com.vungle.ads.internal.util.ImageLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.android.HandlerContext;

import org.json.JSONObject;

public final class DispatchRunnable4 implements Runnable {

    /**
     * Selects the case in run. The values 0 to 28 have their own cases, and every other value
     * falls to the default job-service case.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Fixes the kind to 13. The transition object is not stored, because case 13 calls a static
     * method that needs only the view and the rect.
     */
    public DispatchRunnable4(FragmentTransitionImpl fragmentTransitionImpl, View view, Rect rect) {
        this.kind = 13;
        this.target = view;
        this.payload = rect;
    }

    /**
     * General constructor. The caller must choose target and payload types that match the case for
     * the given kind.
     */
    public DispatchRunnable4(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                A7.a(this.target, (A7) this.payload);
                return;
            case 1:
                AndroidPlatform.a((AndroidPlatform) this.target, (Consumer) this.payload);
                return;
            case 2:
                // In this case the target is the load listener, not the service, and the payload
                // is the ad passed to it.
                AppLovinAdServiceImpl.f((AppLovinAdLoadListener) this.target, (com.applovin.impl.sdk.ad.b) this.payload);
                return;
            case 3:
                AppLovinAdServiceImpl.e((AppLovinAdServiceImpl) this.target, (com.applovin.impl.p1) this.payload);
                return;
            case 4:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) this.target, (AppLovinAd) this.payload);
                return;
            case 5:
                AppLovinFullscreenActivity.b((AppLovinFullscreenActivity) this.target, (Long) this.payload);
                return;
            case 6: {
                ApplicationLifecycle lifecycle = (ApplicationLifecycle) this.target;
                lifecycle.a.a(((DefaultLifecycleObserver) this.payload));
                return;
            }
            case 7:
                BaseAdLoader$assetDownloadListener$1.b((BaseAdLoader) this.target, (AdAsset) this.payload);
                return;
            case 8:
                BiddingBaseManager.a((BiddingBaseManager) this.target, (BiddingSignals) this.payload);
                return;
            case 9:
                BiddingBaseManager.b((BiddingBaseManager) this.target, (String) this.payload);
                return;
            case 10:
                CrashlyticsCore.f((CrashlyticsCore) this.target, (Map) this.payload);
                return;
            case 11: {
                DebugEventsLogger logger = (DebugEventsLogger) this.target;
                // Shows the event's string form as a short toast (duration 0) using the logger's
                // stored context. Toast needs a Looper thread, so this kind must run on one.
                Toast.makeText(logger.a, ((AnalyticsEvent) this.payload).toString(), 0).show();
                return;
            }
            case 12:
                DefaultAdLoader$fetchAdMetadata$1.a((DefaultAdLoader) this.target, (Throwable) this.payload);
                return;
            case 13: {
                View view = (View) this.target;
                Rect rect = (Rect) this.payload;
                int ignored = DefaultSpecialEffectsController.g_2;
                FragmentTransitionImpl.g(view, rect);
                return;
            }
            case 14: {
                DispatchQueue dispatchQueue = (DispatchQueue) this.target;
                Runnable runnable = (Runnable) this.payload;
                // offer returns false instead of blocking when the queue is full, so enqueueing
                // never waits. On success the queue's a method runs at once. On failure an illegal
                // state is raised with the message below.
                if(dispatchQueue.d.offer(runnable)) {
                    dispatchQueue.a();
                    return;
                }
                MiscUtils.throwIllegalState("cannot enqueue any more runnables");
                return;
            }
            case 15:
                E0.a(((Context) this.target), ((E0) this.payload));
                return;
            case 16:
                E0.a((E0) this.target, (JSONObject) this.payload);
                return;
            case 17:
                E0.a((E0) this.target, (Xb) this.payload);
                return;
            case 18: {
                StarView starView = (StarView) this.target;
                EmpowerRatingScreen screen = (EmpowerRatingScreen) this.payload;
                // Picks the star tint from the screen's j value: below 4 it uses the value held by
                // i, otherwise the value held by h. For example, j = 3 takes i, and j = 4 or 5
                // takes h.
                starView.setColorFilter(screen.j < 4 ? ((Number) screen.i.getValue()).intValue() : ((Number) screen.h.getValue()).intValue());
                return;
            }
            case 19:
                FilePreferences.a((FilePreferences) this.target, (HashMap) this.payload);
                return;
            case 20: {
                Context context = (Context) this.target;
                FirebaseUsageLogger firebaseUsageLogger = (FirebaseUsageLogger) this.payload;
                int ignored = FirebaseUsageLogger.e;
                LifecycleRegistry registry = ProcessLifecycleOwner.j.f;
                // Hands the registry's a method an observer of kind 0. The shown code of that
                // observer forwards each state change to a new logger built from this context and
                // usage logger.
                registry.a(new LifecycleStateObserver(new LifecycleCrashlyticsLogger(context, firebaseUsageLogger), 0));
                return;
            }
            case 21: {
                String str = (String) this.target;
                Violation violation = (Violation) this.payload;
                // Logs the violation together with the given name, then rethrows it on whatever
                // thread runs this. So this kind ends run with an unchecked exception instead of
                // returning.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ".concat(str), violation);
                throw violation;
            }
            case 22:
                H5.a((H5) this.target, (com.inmobi.media.m8) this.payload);
                return;
            case 23: {
                CancellableContinuationImpl cancellableContinuationImpl = (CancellableContinuationImpl) this.target;
                HandlerContext handlerContext = (HandlerContext) this.payload;
                int ignored = HandlerContext.f;
                cancellableContinuationImpl.g(handlerContext, Unit.a);
                return;
            }
            case 24:
                ImageLoader.a((String) this.target, (Function1) this.payload);
                return;
            case 25:
                ImageViewUtils.b((ImageView) this.target, (Bitmap) this.payload);
                return;
            case 26:
                InMobiBanner.a((InMobiBanner) this.target, (Function0) this.payload);
                return;
            case 27:
                InMobiSdk.c((SdkInitializationListener) this.target, (String) this.payload);
                return;
            case 28: {
                Runnable runnable = (Runnable) this.target;
                CountDownLatch latch = (CountDownLatch) this.payload;
                // The latch counts down only after the runnable returns, so a thread waiting on it
                // sees the runnable's effects. If the runnable throws, countDown is never reached.
                runnable.run();
                latch.countDown();
                return;
            }
            default:
                // Any kind outside 0 to 28 lands here, so the target must then be a
                // JobInfoSchedulerService and the payload its JobParameters.
                JobInfoSchedulerService.a((JobInfoSchedulerService) this.target, (JobParameters) this.payload);
                return;
        }
    }
}

/*
 * Performs one fixed, argument-free action picked by an integer selector: most selectors forward
 * to a static method elsewhere, while a few read or change shared static state directly. Actions 0
 * and 7 check and update static flags, which limits how often their analytics events are logged.
 * Selector values from 20 upward, and negative ones, all reach the default branch.
 */
package unnamed;

import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.advertising.appopen.AppOpenAdManager;
import com.zenrolio.foundation.android.advertising.integration.interstitial.BaseInterstitialAds;
import com.zenrolio.foundation.android.advertising.integration.interstitial.FrequencyCapReadyListener;
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdConfiguration;
import com.zenrolio.foundation.android.advertising.integration.interstitial.logging.AdLifecycleLogger;
import com.zenrolio.foundation.android.advertising.revenue.AdType;
import com.zenrolio.foundation.analytics.AnalyticsUtils;
import com.zenrolio.foundation.android.analytics.event.AdsAnalyticsEvent;
import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent;
import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.time.MonotonicTime;
import com.zenrolio.foundation.android.utils.performance.StartupPerformance;
import com.zenrolio.foundation.diagnostics.Log;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.inmobi.media.R4;
import com.inmobi.media.kc;
import com.inmobi.media.oc;
import com.inmobi.media.sd;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.vungle.ads.AnalyticsClient;

import java.util.Locale;

public final class StaticDispatchRunnable implements Runnable {
    // Chooses which action run() performs.
    public final int selector;

    // Used for the interstitial ads callback; always runs action 8.
    public StaticDispatchRunnable(FrequencyCapReadyListener ads, InterstitialAdConfiguration configuration) {
        selector = 8;
    }

    @Override
    public final void run() {
        int i = this.selector;
        UsageLogger.Instance instance = UsageLogger.Instance;
        switch (i) {
            case 0:
                // Logs ad_closed_success only while AdLifecycleLogger.b is true, using the
                // placement, provider and ad type held in AdLifecycleLogger's static fields, then
                // clears b so a second run logs nothing until b is true again.
                if (AdLifecycleLogger.b) {
                    String placement = AdLifecycleLogger.d;
                    String network = AdLifecycleLogger.e;
                    AdType adType = AdLifecycleLogger.f;
                    Param adPlacement = ParamFactory.createParam(Param.c, "placement", placement, null);
                    Param adNetwork = new Param<>("provider", network, null);
                    // adType.a supplies the type parameter, so AdLifecycleLogger.f must be
                    // non-null whenever b is true.
                    String s = adType.a;
                    Param adType2 = new Param<>("type", s, null);
                    Param[] adParams = {adPlacement, adNetwork, adType2};

                    instance.logEvent(new AdsAnalyticsEvent("ad_closed_success", adParams));
                    AdLifecycleLogger.b = false;
                }

                return;

            // Selectors 1, 2, 4 to 6 and 9 to 19 each make a single static call with no arguments
            // and no flag checks.
            case 1:
                AlarmManagerSchedulerBroadcastReceiver.a();
                return;

            case 2:
                AnalyticsClient.b();
                return;

            case 3:
                AppOpenAdManager.l = true;
                return;

            case 4:
                InMobiSdk.b();
                return;

            case 5:
                InMobiUnifiedIdService.a();
                return;

            case 6:
                R4.c();
                return;

            case 7:
                if (!StartupPerformance.b) {
                    // The flag is set before the event is built, so this block runs at most once
                    // while StartupPerformance.b stays true.
                    StartupPerformance.b = true;

                    // Elapsed time is MonotonicTime.a() minus StartupPerformance.a; with values
                    // 3450 and 1000 it is 2450, logged both as a raw parameter and as the range
                    // label from AnalyticsUtils.getCommonRangeLabel.
                    long startupTime = MonotonicTime.a() - StartupPerformance.a;
                    Param adPlacement2 = Param.Companion.a(startupTime);
                    String s2 = AnalyticsUtils.getCommonRangeLabel(startupTime);
                    Param logAction = new Param<>("timeRange", s2, null);
                    Param[] adParams2 = new Param[]{adPlacement2, logAction};
                    instance.logEvent(new AnalyticsEvent("AppStartup", adParams2));

                    // The toast and debug menu entry appear only when the debug menu is enabled
                    // and its startup time toast option is on.
                    if (DebugMenu.isEnabled()) {
                        if (DebugMenu.getShowStartupTimeToast()) {
                            // The default locale controls digit formatting, so the 2450 example
                            // reads Startup took 2450 ms in a locale that uses Western digits.
                            String logMessage = String.format(Locale.getDefault(), "Startup took %d ms", Long.valueOf(startupTime));

                            StartupPerformance.a(ApplicationDelegateBase.f(), logMessage);
                            DebugMenu.MenuCategory category = DebugMenu.Startup;
                            DebugMenu.addText(category, logMessage);
                        }
                    }
                }
                return;

            case 8:
                Log log = BaseInterstitialAds.log;
                return;

            case 9:
                com.inmobi.media.ga.c();
                return;

            case 10:
                com.inmobi.media.ga.a();
                return;

            case 11:
                com.inmobi.media.h2.a();
                return;

            case 12:
                com.applovin.impl.d7.c();
                return;

            case 13:
                kc.b();
                return;

            case 14:
                com.inmobi.media.m3.K();
                return;

            case 15:
                com.inmobi.media.m3.O();
                return;

            case 16:
                com.inmobi.media.m3.I();
                return;

            case 17:
                com.inmobi.media.m3.M();
                return;

            case 18:
                oc.f();
                return;

            case 19:
                sd.b();
                return;

            default:
                // Reached by every selector not listed above.
                com.inmobi.media.w2.a();

        }
    }

    /**
     * Any int is accepted; run treats values outside 0 to 19 as the default action.
     */
    public StaticDispatchRunnable(int selector) {
        this.selector = selector;
    }
}

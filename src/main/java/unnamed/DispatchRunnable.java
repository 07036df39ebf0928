package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.zenrolio.androidx.context.network.model.NetworkType;
import com.zenrolio.androidx.context.network.utils.NewNetworkTypeProvider;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.ZenrolioExceptionHandler;
import com.zenrolio.foundation.android.IExceptionFilter;
import com.zenrolio.foundation.android.advertising.banner.BannerAdContainer;
import com.zenrolio.foundation.android.advertising.integration.interstitial.logging.LoggingInterstitialAdShowListener;
import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.android.analytics.event.RedistAnalyticsEvent;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.analytics.logger.WrappedListLogger;
import com.zenrolio.foundation.android.platformmanagement.ApplicationSettings;
import com.zenrolio.foundation.android.platformmanagement.settings.UserExperienceSettings;
import com.zenrolio.foundation.android.userconsentgoogle.Consent;
import com.zenrolio.foundation.android.advertising.integration.ZenrolioAdsActivity;
import com.zenrolio.foundation.android.userinteraction.drawer.analytics.CrossPromoDrawerPlusAppListViewVisibilityListener;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingAlgorithm;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfigProvider;
import com.zenrolio.foundation.android.userinteraction.rating.RatingSettings;
import com.zenrolio.foundation.android.userinteraction.rating.RatingState;
import com.zenrolio.foundation.android.userinteraction.rating.UserChoice;
import com.zenrolio.foundation.android.userinteraction.utils.FunctionsKt;
import com.zenrolio.foundation.inapppurchase.googleplay.GooglePlayInAppPurchaseClient;
import com.google.firebase.installations.FirebaseInstallations;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.Ca;
import com.inmobi.media.I6;
import com.inmobi.media.Ic;
import com.inmobi.media.J2;
import com.inmobi.media.K1;
import com.inmobi.media.K9;
import com.inmobi.media.q1;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.mediationsdk.utils.ErrorBuilder;
import com.ironsource.kc;
import com.ironsource.n9;
import com.ironsource.xb;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.banners.BannerView;
import com.vungle.ads.internal.load.BaseAdLoader;

import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.Unit;

import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.activities.MainActivity;
import zenvetec.mobile.discount.calculator.activities.DisplayDataHandler;
import zenvetec.mobile.discount.calculator.views.BaseDisplayView;

import org.json.JSONObject;

/**
 * Runs one of many unrelated actions chosen by opcode against a single target object. The opcode
 * decides the cast of target, so a mismatched pair fails with a ClassCastException when run, not
 * when constructed.
 */
public final class DispatchRunnable implements Runnable {
    public final int opcode;
    public final Object target;

    public DispatchRunnable(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Opcodes 30 to 47 are the second half of the actions (formerly numbered 0 to 16 and the
        // default). Any opcode not listed below, including negative ones, falls through to the
        // default branch and is treated as a MaxAdViewImpl.
        switch (this.opcode) {
            case 0:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) this.target);
                return;
            case 1:
                AppLovinNativeAdImpl.b((AppLovinNativeAdImpl) this.target);
                return;
            case 2:
                ((BannerAdContainer) this.target).e();
                return;
            case 3:
                BannerView.a((BannerView) this.target);
                return;
            case 4:
                BaseAdLoader.a((BaseAdLoader) this.target);
                return;
            case 5:
                // A view with no listener attached does nothing here.
                BaseDisplayView.OnDisplayDataListener onDisplayDataListener = ((BaseDisplayView) this.target).onDisplayDataListener;
                if (onDisplayDataListener != null) {
                    ((DisplayDataHandler) onDisplayDataListener).animateAndSaveOperation();
                    return;
                }
                return;
            case 6:
                BiddingBaseManager.c((BiddingBaseManager) this.target);
                return;
            case 7:
                Ca.a((Ca) this.target);
                return;
            case 8:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 9:
                ((ComponentDialog) this.target).onBackPressed();
                return;
            case 10:
                Consent consent = (Consent) this.target;
                // The counter is bumped after each call, so the follow-up call runs at most three
                // times in total. For example, when retryCount starts at 0 it runs for 1, 2 and
                // 3 and stops at 4.
                consent.stop();
                consent.retryCount++;
                if (consent.retryCount <= 3) {
                    consent.start(0L, false);
                    return;
                }
                return;
            case 11:
                ((CrossPromoDrawerPlusAppListViewVisibilityListener) this.target).reportVisibleApps();
                return;
            case 12:
                ZenrolioAdsActivity adsActivity = (ZenrolioAdsActivity) this.target;
                adsActivity.onAdsInitialized();
                return;
            case 13:
                // This branch never returns normally. It restarts Looper.loop after every
                // exception that a filter claims, and it ends only by rethrowing.
                ZenrolioExceptionHandler zenrolioExceptionHandler = (ZenrolioExceptionHandler) this.target;
                // Keeps the looper running; exceptions accepted by a filter are logged instead of crashing.
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable throwable) {
                        Iterator iterator = zenrolioExceptionHandler.exceptionFilters.iterator();
                        String message = null;
                        // Filters are asked in order and the first non-null message wins, so a
                        // filter earlier in the list takes precedence over later ones.
                        while (iterator.hasNext()) {
                            message = ((IExceptionFilter) iterator.next()).getExceptionSource(throwable);
                            if (message != null) {
                                break;
                            }
                        }
                        // This static call runs for every caught throwable, before the decision to
                        // swallow or rethrow.
                        ZenrolioExceptionHandler.prepareException(throwable);
                        // An exception that no filter claims sets a persisted flag and is
                        // rethrown. Checked throwables are wrapped so they can leave run().
                        if (message == null) {
                            UserExperienceSettings userExperienceSettings = zenrolioExceptionHandler.userExperienceSettings;
                            if (userExperienceSettings != null) {
                                userExperienceSettings.settings.putBoolean2("application.exception_thrown", true);
                            }
                            if (throwable instanceof RuntimeException) {
                                throw ((RuntimeException) throwable);
                            }
                            throw new RuntimeException(throwable);
                        }
                        WrappedListLogger wrappedListLogger = zenrolioExceptionHandler.logger;
                        if (wrappedListLogger != null) {
                            wrappedListLogger.logSessionTask(message);
                            wrappedListLogger.logException(throwable);
                        }
                    }
                }
            case 14:
                FirebaseInstallations.c((FirebaseInstallations) this.target);
                return;
            case 15:
                ((Fragment) this.target).startPostponedEnterTransition();
                return;
            case 16:
                GooglePlayInAppPurchaseClient googlePlayInAppPurchaseClient = (GooglePlayInAppPurchaseClient) this.target;
                googlePlayInAppPurchaseClient.connect();
                return;
            case 17:
                I6.a((I6) this.target);
                return;
            case 18:
                Ic.a((Ic) this.target);
                return;
            case 19:
                InMobiAudio.a((InMobiAudio) this.target);
                return;
            case 20:
                InMobiUnifiedIdService.a((InMobiUserDataModel) this.target);
                return;
            case 21:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) this.target);
                return;
            case 22:
                J2.a((J2) this.target);
                return;
            case 23:
                K1.a((K1) this.target);
                return;
            case 24:
                K9.b((JSONObject) this.target);
                return;
            case 25:
                LevelPlayNativeAd levelPlayNativeAd = (LevelPlayNativeAd) this.target;
                // The compareAndSet makes controller lookup and placement setup happen only on the
                // first run. Later runs reuse d and b.
                if (levelPlayNativeAd.g.compareAndSet(false, true)) {
                    levelPlayNativeAd.d = com.ironsource.mediationsdk.p.o().i();
                    com.ironsource.l9 controller = levelPlayNativeAd.d;
                    if (controller != null) {
                        controller.a(levelPlayNativeAd);
                        n9 placementData = com.ironsource.mediationsdk.p.o().o(levelPlayNativeAd.a);
                        levelPlayNativeAd.b = new Placement(Objects.requireNonNull(placementData));
                    }
                }
                com.ironsource.l9 loadController = levelPlayNativeAd.d;
                Unit loadResult;
                if (loadController != null) {
                    loadController.a(levelPlayNativeAd.b);
                    loadResult = Unit.INSTANCE;
                } else {
                    loadResult = null;
                }
                // Load is attempted only when a controller exists. Otherwise the listener, if set,
                // gets an init-failed error and no exception is raised.
                if (loadResult == null) {
                    NativeAdLoadListener nativeAdLoadListener = levelPlayNativeAd.c;
                    if (nativeAdLoadListener != null) {
                        nativeAdLoadListener.onAdLoadFailed(levelPlayNativeAd, ErrorBuilder.buildInitFailedError("init() has failed", "Native Ad"));
                        return;
                    }
                    return;
                }
                return;
            case 26:
                LoggingInterstitialAdShowListener loggingInterstitialAdShowListener = (LoggingInterstitialAdShowListener) this.target;
                try {
                    // The result records whether audio was already playing. Any failure is logged
                    // and leaves enabled unchanged.
                    loggingInterstitialAdShowListener.enabled = ((AudioManager) loggingInterstitialAdShowListener.applicationDelegate.getSystemService("audio")).isMusicActive();
                    return;
                } catch (Exception e) {
                    loggingInterstitialAdShowListener.usageLogger.logException(e);
                    return;
                }
            case 27:
                MainActivity mainActivity = (MainActivity) this.target;
                RatingConfig ratingConfig;
                // An application without a rating config provider ends this branch with the
                // not-implemented failure.
                try {
                    ratingConfig = ((RatingConfigProvider) ApplicationDelegateBase.getInstance()).getRatingConfig();
                } catch (Throwable configError) {
                    FunctionsKt.throwNotImplemented(JvmClassMappingKt.getKotlinClass(RatingConfigProvider.class));
                    return;
                }
                String settingsKey = ratingConfig.settingsName;
                RatingSettings ratingSettings = new RatingSettings(settingsKey);
                ApplicationSettings applicationSettings = ratingSettings.getSettings();
                // The stored int is matched against each UserChoice's code. An unknown or absent
                // value counts as NONE, which logs "false".
                int userChoiceValue = applicationSettings.getInt2(0, "RATING_USER_CHOICE");
                UserChoice userChoice = null;
                for (UserChoice choice : UserChoice.values()) {
                    if (choice.getCode() == userChoiceValue) {
                        userChoice = choice;
                        break;
                    }
                }
                String appRated = (userChoice == null ? UserChoice.NONE : userChoice) == UserChoice.RATE_APP ? "true" : "false";
                UsageLogger.Instance usageLogger = UsageLogger.Instance;
                usageLogger.setCustomDimension("app_rated", appRated);
                if (applicationSettings.contains("RATING_STORE_TIME_MARK")) {
                    EmpowerRatingScreen.saveStoreTime(ratingSettings);
                }
                // Rating is considered only outside multi-window mode. Before API 24 that mode
                // cannot be queried, so the check always passes.
                if (Build.VERSION.SDK_INT >= 24 ? !mainActivity.isInMultiWindowMode() : true) {
                    ConnectivityManager connectivityManager = ContextCompat.getSystemService(mainActivity, ConnectivityManager.class);
                    if (connectivityManager != null) {
                        // A failed lookup counts as no network.
                        NetworkType networkType = new NewNetworkTypeProvider(connectivityManager).getNetworkType();
                        // Without a detectable network the screen is considered only when the
                        // config allows it.
                        if (networkType != NetworkType.UNDEFINED || ratingConfig.showWithoutNetwork) {
                            RatingState ratingState = new EmpowerRatingAlgorithm(ratingConfig).getRatingState();
                            if (ratingState.shouldShow) {
                                int attempt = ratingState.attempt;
                                // A value of -1 means no tier was involved, and the stored attempt
                                // is left unchanged.
                                if (attempt != -1) {
                                    new RatingSettings(settingsKey).getSettings().putInt2(attempt, "RATING_ATTEMPT");
                                }
                                Intent intent = new Intent(null, null, mainActivity, EmpowerRatingScreen.class);
                                intent.putExtra(EmpowerRatingScreen.KEY_CONFIG, ratingConfig);
                                // Request code 3669 identifies this screen's result in
                                // onActivityResult.
                                mainActivity.startActivityForResult(intent, 3669);
                                if (!ratingConfig.skipEnterAnimation) {
                                    mainActivity.overridePendingTransition(R.anim.rating_empower_animation_in,
                                            R.anim.rating_empower_animation_out);
                                }
                                // The previous rating and the show count are read before the
                                // counters below are updated, so the event reports the values from
                                // before this show.
                                int previousRating = ratingSettings.getRatingValue();
                                String showCount = String.valueOf(applicationSettings.getInt2(0, "RATING_SHOW_COUNT"));
                                Param iterationParam = MiscUtils.createParam(Param.Companion, "iteration", showCount, null);
                                Integer previousRatingValue = previousRating;
                                Param[] eventParams = {iterationParam, new Param<>("prev_rating", previousRatingValue)};
                                usageLogger.logEvent(new RedistAnalyticsEvent("RatingEmpowerShow", eventParams));
                                applicationSettings.putBoolean2("RATING_SCREEN_DISPLAYED", true);
                                applicationSettings.putInt2(ratingSettings.getUserExperienceSettings().getLaunchCount(), "RATING_SHOWN_LAUNCH_NUMBER");
                                // The count is read again after the event is logged, so the stored
                                // value is the logged iteration plus 1.
                                applicationSettings.putInt2(applicationSettings.getInt2(0, "RATING_SHOW_COUNT") + 1, "RATING_SHOW_COUNT");
                                applicationSettings.putLong2("RATING_SHOWN_DATE", System.currentTimeMillis());
                            }
                        }
                    } else {
                        ErrorUtils.fail("The service ConnectivityManager could not be retrieved.");
                    }
                }
                return;
            case 28:
                MaxAdPlacer.c((MaxAdPlacer) this.target);
                return;
            case 30:
                ((kc)this.target).f = true;
                return;
            case 31:
                ((com.ironsource.a7)this.target).onUIReady();
                return;
            case 32:
                ((kc.b)this.target).onUIReady();
                return;
            case 33:
                com.inmobi.media.n0.a((com.inmobi.media.o0)this.target);
                return;
            case 34:
                ((com.ironsource.o9)this.target).F();
                return;
            case 35:
                com.applovin.impl.p1.e(((com.applovin.impl.p1)this.target));
                return;
            case 36:
                q1.a(((q1)this.target));
                return;
            // commit() writes synchronously, and running it inside a Runnable lets the caller move
            // that blocking write onto whichever thread executes this.
            case 37:
                ((SharedPreferences.Editor)this.target).commit();
                return;
            case 38:
                com.inmobi.media.s1.a(((com.inmobi.media.s1)this.target));
                return;
            case 39:
                ((com.applovin.impl.a)this.target).b();
                return;
            case 40:
                com.applovin.impl.v.k(((com.applovin.impl.v)this.target));
                return;
            case 41:
                com.applovin.impl.v4.b(((com.applovin.impl.v4)this.target));
                return;
            case 42:
                com.applovin.impl.w1.a(((com.applovin.impl.w1)this.target));
                return;
            case 43:
                com.applovin.impl.w5.e(((com.applovin.impl.w5)this.target));
                return;
            case 44:
                com.applovin.impl.x5.l(((com.applovin.impl.x5)this.target));
                return;
            case 45:
                {
                    // Teardown order matters: children are cleared first, then the view is
                    // detached from the activity container, then the field is nulled so later runs
                    // see nothing to remove.
                    xb suite = (xb)this.target;
                    ViewGroup content = suite.c;
                    if(content != null) {
                        content.removeAllViews();
                    }

                    // The activity is held weakly and may already be collected, so a null here
                    // just skips detaching.
                    TestSuiteActivity activity = suite.a.get();
                    if(activity != null) {
                        ViewGroup container = activity.getContainer();
                        if(container != null) {
                            container.removeView(suite.c);
                        }
                    }

                    suite.c = null;
                    return;
                }
            case 46:
                com.applovin.impl.y5.h(((com.applovin.impl.y5)this.target));
                return;
            case 47:
                ((com.applovin.impl.z0)this.target).notifyDataSetChanged();
                return;
            case 29:
            default:
                MaxAdViewImpl.i((MaxAdViewImpl) this.target);
                return;
        }
    }
}

/*
 * Runs the main screen under Robolectric with the ads, billing and remote-config libraries in
 * place, and checks what they do through their own state. That state includes the banner
 * container's children, the interstitial controller's dispatcher, AppOpenAdManager's static
 * fields, the process lifecycle's observer count and the names Firebase Analytics has logged. Much
 * of it is static and outlives a test. So tests reset it themselves, remove the purchase flag in
 * finally, or count only events after an index they recorded. runFor advances the main looper in
 * 16 ms steps so that delayed loads and layout passes happen.
 */
package zenvetec.mobile.discount.calculator.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdView;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.advertising.appopen.AppOpenAdManager;
import com.zenrolio.foundation.android.advertising.banner.BannerAdContainer;
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdController;
import com.zenrolio.foundation.android.advertising.integration.interstitial.logging.AdLifecycleLogger;
import com.zenrolio.foundation.android.advertising.revenue.AdType;
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdsDispatcher;
import com.zenrolio.foundation.android.market.PurchaseBehavior;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zenrolio.foundation.android.remoteconfig.ConfigValuesProvider;
import com.zenrolio.foundation.android.remoteconfig.tagmanager.GoogleTagManagerRemoteConfig;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.activities.MainActivity;
import zenvetec.mobile.discount.calculator.utils.ApplicationRemoteConfig;

/**
 * The ads, remote config and analytics jobs of the main screen, driven from a running MainActivity.
 * The analytics events of the whole process go to one in-memory Firebase Analytics, so each test
 * reads only the events logged after it began.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {

    /** Lets the main thread run for a few seconds: the ad providers, the banner's layout, the loads. */
    private static void runFor(int millis) {
        // Steps of 16 ms until at least millis have passed; 5000 takes 313 steps, or 5008 ms in
        // all.
        for (int elapsed = 0; elapsed < millis; elapsed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * Events before index first belong to earlier work and are skipped; first must not exceed the
     * current count, or subList throws.
     */
    private static List<String> eventNamesFrom(int first) {
        List<FirebaseAnalytics.Event> events = AnalyticsKt.getAnalytics(Firebase.INSTANCE).getLoggedEvents();
        List<String> names = new ArrayList<>();
        for (FirebaseAnalytics.Event event : events.subList(first, events.size())) {
            names.add(event.name);
        }
        return names;
    }

    private static int eventCount() {
        return AnalyticsKt.getAnalytics(Firebase.INSTANCE).getLoggedEvents().size();
    }

    /**
     * Depth-first search of the view tree that returns the first AdView found, or null when none
     * is under view.
     */
    private static AdView findAdView(View view) {
        if (view instanceof AdView) {
            return (AdView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                AdView found = findAdView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void bannerShowsInTheAdsContainerAndHidesOncePurchased() {
        // Recording the count before the activity starts keeps the banner's own request and
        // failure events inside the window read below.
        int firstEvent = eventCount();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runFor(5000);

        ViewGroup container = activity.findViewById(R.id.ads_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(container.getChildAt(0) instanceof BannerAdContainer);
        AdView adView = findAdView(container);
        // The banner's ad unit id must equal the value the program configures.
        assertEquals("YOUR_BANNER_AD_UNIT_ID", adView.getAdUnitId());
        // The AdMob banner was asked for an ad and answered that it has none.
        List<String> events = eventNamesFrom(firstEvent);
        assertTrue(events.toString(), events.contains("BannerAdsRequest"));
        assertTrue(events.toString(), events.contains("BannerAdsFail"));

        // The flag is stored first, so the next main screen built below also reads ads as disabled
        // when it starts.
        PurchaseBehavior.getInstance().storage.setPurchased(Config.adsDisabledPurchase);
        try {
            // Calling the purchase callback directly must hide the container and drop its banner
            // at once, with no looper time.
            activity.onInAppProductPurchased(Config.adsDisabledPurchase);
            assertEquals(View.GONE, container.getVisibility());
            assertEquals(0, container.getChildCount());

            MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
            runFor(3000);
            ViewGroup nextContainer = next.findViewById(R.id.ads_container);
            assertEquals(View.GONE, nextContainer.getVisibility());
            assertEquals(0, nextContainer.getChildCount());
        } finally {
            // The purchase flag lives in process-wide preferences that the next test would see.
            PurchaseBehavior.getInstance().storage.remove(Config.adsDisabledPurchase);
        }
    }

    @Test
    public void backOnTheMainScreenAsksForTheExitInterstitialAndFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runFor(3000);

        // Records each show asked of the exit interstitial's ad unit; it has no ad either.
        final List<OnAdShowListener> showRequests = new ArrayList<>();
        // The controller is looked up in the interstitial singleton's map by the exit ad unit's
        // id.
        InterstitialAdController controller = (InterstitialAdController) CalculatorInterstitial.getInstance()
                .controllers.get(CalculatorInterstitial.adConfiguration.getAdUnitId());
        // The replacement dispatcher keeps the controller's execution context and log and calls
        // super.showAd, so showing works as before and only the recording is added.
        controller.dispatcher = new InterstitialAdsDispatcher(new InterstitialAdUnitFactory(controller),
                controller.executionContext, false, controller.log) {
            @Override
            public void showAd(OnAdShowListener listener) {
                showRequests.add(listener);
                super.showAd(listener);
            }
        };

        // Back must ask for the exit ad once, start no other screen and finish the activity, even
        // though no ad is loaded.
        activity.onBackPressed();

        assertEquals(1, showRequests.size());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitInterstitialRequestReachesAdMobAndItsNoFillComesBackToTheDispatcher() {
        // The interstitials live for the process: an earlier test's main screen may have started
        // them without running the delayed first load, which starts only once. This main screen
        // starts its own.
        CalculatorInterstitial.instance = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        runFor(3000);

        // The main screen's start made the dispatcher load an AdMob interstitial; the AdMob stand-in
        // answered that it has none, and the dispatcher kept that answer for the next show.
        InterstitialAdController controller = (InterstitialAdController) CalculatorInterstitial.getInstance()
                .controllers.get(CalculatorInterstitial.adConfiguration.getAdUnitId());
        final List<String> errors = new ArrayList<>();
        // No ad is loaded, so onError is expected to fire within this call, and errors can be read
        // right after it.
        controller.dispatcher.showAd(new OnAdShowListener() {
            @Override
            public void onDismiss(AdInfo adInfo) {
            }

            @Override
            public void onDisplay(AdInfo adInfo) {
            }

            @Override
            public void onError(String message, AdInfo adInfo) {
                errors.add(adInfo.getName() + ": " + message);
            }
        });

        assertEquals(1, errors.size());
        // The error must come from the AdMob adapter and must carry a recorded load answer rather
        // than the text for a load that has not answered.
        assertTrue(errors.get(0), errors.get(0).startsWith("AdMobAdapter: Ad is not loaded yet ("));
        assertFalse(errors.get(0), errors.get(0).contains("no errors yet"));
    }

    @Test
    public void appOpenAdStartsFromTheThirdLaunchAndStopsWithTheMainScreen() {
        // With the stored launch count at 3, the main screen started below is expected to set up
        // app-open ads.
        ApplicationDelegateBase.getInstance().userExperienceSettings.settings.putInt2(3, "application.launchCount");
        LifecycleRegistry processLifecycle = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // A main screen of an earlier test may still hold the manager: this one's end lets it go.
        ActivityController<MainActivity> earlier = Robolectric.buildActivity(MainActivity.class).setup();
        runFor(3000);
        // Destroying the earlier screen must clear the manager's initialized flag, which gives a
        // clean observer count to compare against.
        earlier.pause().stop().destroy();
        assertFalse(AppOpenAdManager.isInitialized);
        int observers = processLifecycle.getObserverCount();

        int firstEvent = eventCount();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        runFor(3000);
        assertTrue(AppOpenAdManager.isInitialized);
        // The manager adds exactly one observer to the process lifecycle while the screen lives,
        // and removes it when the screen is destroyed.
        assertEquals(observers + 1, processLifecycle.getObserverCount());
        List<String> events = eventNamesFrom(firstEvent);
        assertTrue(events.toString(), events.contains("AppOpenAdsRequest"));
        assertTrue(events.toString(), events.contains("AppOpenAdsFail"));

        main.pause().stop().destroy();
        assertFalse(AppOpenAdManager.isInitialized);
        assertEquals(observers, processLifecycle.getObserverCount());
        // Destroying the screen also clears the manager's static activity reference.
        assertNull(AppOpenAdManager.currentActivity);
    }

    @Test
    public void leavingTheAppRightAfterAnAdClosesAndComingBackLogsTheBackgroundAndTheReturn() {
        LifecycleRegistry processLifecycle = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        int firstEvent = eventCount();

        // The ad-close record comes first; the state moves that follow take the process to the
        // background and back twice.
        AdLifecycleLogger.onAdClosed("ExitApp", "AdMob", AdType.INTERSTITIAL);
        processLifecycle.setCurrentState(Lifecycle.State.CREATED);
        processLifecycle.setCurrentState(Lifecycle.State.RESUMED);
        processLifecycle.setCurrentState(Lifecycle.State.CREATED);
        processLifecycle.setCurrentState(Lifecycle.State.RESUMED);
        // Back in the background, as the process stands in these tests without a started screen.
        processLifecycle.setCurrentState(Lifecycle.State.CREATED);

        List<String> events = eventNamesFrom(firstEvent);
        // Each name only has to appear at least once; the test does not fix how often.
        assertTrue(events.toString(), events.contains("app_background_after_ad"));
        assertTrue(events.toString(), events.contains("app_return_after_ad"));
    }

    @Test
    public void remoteConfigHoldsTheBundledDefaultsOnceTheApplicationStarts() throws Exception {
        JsonElement bundled;
        // The bundled container JSON is parsed straight from raw resources, giving the values the
        // remote config is expected to hold.
        try (Reader reader = new InputStreamReader(ApplicationDelegateBase.getInstance().getResources()
                .openRawResource(R.raw.app_gtm_m6kbzm_v11), StandardCharsets.UTF_8)) {
            bundled = JsonParser.parseReader(reader);
        }

        // The application's start reads the container on a background task, which hands the values
        // to the main thread.
        for (int wait = 0; wait < 100 && ApplicationRemoteConfig.instance.values == null; wait++) {
            // Polls up to 100 times, 20 ms apart, about 2 s in all, and drains the main looper
            // each time so the values handed over there get stored.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ConfigValuesProvider values = ApplicationRemoteConfig.instance.values;
        assertNotNull(values);
        // JsonElement equality compares the trees by content, so the config must hold exactly the
        // bundled values.
        assertEquals(bundled, ((GoogleTagManagerRemoteConfig.ContainerValues) values).values);
    }

    @Test
    public void openingTheDrawerReachesAnalytics() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The count is taken after start-up, so only events from the menu click are checked.
        int firstEvent = eventCount();

        activity.findViewById(R.id.imageMenuButton).performClick();

        assertTrue(eventNamesFrom(firstEvent).contains("SettingsOpen"));
    }
}

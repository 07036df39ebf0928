/*
 * Runs a waterfall over an ordered list of ad units. prepareNextAd starts a search at the first
 * unit, and tryRequestNextAd walks forward, skipping units that are busy, throttled by showRate or
 * startup-only; each request ends in success, failure or a soft timeout that moves on. A usable ad
 * returns the state to Idle and raises adReady; showPreparedAd then shows one unit, hides the rest
 * and raises adDisplayed. currentAd, adState and adRequestSequenceId are shared by these paths, by
 * listener callbacks and by scheduled UI-thread actions, and the sequence id separates stale
 * callbacks from current ones.
 */
package com.zenrolio.foundation.advertising.mediation;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnitLogic;
import com.zenrolio.foundation.advertising.provider.SimpleBannerAdUnitListener;
import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

import system.Action;
import system.DotNetEvent;
import system.EventArgs;

public class AdUnitMediator implements IAdUnitMediator {

    private final ArrayList<IAdUnitLogic> adUnits;
    private final Random randomGenerator;
    private final IAdUsageLogger adUsageLogger;
    private final IAdExecutionContext executionContext;
    private final IAdDiagnostics adDiagnostics;

    private final DotNetEvent<EventArgs> adReady;
    private final DotNetEvent<IAdUnitLogic> adDisplayed;

    /**
     * Set by pauseAds and cleared by resumeAds; while set, the search stops advancing and
     * showPreparedAd shows nothing.
     */
    private boolean paused;
    /**
     * The unit most recently given a request; it is paused when another unit takes over, and it is
     * the unit paused or resumed with the mediator.
     */
    private IAdUnitLogic currentRequestingUnit;
    /**
     * Bumped on every search step, so a soft-timeout callback scheduled for an earlier step sees a
     * mismatch and does nothing.
     */
    private int adRequestSequenceId;
    private AdState adState;
    /**
     * Index in adUnits the search has reached; -1 before the first step, and it can run past the
     * end once the list is exhausted.
     */
    private int currentAd;
    /**
     * Sequence id at the last display, used by handleFailedToReceiveAd to keep searching on
     * failures that arrive before the next step.
     */
    private int adDisplayingRequestSequenceId;
    private IAdUnitLogic currentDisplayingUnit;

    private static final float MINIMUM_AD_DISPLAY_TIME_FACTOR = 0.666f;

    private static final Log log = LogFactory.createLog("AdUnitMediator", LogLevel.Info);

    /**
     * Truncates toward zero: a 30 second display gives 30 * 0.666 = 19.98, returned as 19.
     */
    public static int getMinimumDisplayTime(int displayTime) {
        return (int) (displayTime * MINIMUM_AD_DISPLAY_TIME_FACTOR);
    }

    private void handleAdCollapsed(IAdUnitLogic adUnitLogic) {
        log.infoWithArgs("Collapsed ad for %s", adUnitLogic.getAdUnitId());
    }

    private void handleAdExpanded(IAdUnitLogic adUnitLogic, String url) {
        adUsageLogger.logAdExpanded(adUnitLogic, url);
        log.infoWithArgs("Expanding ad for %s", adUnitLogic.getAdUnitId());
    }

    private void handleFailedToReceiveAd(IAdUnitLogic adUnitLogic, String errors) {
        final String fullSettingsName = adUnitLogic.getSettingsName();

        log.infoWithArgs("Ad request failed for %s - %s", fullSettingsName, errors);
        adDiagnostics.setAdProviderFailedStatus(IAdDiagnostics.AdType.BANNER, adUnitLogic.getSettingsName(), errors);
        adUsageLogger.logAdFailed(adUnitLogic, errors);

        // A failure advances the search only when no step has been taken since the last display,
        // or when the search is live and the failing unit is the one being asked; other failures
        // are only recorded.
        if ((adDisplayingRequestSequenceId == adRequestSequenceId) || ((adState == AdState.Searching) && (currentRequestingUnit == adUnitLogic))) {
            tryRequestNextAd();
        }
    }

    private void handleReceivedAd(IAdUnitLogic adUnitLogic) {
        final String fullSettingsName = adUnitLogic.getSettingsName();
        // True when the unit on screen is a startup unit; such a display does not block a newly
        // received ad.
        final boolean showDuringStartup = (currentDisplayingUnit != null && currentDisplayingUnit.showDuringStartup());

        // Ads not accepted here are not lost; they count on the unit reporting hasPendingAd to a
        // later prepareNextAd or showPreparedAd.
        if ((adState == AdState.Displaying) && !showDuringStartup) {
            adUsageLogger.logAdLoaded(adUnitLogic, "Already displaying");
            logSearchStatus(fullSettingsName, "Received ad while displaying ad... (will display later)");
        } else if (indexOfAdUnit(adUnitLogic) > currentAd) {
            adUsageLogger.logAdLoaded(adUnitLogic, "Out of sequence");
            logSearchStatus(fullSettingsName, "Received ad out of sequence... (will display later)");
        } else {
            logSearchStatus(fullSettingsName, "Received ad");
            adUsageLogger.logAdLoaded(adUnitLogic, "");

            // Only a live search or a startup display turns a received ad into adReady; when Idle,
            // the ad is kept without raising the event.
            if ((adState == AdState.Searching) || showDuringStartup) {
                adState = AdState.Idle;
                adReady.invoke(this, EventArgs.Empty);
            }
        }
    }

    private void handleUpdateMediatedProviderStatus(IAdUnitLogic adUnitLogic, String mediationProvider, Class<? extends AdUnitConfiguration> mediationProviderType, AdStatus status) {
        final String settingsName = adUnitLogic.getSettingsName();

        // The listener passes its string argument here as the provider name; when it is blank, the
        // name is derived from the provider type.
        if (StringHelper.isNullOrEmpty(mediationProvider)) {
            mediationProvider = AdUnitConfiguration.getProviderName(mediationProviderType);
        }

        adUsageLogger.logUpdateMediatedProviderStatus(settingsName, mediationProvider, status);
        final String statusString = status.toString();
        log.infoWithArgs("%s (%s) - %s", settingsName, mediationProvider, statusString);
        adDiagnostics.setAdProviderStatus(IAdDiagnostics.AdType.BANNER, settingsName, mediationProvider, statusString);
    }

    private int indexOfAdUnit(IAdUnitLogic adUnit) {
        return adUnits.indexOf(adUnit);
    }

    private void logSearchStatus(final String settingsName, final String format, final Object... args) {
        String message = StringHelper.formatInvariant(format, args);
        // settingsName may be null, as several callers pass for messages not tied to one unit.
        log.infoWithArgs("%s - %s", message, settingsName);
        adDiagnostics.setAdSearchStatus(IAdDiagnostics.AdType.BANNER, settingsName, message);
    }

    private void requestAdForAdUnitLogic(final IAdUnitLogic adUnitLogic) {
        final String adSettingsName = adUnitLogic.getSettingsName();
        // Index and sequence id are captured now so the scheduled timeout can tell whether the
        // search has moved on by the time it fires.
        final int adUnitIndex = currentAd;
        final int currentAdRequestSequenceId = adRequestSequenceId;
        logSearchStatus(adSettingsName, "Requesting ad (%d)", adUnitIndex);
        setCurrentRequestingUnit(adUnitLogic);
        adUsageLogger.logAdRequested(adUnitLogic);
        adUnitLogic.requestAd();
        final int softTimeoutMillis = adUnitLogic.getSoftTimeoutSeconds() * 1000;
        // The callback holds the unit weakly; if the unit has been collected, the heartbeat reads
        // as -1 and the search moves on.
        final WeakReference<IAdUnitLogic> adUnitLogicReference = new WeakReference<IAdUnitLogic>(adUnitLogic);
        executionContext.scheduleOnUiThread(new Action() {
            @Override
            public void Invoke() {
                // Stale callbacks are dropped, because any later step changes adRequestSequenceId
                // and a found ad leaves Searching.
                if ((AdUnitMediator.this != null) && (currentAdRequestSequenceId == adRequestSequenceId)
                        && (adState == AdState.Searching)) {
                    final IAdUnitLogic adUnitLogic = adUnitLogicReference.get();
                    int millisecondsSinceLastHeartbeat = (adUnitLogic == null) ? -1 :
                            adUnitLogic.getTimeSinceLastHeartbeatMilliseconds();

                    // A recent heartbeat means the unit is still working, so the timeout is pushed
                    // back by what remains of the window: with a 10000 ms soft timeout and a
                    // heartbeat 3000 ms ago, it runs again in 7000 ms. A heartbeat 10000 ms old or
                    // more, or none at all, moves to the next unit.
                    if ((millisecondsSinceLastHeartbeat >= 0) && (millisecondsSinceLastHeartbeat < softTimeoutMillis)) {
                        logSearchStatus(adSettingsName, "Soft timeout delayed (%d)",
                                new Object[]{adUnitIndex});
                        executionContext.scheduleOnUiThread(this, softTimeoutMillis - millisecondsSinceLastHeartbeat);
                    } else {
                        logSearchStatus(adSettingsName, "Soft timeout (%d)... trying next ad",
                                new Object[]{adUnitIndex});
                        tryRequestNextAd();
                    }
                }
            }
        }, softTimeoutMillis);

        // A startup unit does not hold up the search: the next unit is requested at once, which
        // also bumps the sequence id and so disarms this unit's soft timeout.
        if (adUnitLogic.showDuringStartup()) {
            tryRequestNextAd();
        }
    }

    public AdUnitMediator(final IAdUsageLogger adUsageLogger, IAdExecutionContext executionContext, IAdDiagnostics adDiagnostics) {
        this.executionContext = executionContext;
        this.adDiagnostics = adDiagnostics;
        adUnits = new ArrayList<IAdUnitLogic>();
        this.adUsageLogger = adUsageLogger;
        randomGenerator = new Random(System.currentTimeMillis());

        adReady = new DotNetEvent<EventArgs>();
        adDisplayed = new DotNetEvent<IAdUnitLogic>();

        adState = AdState.Idle;
        // -1 so that the pre-increment in tryRequestNextAd makes index 0 the first unit tried.
        currentAd = -1;
    }

    private void setCurrentRequestingUnit(final IAdUnitLogic adUnitLogic) {
        // The outgoing requester is paused only when a different unit takes over; selecting the
        // same unit again leaves it running.
        if ((currentRequestingUnit != null) && (currentRequestingUnit != adUnitLogic)) {
            log.debugWithArgs("setCurrentRequestingUnit pause %s", adUnitLogic.getSettingsName());
            currentRequestingUnit.pause();
        }

        currentRequestingUnit = adUnitLogic;
    }

    private void showAdUnitLogic(final IAdUnitLogic adUnitLogic) {
        adUsageLogger.logAdDisplayed(adUnitLogic);
        log.infoWithArgs("Displaying ad for %s", adUnitLogic.getAdUnitId());
        // Read by handleReceivedAd to decide whether a new ad may be accepted during this display.
        currentDisplayingUnit = adUnitLogic;
        adUnitLogic.showAd();
        // Diagnostics and the adDisplayed event are posted to the UI thread rather than raised
        // inline.
        executionContext.scheduleOnUiThread(new Action() {
            @Override
            public void Invoke() {
                adDiagnostics.setCurrentlyDisplayingAd(IAdDiagnostics.AdType.BANNER,
                        adUnitLogic.getSettingsName(), AdUnitConfiguration.getProviderName(adUnitLogic.getMediatedAdType()));
                adDisplayed.invoke(this, adUnitLogic);
            }
        });
    }

    private void tryRequestNextAd() {
        // While paused, the search stops without advancing currentAd or the sequence id.
        if (paused) {
            logSearchStatus(null, "Ending ad search because we are paused");
        } else {
            int i;

            // Every step, skips included, bumps the id, invalidating soft timeouts scheduled for
            // earlier units.
            adRequestSequenceId++;

            i = ++currentAd;
            // Past the end nothing is requested and adState stays Searching; prepareNextAd later
            // counts that as a missed cycle, and add can resume from here.
            if (i < adUnits.size()) {
                final IAdUnitLogic adUnit = adUnits.get(i);
                final String settingsName = adUnit.getSettingsName();
                // An already loaded ad is handled as if just received; currentAd equals its index,
                // so it passes the out-of-sequence check in handleReceivedAd.
                if (adUnit.hasPendingAd()) {
                    logSearchStatus(settingsName, "Displalying previously loaded ad (%d)", i);
                    setCurrentRequestingUnit(adUnit);
                    handleReceivedAd(adUnit);
                } else if (adUnit.hasPendingRequest()) {
                    logSearchStatus(settingsName, "Skipping ad (%d) because it is still requesting", i);
                    tryRequestNextAd();
                } else if ((adUnit.getShowRate() < 1) && (randomGenerator.nextFloat() >= adUnit.getShowRate())) {
                    logSearchStatus(settingsName, "Skipping ad (%d) based on showRate", i);
                    tryRequestNextAd();
                } else if ((adUnit.showDuringStartup()) && (currentRequestingUnit != null)) {
                    logSearchStatus(settingsName, "Skipping ad (%d) because it's static", i);
                    tryRequestNextAd();
                } else {
                    requestAdForAdUnitLogic(adUnit);
                }
            }
        }
    }

    @Override
    public void add(final IAdUnitLogic adUnitLogic) {
        // Routes the unit's events into the handlers above, tagged with the unit that raised them.
        adUnitLogic.addListener(new SimpleBannerAdUnitListener() {

            @Override
            public void onAdCollapsed() {
                handleAdCollapsed(adUnitLogic);
            }

            @Override
            public void onAdExpanded(String url) {
                handleAdExpanded(adUnitLogic, url);
            }

            @Override
            public void onAdFailure(String error) {
                handleFailedToReceiveAd(adUnitLogic, error);
            }

            @Override
            public void onReceivedAd() {
                handleReceivedAd(adUnitLogic);
            }

            @Override
            public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> mediationProviderType, String error, AdStatus status) {
                handleUpdateMediatedProviderStatus(adUnitLogic, error, mediationProviderType, status);
            }
        });
        adUnitLogic.hideAd(false);
        adUnits.add(adUnitLogic);

        // Resumes a search that ran off the end of the old list: with two units and currentAd at
        // 2, adding a third makes the size 3, so 2 >= 2 holds, currentAd becomes 1 and the next
        // step requests index 2. The first add has currentAd at -1 and requests nothing.
        if (currentAd >= (adUnits.size() - 1)) {
            currentAd = adUnits.size() - 2;
            tryRequestNextAd();
        }
    }

    @Override
    public void destroyAds() {
        for (IAdUnitLogic adUnit : adUnits) {
            adUnit.destroyAd();
        }

        adUnits.clear();
    }

    @Override
    public DotNetEvent<IAdUnitLogic> getAdDisplayed() {
        return adDisplayed;
    }

    @Override
    public DotNetEvent<EventArgs> getAdReady() {
        return adReady;
    }

    @Override
    public void hideAds(final boolean animate) {
        for (IAdUnitLogic adUnit : adUnits) {
            adUnit.hideAd(animate);
        }
    }

    @Override
    public void pauseAds() {
        log.debug("pauseAds");

        if (currentRequestingUnit != null) {
            log.debugWithArgs("pauseAds pause %s", currentRequestingUnit.getSettingsName());
            currentRequestingUnit.pause();
        }

        paused = true;
        adUsageLogger.pause();
    }

    @Override
    public void prepareNextAd() {
        adDiagnostics.beginPreparingAd(IAdDiagnostics.AdType.BANNER);

        if (adUnits.isEmpty()) {
            logSearchStatus(null, "No ad units are configured.");
        } else {
            // A search still running from the previous cycle means no ad was found in time, which
            // is logged as a missed cycle.
            if (adState == AdState.Searching) {
                adUsageLogger.logAdMissedCycle();
            }

            adState = AdState.Idle;

            // An ad already held by any unit is announced after 50 ms instead of starting a new
            // search, leaving the state Idle.
            for (IAdUnitLogic adUnit : adUnits) {
                if (adUnit.hasPendingAd()) {
                    logSearchStatus(adUnit.getSettingsName(), "Found ad already prepared.");
                    // Dispatch the AdReady event asynchronously.
                    executionContext.scheduleOnUiThread(new Action() {
                        @Override
                        public void Invoke() {
                            adReady.invoke(AdUnitMediator.this, EventArgs.Empty);
                        }
                    }, 50);
                    return;
                }
            }

            log.info("Beginning search for next ad.");

            // Otherwise the waterfall restarts from the first unit.
            currentAd = -1;
            adState = AdState.Searching;
            tryRequestNextAd();
        }
    }

    @Override
    public void resumeAds() {
        log.debug("resumeAds");

        // Only the requesting unit is resumed and the flag cleared; no search is restarted here.
        if (currentRequestingUnit != null) {
            log.debugWithArgs("resumeAds resume %s", currentRequestingUnit.getSettingsName());
            currentRequestingUnit.resume();
        }

        paused = false;
    }

    @Override
    public void showPreparedAd() {
        // While paused, the requester is paused again and nothing is shown or hidden.
        if (paused) {
            IAdUnitLogic adUnit = currentRequestingUnit;
            if (adUnit != null) {
                log.debugWithArgs("showPreparedAd pause %s", adUnit.getSettingsName());
                adUnit.pause();
            }

            logSearchStatus(null, "Not showing prepared ad because we are paused");
        } else {
            IAdUnitLogic adToShow = null;

            // Picks the first unit with a loaded ad that is not startup-only; if only startup
            // units hold ads, the last of them wins. For [startup S with ad, A with ad], S is
            // taken, then replaced by A and the loop stops; for [S1, S2], both startup with ads,
            // S2 is chosen.
            for (IAdUnitLogic adUnitLogic : adUnits) {
                if (adUnitLogic.hasPendingAd()) {
                    adToShow = adUnitLogic;

                    if (!adUnitLogic.showDuringStartup()) {
                        break;
                    }
                }
            }

            if (adToShow != null) {
                // Every other unit is hidden; if the mediator is already Displaying, the chosen
                // unit is hidden too and nothing is shown.
                for (IAdUnitLogic adUnitLogic : adUnits) {
                    if ((adState != AdState.Displaying) && (adUnitLogic == adToShow)) {
                        showAdUnitLogic(adUnitLogic);
                        adState = AdState.Displaying;
                        // Ties this display to the current step, so failures arriving before the
                        // next step keep the search going.
                        adDisplayingRequestSequenceId = adRequestSequenceId;
                    } else {
                        adUnitLogic.hideAd(false);
                    }
                }
            }
        }
    }

    /**
     * Idle after construction, a found ad or a new cycle; Searching while the waterfall runs;
     * Displaying once showPreparedAd has shown a unit.
     */
    public enum AdState {
        Idle,
        Displaying,
        Searching
    }

}

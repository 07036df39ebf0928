/*
 * Keeps one content ad ready to show by driving a factory-made ad unit through loading, load
 * timeout, expiry and retry, and hands the best available unit to callers of showAd. Unit
 * callbacks arrive through the AdUnitListener methods, and each one reschedules a single
 * pending-action slot (load, timeout or expire) on the execution context. Because
 * schedulePendingAction cancels before posting, at most one delayed action is queued at a time.
 * While paused, scheduling is stored with a target time and replayed on resume. Readiness is
 * pushed to the AdReadyListener through notifyAdReady after state changes.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.IExecutionContext;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.time.MonotonicTime;
import com.zenrolio.foundation.diagnostics.Log;

import unnamed.MiscUtils;

public abstract class AdsDispatcher<TAdUnit extends ContentAdUnit, TAdUnitFactory extends ContentAdUnitFactory<TAdUnit>> implements AdUnitListener<TAdUnit> {
    /**
     * 43200 seconds is 12 hours; resume drops an expired unit that was loaded longer ago than
     * this.
     */
    private static final int DEFAULT_BACKGROUND_EXPIRE_SECONDS = 43200;
    private static final int DEFAULT_EXPIRE_SECONDS = 300;
    private static final int DEFAULT_RETRY_DELAY_SECONDS = 15;
    private static final int DEFAULT_TIMEOUT_SECONDS = 30;
    /**
     * A NO_FILL error that arrives within this many milliseconds of the load request is reported
     * as AD_THROTTLED.
     */
    private static final int THROTTLING_THRESHOLD_MS = 750;
    private static final int TIMEOUT_SLOP_SECONDS = 5;

    /**
     * Entry points that let the inner pending-action runnables reach the private expireAd and
     * loadAdTimeout.
     */
    public static void expireCurrentAd(AdsDispatcher adsDispatcher) {
        adsDispatcher.expireAd();
    }

    public static void handleLoadTimeout(AdsDispatcher adsDispatcher) {
        adsDispatcher.loadAdTimeout();
    }

    /**
     * True after onLoad, or at the start of loadAd when an expired unit is still kept for display.
     */
    private boolean adLoaded;
    private final TAdUnitFactory adUnitFactory;
    protected AdReadyListener adReadyListener;
    /**
     * Unit being loaded or holding the latest load; this dispatcher is its AdUnitListener.
     */
    protected TAdUnit adUnit;
    /**
     * Set when showAd shows adUnit, and cleared on dismiss or on an error from that unit.
     */
    protected TAdUnit currentAdUnit;
    private final PendingAction expireCurrentAdAction;
    private int expireSeconds;
    /**
     * Former adUnit moved aside by expireAd, so it can still be shown while a replacement loads.
     */
    protected TAdUnit expiredAdUnit;
    private final IExecutionContext executionContext;
    private boolean isPaused;
    protected final Log log;
    protected final UsageLogger usageLogger;
    private final PendingAction loadTimeoutAction;
    private long loadAdRequestTime;
    /**
     * The one action currently posted to the execution context, or null.
     */
    private PendingAction pendingAction;
    protected DetailedError lastAdRequestError;
    private int retryDelaySeconds;
    /**
     * Action deferred while paused, with its due time in monotonic milliseconds in the next field.
     */
    private PendingAction savedAction;
    private float savedActionTargetExecutionTimeMillis;
    private final PendingAction startLoadingAdAction;
    /**
     * Fallback unit from createStatic; it is created and loaded once and shown only when nothing
     * else is loaded.
     */
    protected TAdUnit staticAdUnit;
    private int timeoutSeconds;
    /**
     * When true, loadAd reuses the same unit across loads, and onLoad arms no expiry timer.
     */
    private final boolean useSingleAdUnit;

    public AdsDispatcher(TAdUnitFactory adUnitFactory, IExecutionContext executionContext, boolean useSingleAdUnit, Log log) {
        this.adUnitFactory = adUnitFactory;
        this.executionContext = executionContext;
        this.useSingleAdUnit = useSingleAdUnit;
        this.log = log;
        this.usageLogger = UsageLogger.Instance;
        // Each setter maps 0 to its default.
        setRetryDelaySeconds(DEFAULT_RETRY_DELAY_SECONDS);
        setTimeoutSeconds(30);
        setExpireSeconds(DEFAULT_EXPIRE_SECONDS);
        // One instance of each action is created here and reused for every scheduling and
        // cancellation.
        this.startLoadingAdAction = new LoadAdsPendingAction("startLoading");
        this.expireCurrentAdAction = new ExpireCurrentPendingAction("expireCurrent");
        this.loadTimeoutAction = new LoadAdTimeoutPendingAction("loadTimeout");
        notifyAdReady();
    }

    private void cancelPendingAction() {
        if (this.pendingAction != null) {
            this.executionContext.cancelAction(this.pendingAction);
            this.pendingAction = null;
        }
    }

    /**
     * Detaching the listener stops late callbacks from the released unit from reaching this
     * dispatcher.
     */
    private void clearExpiredAd() {
        if (this.expiredAdUnit != null) {
            this.expiredAdUnit.setAdUnitListener(null);
            this.expiredAdUnit = null;
        }
    }

    private TAdUnit createAdUnit() {
        return (TAdUnit) this.adUnitFactory.create();
    }

    private TAdUnit createStaticAdUnit() {
        return (TAdUnit) this.adUnitFactory.createStatic();
    }

    /**
     * If an expired unit is still on screen, adUnit is left in place and the loadAd call below
     * destroys and replaces it, unless useSingleAdUnit is set.
     */
    private void expireAd() {
        if (this.expiredAdUnit == null || !this.expiredAdUnit.isActive()) {
            if (this.adUnit != null) {
                this.adUnit.expire();
                this.expiredAdUnit = this.adUnit;
                this.adUnit = null;
            }
        } else {
            this.log.warn("Currently loaded ad expired while displaying previous expired ad... discarding it.");
        }
        loadAd();
    }

    /**
     * Reloads only if the unit has sent no heartbeat for timeoutSeconds minus 5; otherwise it
     * waits out the rest. With 30 s the limit is 25000 ms: a heartbeat 26000 ms ago triggers
     * loadAd, and one 10500 ms ago reschedules in 30 - 10 = 20 s, because of integer division.
     */
    private void loadAdTimeout() {
        int timeSinceLastHeartbeatMilliseconds = this.adUnit.getTimeSinceLastHeartbeatMilliseconds();
        if (timeSinceLastHeartbeatMilliseconds > (this.timeoutSeconds - 5) * 1000) {
            this.log.warnWithArgs("Timed out attempting to load ad for %s (%08X)", this.adUnit.getName(), Integer.valueOf(this.adUnit.hashCode()));
            loadAd();
            return;
        }
        schedulePendingAction(this.loadTimeoutAction, this.timeoutSeconds - (timeSinceLastHeartbeatMilliseconds / 1000));
    }

    /**
     * Converts seconds to milliseconds, so 1.5 becomes 1500. While paused, the action is only
     * remembered, and pendingAction stays null after the cancel.
     */
    private void schedulePendingAction(PendingAction pendingAction, float delaySeconds) {
        cancelPendingAction();
        int delayMillis = (int) (1000.0f * delaySeconds);
        if (this.isPaused) {
            this.savedAction = pendingAction;
            this.savedActionTargetExecutionTimeMillis = MonotonicTime.getMonotonicMillis() + delayMillis;
            return;
        }
        this.pendingAction = pendingAction;
        this.executionContext.invokeDelayed(pendingAction, delayMillis);
    }

    public AdInfo createAdInfoFromAdUnit(TAdUnit unit) {
        return new AdInfo(unit);
    }

    /**
     * The static fallback counts as loaded even when no regular ad is.
     */
    public boolean isAdLoaded() {
        return this.adLoaded || (this.staticAdUnit != null && this.staticAdUnit.isAdLoaded());
    }

    public boolean isPaused() {
        return this.isPaused;
    }

    public void loadAd() {
        // While paused, the load is retried 1 s later, which ends up in savedAction and runs after
        // resume.
        if (this.isPaused) {
            schedulePendingAction(this.startLoadingAdAction, 1.0f);
            notifyAdReady();
            return;
        }
        TAdUnit unit = this.staticAdUnit;
        if (unit == null) {
            this.staticAdUnit = createStaticAdUnit();
            unit = this.staticAdUnit;
            if (unit != null) {
                // The static unit's listener only forwards show events to the unit's own show
                // listener and leaves dispatcher state alone; load and reward callbacks are
                // ignored.
                unit.setAdUnitListener(new AdUnitListener<TAdUnit>() {
                    @Override 
                    public void onDismiss(TAdUnit unit) {
                        unit.onDismiss(createAdInfoFromAdUnit(unit));
                    }

                    @Override 
                    public void onDisplay(TAdUnit unit) {
                        unit.onDisplay(createAdInfoFromAdUnit(unit));
                    }

                    @Override 
                    public void onError(TAdUnit unit, AdError error) {
                        unit.onError(error.getMessage(), createAdInfoFromAdUnit(unit));
                    }

                    @Override
                    public void onLoad(TAdUnit unit) {
                    }

                    @Override
                    public final void onUserEarnedReward(ContentAdUnit unit) {
                    }
                });
                this.staticAdUnit.loadAd();
            }
        }
        // Readiness at this point comes only from an expired unit that can still be shown.
        this.adLoaded = this.expiredAdUnit != null;
        cancelPendingAction();
        // This only logs; loading continues anyway.
        if (this.adUnit != null && this.adUnit.isActive()) {
            this.log.errorWithStackTrace("Attempting to load next Ad while previous is being displayed!");
        }
        // In multi-unit mode the previous unit is detached and destroyed, so each load uses a
        // fresh unit.
        if (!this.useSingleAdUnit && this.adUnit != null) {
            this.adUnit.setAdUnitListener(null);
            this.adUnit.destroyAd();
            this.adUnit = null;
        }
        if (this.adUnit == null) {
            this.adUnit = createAdUnit();
            this.adUnit.setAdUnitListener(this);
        }
        // The timeout is armed before adUnit.loadAd, so a synchronous onLoad or onError inside
        // that call can still cancel it.
        schedulePendingAction(this.loadTimeoutAction, this.timeoutSeconds);
        // onError compares against this time to detect throttling.
        this.loadAdRequestTime = MonotonicTime.getMonotonicMillis();
        this.adUnit.loadAd();
        notifyAdReady();
    }

    /**
     * Reports ready only when something is loaded and adUnit is not on screen. For example, a
     * loaded adUnit that is being shown gives false.
     */
    public void notifyAdReady() {
        boolean active = false;
        if (this.adReadyListener != null) {
            AdReadyListener adReadyListener = this.adReadyListener;
            boolean isAdLoaded = isAdLoaded();
            if (this.adUnit != null && this.adUnit.isActive()) {
                active = true;
            }
            adReadyListener.onAdReady(isAdLoaded && !active);
        }
    }

    @Override 
    public void onDismiss(TAdUnit unit) {
        this.currentAdUnit = null;
        this.adLoaded = false;
        // isActive is true from showAd until the unit's onDismiss or onError, and forwarding here
        // clears it.
        if (unit.isActive()) {
            unit.onDismiss(createAdInfoFromAdUnit(unit));
        } else {
            this.log.errorWithStackTrace("Ad being dismissed with no listener attached");
        }
        // With no expired unit, a fresh load starts after 1 s. Otherwise the expired unit is
        // released, and readiness falls back to whether adUnit has finished loading.
        if (this.expiredAdUnit == null) {
            schedulePendingAction(this.startLoadingAdAction, 1.0f);
        } else {
            clearExpiredAd();
            this.adLoaded = this.adUnit != null && this.adUnit.isAdLoaded();
        }
        notifyAdReady();
    }

    @Override 
    public void onDisplay(TAdUnit unit) {
        // Cancels any pending expiry or timeout so it cannot fire while the ad is shown.
        cancelPendingAction();
        if (unit.isActive()) {
            unit.onDisplay(createAdInfoFromAdUnit(unit));
        } else {
            this.log.errorWithStackTrace("Ad being displayed with no listener attached");
        }
        notifyAdReady();
    }

    @Override 
    public void onError(TAdUnit unit, AdError error) {
        if (this.currentAdUnit == unit) {
            this.currentAdUnit = null;
        }
        this.usageLogger.logUserActivity(getClass().getSimpleName() + ".onError: " + error.getMessage());
        String mediatedAdName = unit.getMediatedAdName();
        if (unit.isActive()) {
            unit.onError(error.getMessage(), createAdInfoFromAdUnit(unit));
        } else {
            this.log.infoWithArgs("Error in ad '%s' (%08X)", mediatedAdName, unit.hashCode());
        }
        cancelPendingAction();
        // Retries after retryDelaySeconds, 15 by default.
        schedulePendingAction(this.startLoadingAdAction, this.retryDelaySeconds);
        // For example, NO_FILL 400 ms after the request is recorded as AD_THROTTLED, while at 900
        // ms it stays NO_FILL.
        boolean throttled = error == AdError.NO_FILL && MonotonicTime.getMonotonicMillis() - this.loadAdRequestTime < 750;
        this.lastAdRequestError = new DetailedError(mediatedAdName, throttled ? AdError.AD_THROTTLED : error);
    }

    @Override 
    public void onLoad(TAdUnit unit) {
        // This load time is what isExpired(seconds) measures on resume.
        unit.setAdLoadedTime(MonotonicTime.getMonotonicMillis());
        cancelPendingAction();
        // The expired unit is kept while it is on screen and released otherwise.
        if (this.expiredAdUnit != null && this.expiredAdUnit.isActive()) {
            this.log.warn("Received new ad while displaying expired ad.");
        } else {
            clearExpiredAd();
        }
        // A negative expireSeconds passed to the setter disables the expiry timer; the default is
        // 300 s.
        if (this.expireSeconds > 0 && !this.useSingleAdUnit) {
            schedulePendingAction(this.expireCurrentAdAction, this.expireSeconds);
        }
        this.adLoaded = true;
        // Clearing the error stops showAd from reporting a stale failure.
        this.lastAdRequestError = null;
        if (this.adReadyListener != null) {
            this.adReadyListener.onAdLoaded();
        }
        notifyAdReady();
    }

    @Override public final void onUserEarnedReward(ContentAdUnit contentAdUnit) {
    }

    public void pause() {
        this.usageLogger.logUserActivity(getClass().getSimpleName() + ".pause");
        this.log.debug("AdsDispatcher.pause");
        // Queued actions are not cancelled here. When one fires while paused, its follow-up
        // scheduling goes to savedAction instead of the execution context.
        this.isPaused = true;
    }

    public void resume() {
        this.usageLogger.logUserActivity(getClass().getSimpleName() + ".resume");
        this.log.debug("AdsDispatcher.resume");
        this.isPaused = false;
        // Drops an expired unit that was loaded more than 12 hours ago.
        if (this.expiredAdUnit != null && this.expiredAdUnit.isExpired(DEFAULT_BACKGROUND_EXPIRE_SECONDS)) {
            this.expiredAdUnit = null;
        }
        if (this.savedAction != null) {
            // Replays the deferred action with its remaining time. For a target of 10000 and a
            // current time of 8500 that is 1.5 s; past targets clamp to 0.
            schedulePendingAction(this.savedAction, Math.max(0.0f, (this.savedActionTargetExecutionTimeMillis - MonotonicTime.getMonotonicMillis()) / 1000.0f));
            this.savedAction = null;
        }
    }

    public void setAdReadyListener(AdReadyListener adReadyListener) {
        this.adReadyListener = adReadyListener;
    }

    public void setExpireSeconds(int seconds) {
        // Only 0 maps to the default; negative values are stored as given.
        this.expireSeconds = seconds != 0 ? seconds : DEFAULT_EXPIRE_SECONDS;
    }

    public void setRetryDelaySeconds(int seconds) {
        this.retryDelaySeconds = seconds != 0 ? seconds : DEFAULT_RETRY_DELAY_SECONDS;
    }

    public void setTimeoutSeconds(int seconds) {
        this.timeoutSeconds = seconds != 0 ? seconds : 30;
    }

    /**
     * Tries the loaded adUnit first, then the expired unit, then the static fallback, and
     * otherwise reports through the listener why no ad is available. A unit that is already on
     * screen is refused with an error instead of being shown twice.
     */
    public void showAd(OnAdShowListener onAdShowListener) {
        TAdUnit unit;
        AdInfo info;
        String message;
        if (onAdShowListener == null) {
            MiscUtils.throwNullPointer("Listener cannot be null");
            return;
        }
        boolean loaded = this.adUnit != null && this.adUnit.isAdLoaded();
        if (loaded || this.expiredAdUnit != null) {
            if (loaded) {
                if (this.adUnit.isActive()) {
                    this.log.errorWithStackTrace("Another caller is attempting to show the same ad!");
                    onAdShowListener.onError("Ad is already being shown", createAdInfoFromAdUnit(this.adUnit));
                    return;
                }
                this.usageLogger.logUserActivity(getClass().getSimpleName() + ".showAd(" + this.adUnit.getMediatedAdName() + ")");
                this.currentAdUnit = this.adUnit;
                this.adUnit.setAdShowListener(onAdShowListener);
                this.adUnit.showAd();
                return;
            } else if (this.expiredAdUnit.isActive()) {
                this.log.errorWithStackTrace("Another caller is attempting to show the same (expired) ad!");
                onAdShowListener.onError("Ad is already being shown", createAdInfoFromAdUnit(this.expiredAdUnit));
                return;
            } else {
                this.usageLogger.logUserActivity(getClass().getSimpleName() + ".showExpiredAd(" + this.expiredAdUnit.getMediatedAdName() + ")");
                this.log.warn("Showing expired ad (still loading new one)");
                this.expiredAdUnit.setAdShowListener(onAdShowListener);
                this.expiredAdUnit.showAd();
                return;
            }
        }
        if (this.staticAdUnit != null && this.staticAdUnit.isAdLoaded()) {
            if (this.staticAdUnit.isActive()) {
                this.log.errorWithStackTrace("Another caller is attempting to show the same (expired) ad!");
                onAdShowListener.onError("Ad is already being shown", createAdInfoFromAdUnit(this.staticAdUnit));
                return;
            }
            this.usageLogger.logUserActivity(getClass().getSimpleName() + ".showStaticAd(" + this.staticAdUnit.getName() + ")");
            this.staticAdUnit.setAdShowListener(onAdShowListener);
            this.staticAdUnit.showAd();
            return;
        }
        // The last load error, if any, is included in the message so the caller sees why nothing
        // is loaded.
        if (this.lastAdRequestError != null) {
            info = new AdInfo(this.lastAdRequestError.getAdUnitName(), false, 0);
            message = "Ad is not loaded yet (" + this.lastAdRequestError.getError().getMessage() + ")";
        } else {
            if (this.adUnit != null) {
                unit = this.adUnit;
            } else {
                unit = null;
            }
            info = unit != null ? createAdInfoFromAdUnit(this.adUnit) : AdInfo.EmptyInfo;
            message = "Ad is not loaded yet (no errors yet)";
        }
        onAdShowListener.onError(message, info);
    }

    public void start() {
        loadAd();
    }

    /**
     * Named runnable for the execution context; each subclass calls back into the enclosing
     * dispatcher.
     */
    public static abstract class PendingAction implements Runnable {
        private final String actionName;

        public PendingAction(String name) {
            this.actionName = name;
        }

        public String getName() {
            return this.actionName;
        }
    }

    public class LoadAdsPendingAction extends PendingAction {
        public LoadAdsPendingAction(String name) {
            super(name);
        }

        @Override 
        public void run() {
            loadAd();
        }
    }

    public class LoadAdTimeoutPendingAction extends PendingAction {
        public LoadAdTimeoutPendingAction(String name) {
            super(name);
        }

        @Override 
        public void run() {
            AdsDispatcher.handleLoadTimeout(AdsDispatcher.this);
        }
    }

    public class ExpireCurrentPendingAction extends PendingAction {
        public ExpireCurrentPendingAction(String name) {
            super(name);
        }

        @Override 
        public void run() {
            AdsDispatcher.expireCurrentAd(AdsDispatcher.this);
        }
    }
}

/*
 * Wraps a single IAdUnit, forwarding most calls to it while tracking two flags of its own: whether
 * a request is in flight and whether a loaded ad is waiting to be shown. A listener attached in
 * the constructor drives the flags, requestAd sets the request flag, and showAd or destroyAd
 * clears them. A request that outlives a fixed timeout is also dropped, but only when
 * hasPendingRequest checks for it.
 */
package com.zenrolio.foundation.advertising.mediation;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitLogic;
import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.advertising.provider.SimpleBannerAdUnitListener;
import com.zenrolio.foundation.datetime.Duration;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;

public class AdUnitLogic implements IAdUnitLogic {

    private final IAdUnit adUnit;
    private final String id;
    /**
     * Uptime at the last requestAd call; only hasPendingRequest reads it, to age the request.
     */
    private long requestTimeMillis;
    private final float showRate;
    private final int softTimeoutSeconds;
    private final String settingsName;
    /**
     * pendingRequest lasts from requestAd until the unit reports success or failure or the request
     * times out; pendingAd lasts from a received ad until showAd or destroyAd.
     */
    private boolean pendingRequest, pendingAd;

    private static final Log log = LogFactory.createLog("AdUnitLogic", LogLevel.Info);

    /**
     * Requests older than this are treated as dead; see hasPendingRequest.
     */
    private static final long REQUEST_TIMEOUT_MILLIS = 45000;

    public AdUnitLogic(final IAdUnit adUnit, final String id, final float showRate, final int softTimeoutSeconds,
                       final String settingsName) {
        this.adUnit = adUnit;
        this.id = id;
        this.showRate = showRate;
        this.softTimeoutSeconds = softTimeoutSeconds;
        this.settingsName = settingsName;

        // Registered before the constructor returns, so it is in place before any caller can
        // attach its own listener; a received ad turns the request into a waiting ad, and a
        // failure clears both flags.
        addListener(new SimpleBannerAdUnitListener() {
            @Override
            public void onAdFailure(String error) {
                pendingAd = false;
                pendingRequest = false;
            }

            @Override
            public void onReceivedAd() {
                pendingAd = true;
                pendingRequest = false;
            }
        });
    }

    @Override
    public void addListener(IBannerAdUnitListener listener) {
        adUnit.addListener(listener);
    }

    @Override
    public void destroyAd() {
        try {
            // Flags are cleared first so the unit reads as idle even if aborting or destroying
            // throws; such failures are only logged.
            pendingAd = pendingRequest = false;
            adUnit.abortAdRequest();
            adUnit.destroy();
        } catch (Exception e) {
            String message = "destroyAd: Failed destroying ad for " + id;
            log.warnWithArgs(message, e);
        }
    }

    @Override
    public String getAdUnitId() {
        return id;
    }

    @Override
    public int getDisplayTimeSeconds() {
        return adUnit.getDisplayTimeSeconds();
    }

    @Override
    public Class<? extends AdUnitConfiguration> getMediatedAdType() {
        return adUnit.getMediatedAdType();
    }

    @Override
    public String getSettingsName() {
        return settingsName;
    }

    @Override
    public float getShowRate() {
        return showRate;
    }

    @Override
    public int getSoftTimeoutSeconds() {
        return softTimeoutSeconds;
    }

    @Override
    public int getTimeSinceLastHeartbeatMilliseconds() {
        return adUnit.getTimeSinceLastHeartbeatMilliseconds();
    }

    @Override
    public boolean hasPendingAd() {
        return pendingAd;
    }

    @Override
    public boolean hasPendingRequest() {
        // Expiry is checked only when this is called, not by a timer. Example: requested at uptime
        // 10000 and queried at 56000, elapsed is 46000, which exceeds 45000, so the flag is
        // cleared, the request aborted and false returned; at exactly 45000 elapsed it still
        // counts as pending.
        if (!pendingRequest) {
            return false;
        }

        long elapsedRequestTimeMillis = Duration.uptimeMillis() - requestTimeMillis;
        if (elapsedRequestTimeMillis > REQUEST_TIMEOUT_MILLIS) {
            // Cleared before aborting, so an exception from abortAdRequest, which is logged and
            // swallowed, cannot leave the request pending.
            pendingRequest = false;
            log.warn("Aborting request for ad unit '" + id + "'");
            try {
                adUnit.abortAdRequest();
            } catch (RuntimeException e) {
                log.errorWithException("Error aborting request for ad unit '" + id + "'", e);
            }
        }

        return pendingRequest;
    }

    @Override
    public void hideAd(boolean animate) {
        // Hides only when the unit reports itself visible.
        if (adUnit.isVisible()) {
            log.debugWithArgs("[ -- Hiding %s -- ]", id);
            adUnit.hideAd(animate);
        }
    }

    @Override
    public void pause() {
        adUnit.pause();
    }

    @Override
    public void requestAd() {
        try {
            // Flag and timestamp are set before the call, so a success or failure reported
            // synchronously from inside requestAd is not overwritten afterwards.
            pendingRequest = true;
            requestTimeMillis = Duration.uptimeMillis();
            adUnit.requestAd();
        } catch (Exception e) {
            // A thrown request is reported as a simulated failure on the unit rather than by
            // clearing the flags here.
            log.errorWithException("requestAd: Failed requesting ad for " + id, e);
            adUnit.simulateAdFailure("requestAd failed immediately - " + e);
        }
    }

    @Override
    public void resume() {
        adUnit.resume();
    }

    @Override
    public void showAd() {
        // The waiting ad is consumed; showAd is forwarded whether or not the unit is already
        // visible, and visibility only decides the debug log.
        pendingAd = false;
        if (!adUnit.isVisible()) {
            log.debugWithArgs("[ -- Showing %s -- ]", id);
        }
        adUnit.showAd();
    }

    @Override
    public boolean showDuringStartup() {
        return adUnit.showDuringStartup();
    }

}

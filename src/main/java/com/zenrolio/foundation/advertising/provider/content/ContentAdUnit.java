/*
 * Wraps a single ad and tracks whether it is on screen, whether it is expired, when it loaded and
 * when it last sent a heartbeat. Provider code calls the notify methods, which log and forward to
 * the AdUnitListener, usually the dispatcher. The dispatcher answers with onDisplay, onDismiss or
 * onError plus an AdInfo, and these reach the caller's OnAdShowListener. Subclasses supply the
 * actual work through internalLoadAd and internalShowAd.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.AdStatusListener;
import com.zenrolio.foundation.android.time.MonotonicTime;
import com.zenrolio.foundation.diagnostics.Log;

public abstract class ContentAdUnit implements IContentAdUnit, OnAdShowListener, AdStatusListener {
    /**
     * Set by showAd and cleared by onDismiss or onError.
     */
    private boolean active;
    private long adLoadedTime;
    private OnAdShowListener adShowListener;
    private AdStatusListener adStatusListener;
    protected AdUnitListener adUnitListener;
    /**
     * Explicit flag set by expire, separate from the time-based isExpired(int).
     */
    private boolean expired;
    /**
     * Stays 0 until updateHeartbeat is first called, so until then the elapsed time equals the
     * current monotonic reading.
     */
    private long lastHeartbeatTimeMillis;
    private final Log log;

    public ContentAdUnit(Log log) {
        this.log = log;
    }

    public boolean isExpired() {
        return this.expired;
    }

    @Override
    public abstract void destroyAd();

    public void expire() {
        this.expired = true;
    }

    public abstract String getName();

    public String getMediatedAdName() {
        return getName();
    }

    public int getTimeSinceLastHeartbeatMilliseconds() {
        return (int) (MonotonicTime.getMonotonicMillis() - this.lastHeartbeatTimeMillis);
    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * False when seconds is 0 or no load time was set. With 43200, an ad loaded 43201 s ago is
     * expired, but one loaded 43200.9 s ago is not, because the division truncates to 43200.
     */
    public boolean isExpired(int seconds) {
        return seconds > 0 && this.adLoadedTime > 0 && (MonotonicTime.getMonotonicMillis() - this.adLoadedTime) / 1000 > ((long) seconds);
    }

    @Override
    public abstract boolean isAdLoaded();

    public boolean isStatic() {
        return false;
    }

    public abstract void internalLoadAd();

    @Override
    public void loadAd() {
        this.log.info("Starting ad request");
        internalLoadAd();
    }

    public abstract void internalShowAd();

    @Override
    public void notifyDismissed() {
        this.log.info("Ad dismissed " + getName());
        if (this.adUnitListener != null) {
            this.adUnitListener.onDismiss(this);
        }
    }

    @Override
    public void notifyDisplayed() {
        this.log.info("Displaying ad for " + getName());
        if (this.adUnitListener != null) {
            this.adUnitListener.onDisplay(this);
        }
    }

    @Override
    public void notifyFailed(AdError error) {
        this.log.info("Error in " + getName() + ". " + error.getMessage());
        if (this.adUnitListener != null) {
            this.adUnitListener.onError(this, error);
        }
    }

    @Override
    public void notifyLoaded() {
        this.log.info("Ad loaded " + getName());
        if (this.adUnitListener != null) {
            this.adUnitListener.onLoad(this);
        }
    }

    public void notifyUserEarnedReward() {
        this.log.info("Reward for " + getName());
        if (this.adUnitListener != null) {
            this.adUnitListener.onUserEarnedReward(this);
        }
    }

    /**
     * The show listener runs before active is cleared.
     */
    @Override
    public void onDismiss(AdInfo adInfo) {
        if (this.adShowListener != null) {
            this.adShowListener.onDismiss(adInfo);
        }
        this.active = false;
    }

    @Override
    public void onDisplay(AdInfo adInfo) {
        if (this.adShowListener != null) {
            this.adShowListener.onDisplay(adInfo);
        }
    }

    @Override
    public void onError(String message, AdInfo adInfo) {
        if (this.adShowListener != null) {
            this.adShowListener.onError(message, adInfo);
        }
        this.active = false;
    }

    @Override
    public void onStatusUpdate(String message, AdStatus adStatus) {
        if (this.adStatusListener != null) {
            this.adStatusListener.onStatusUpdate(message, adStatus);
        }
    }

    public void setAdLoadedTime(long adLoadedTime) {
        this.adLoadedTime = adLoadedTime;
    }

    public void setAdShowListener(OnAdShowListener onAdShowListener) {
        this.adShowListener = onAdShowListener;
    }

    public void setAdStatusListener(AdStatusListener adStatusListener) {
        this.adStatusListener = adStatusListener;
    }

    public void setAdUnitListener(AdUnitListener adUnitListener) {
        this.adUnitListener = adUnitListener;
    }

    @Override
    public void showAd() {
        // active is set before internalShowAd, so a callback made synchronously during showing
        // already sees the unit as active.
        this.active = true;
        internalShowAd();
    }

    public void updateHeartbeat() {
        this.lastHeartbeatTimeMillis = MonotonicTime.getMonotonicMillis();
    }
}

/*
 * A decorator that forwards every ad unit call unchanged to the wrapped unit. Subclasses can
 * override only the methods they need, as the display-override factory does for showing and
 * hiding.
 */
package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

public class AdUnitWrapper implements IAdUnit {
    /**
     * Fixed at construction with no null check, so a null inner unit throws on the first forwarded
     * call.
     */
    private final IAdUnit innerAdUnit;

    public AdUnitWrapper(IAdUnit innerAdUnit) {
        this.innerAdUnit = innerAdUnit;
    }

    /**
     * Gives callers access to the wrapped unit behind the wrapper.
     */
    public IAdUnit getInnerAdUnit() {
        return innerAdUnit;
    }

    public void abortAdRequest() {
        innerAdUnit.abortAdRequest();
    }

    public void addListener(IBannerAdUnitListener bannerAdUnitListener) {
        innerAdUnit.addListener(bannerAdUnitListener);
    }

    public void destroy() {
        innerAdUnit.destroy();
    }

    public int getDisplayTimeSeconds() {
        return innerAdUnit.getDisplayTimeSeconds();
    }

    public Class<? extends AdUnitConfiguration> getMediatedAdType() {
        return innerAdUnit.getMediatedAdType();
    }

    public int getTimeSinceLastHeartbeatMilliseconds() {
        return innerAdUnit.getTimeSinceLastHeartbeatMilliseconds();
    }

    public Object getView() {
        return innerAdUnit.getView();
    }

    public boolean isVisible() {
        return innerAdUnit.isVisible();
    }

    public void pause() {
        innerAdUnit.pause();
    }

    public void requestAd() {
        innerAdUnit.requestAd();
    }

    public void resume() {
        innerAdUnit.resume();
    }

    public void showAd() {
        innerAdUnit.showAd();
    }

    public boolean showDuringStartup() {
        return innerAdUnit.showDuringStartup();
    }

    public void hideAd(boolean hide) {
        innerAdUnit.hideAd(hide);
    }

    @Override
    public void simulateAdFailure(String error) {
        innerAdUnit.simulateAdFailure(error);
    }

}

/*
 * Extends the ad unit configuration with interstitial settings, all fixed at construction: whether
 * the ad is a poststitial, a frequency cap and an expiry time, both in seconds. Subclasses supply
 * createAdUnit, which builds the actual interstitial unit for a given Activity and ad execution
 * context.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import android.app.Activity;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.android.advertising.integration.AdConfiguration;

public abstract class InterstitialAdConfiguration extends AdConfiguration< InterstitialAdUnit >
{
    /**
     * Defaults offered to callers. The constructor never applies them, so they take effect only
     * when passed in explicitly.
     */
    public static final int DEFAULT_EXPIRE_SECONDS = 3000;
    public static final int DEFAULT_FREQ_CAP_SECONDS = 60;

    private final int expireSeconds;
    private final int frequencyCapSeconds;
    private final boolean isPoststitial;

    public InterstitialAdConfiguration(String adUnitId, boolean isPoststitial, int frequencyCapSeconds, int expireSeconds)
    {
        super(adUnitId);

        this.isPoststitial      = isPoststitial;
        this.frequencyCapSeconds = frequencyCapSeconds;
        this.expireSeconds      = expireSeconds;
    }

    public int getExpireSeconds()
    {
        return expireSeconds;
    }

    public int getFrequencyCapSeconds()
    {
        return frequencyCapSeconds;
    }

    public boolean isPoststitial()
    {
        return isPoststitial;
    }

    public abstract InterstitialAdUnit createAdUnit(Activity activity, IAdExecutionContext adExecutionContext);
}

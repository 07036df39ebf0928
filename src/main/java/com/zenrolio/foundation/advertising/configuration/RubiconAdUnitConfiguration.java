package com.zenrolio.foundation.advertising.configuration;

import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.layout.SizeN;

@AdUnitProvider(name = "Rubicon")
public class RubiconAdUnitConfiguration extends AdUnitConfiguration {

    public final SizeN adSize;
    public final String appId;
    public final String accountId;

    /**
     * appId is also passed to the base class as the ad unit id.
     */
    public RubiconAdUnitConfiguration(String appId, String accountId, SizeN adSize) {
        this(appId, accountId, adSize, AdUnitOptions.Default);
    }

    /**
     * adSize is not null-checked here; getId dereferences it and would throw on null.
     */
    public RubiconAdUnitConfiguration(String appId, String accountId, SizeN adSize, AdUnitOptions options) {
        super(appId, options);
        this.adSize = adSize;
        this.appId = appId;
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    /**
     * The native ad size used under the hood for this ad unit. Note the actual
     * ad returned may be different and the size returned could be different
     *
     * @return The native ad size
     */
    @Override
    public SizeN getActualAdSize() {
        return adSize;
    }

    public SizeN getAdSize() {
        return adSize;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * The ad unit name that may be show up in logs, etc. and whose type may be
     * used to identify to prevent registering the same ad unit twice to the
     * manager
     *
     * @return A unique string that identifies this ad unit
     */
    @Override
    public String getId() {
        // The width and height are truncated to ints, so for example a 320.7 by 50 size reports
        // "Rubicon 320x50".
        return StringHelper.concat("Rubicon ", Integer.valueOf((int) adSize.width), "x", Integer.valueOf((int) adSize.height));
    }

    /**
     * The adapted configuration for a given show rate.
     *
     * @return The adapted ad configuration
     */
    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float fallbackTimeout, int fallbackMaxRetries) {
        return new RubiconAdUnitConfiguration(
                appId, accountId, adSize, reconfigureWithOptions(fallbackTimeout, fallbackMaxRetries));
    }
}

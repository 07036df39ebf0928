package com.zenrolio.foundation.advertising.configuration;

import com.zenrolio.foundation.layout.SizeN;

@AdUnitProvider(name = "RubiconFastlane")
public class RubiconFastlaneAdUnitConfiguration extends AdUnitConfiguration {

    public final SizeN adSizeDp;
    public final String accountId;

    /**
     * siteId is passed to the base class as the ad unit id and is not kept as a separate field;
     * the options are always the defaults.
     */
    public RubiconFastlaneAdUnitConfiguration(String accountId, String siteId, SizeN adSizeDp) {
        super(siteId, AdUnitOptions.Default);

        this.accountId = accountId;
        this.adSizeDp = adSizeDp;
    }

    public String getAccountId() {
        return accountId;
    }

    /**
     * The native ad size used under the hood for this ad unit.
     * Note the actual ad returned may be different.
     *
     * @return The native ad size
     */
    @Override
    public SizeN getActualAdSize() {
        return adSizeDp;
    }

    /**
     * The ad unit name that may be show up in logs, etc.
     * and whose type may be used to identify to prevent registering the
     * same ad unit twice to the manager
     *
     * @return A unique string that identifies this ad unit
     */
    @Override
    public String getId() {
        // The id is constant, so every instance shares one id whatever its account or size.
        return "RubiconFastlane";
    }

    /**
     * The adapted configuration for a given show rate.
     *
     * @return The adapted ad configuration
     */
    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float fallbackTimeout, int fallbackMaxRetries) {
        // Returns null, so callers must handle a null result from this method.
        return null;
    }
}

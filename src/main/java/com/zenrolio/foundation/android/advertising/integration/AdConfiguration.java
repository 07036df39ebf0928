/*
 * Holds the ad unit id for a content ad unit type T and offers a hook for building a static ad
 * unit, which returns null here unless a subclass overrides it.
 */
package com.zenrolio.foundation.android.advertising.integration;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.content.ContentAdUnit;

public abstract class AdConfiguration<T extends ContentAdUnit >
{
    private final String adUnitId;

    public AdConfiguration(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId()
    {
        return adUnitId;
    }

    public T createStaticAdUnit(IAdExecutionContext adExecutionContext)
    {
        return null;
    }
}

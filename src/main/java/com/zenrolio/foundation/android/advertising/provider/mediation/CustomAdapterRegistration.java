/*
 * Pairs a label with an AdUnitConfiguration subclass naming the ad type a custom mediation adapter
 * serves; both values are fixed at construction and only read back through getters.
 */
package com.zenrolio.foundation.android.advertising.provider.mediation;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

public class CustomAdapterRegistration
{
    private final String label;
    private final Class<? extends AdUnitConfiguration> mediatedAdType;

    public CustomAdapterRegistration(String label, Class<? extends AdUnitConfiguration> mediatedAdType)
    {
        this.label = label;
        this.mediatedAdType = mediatedAdType;
    }

    public String getLabel()
    {
        return label;
    }

    public Class<? extends AdUnitConfiguration> getMediatedAdType()
    {
        return mediatedAdType;
    }
}
